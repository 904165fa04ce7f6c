package com.tordelia.smscontroller.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import com.tordelia.smscontroller.activity.MainActivity;

/**
 * Handles incoming SMS; only text from the number saved as the default car is stored as address
 * and map point.
 */
public class SmsReceiver extends BroadcastReceiver {
    String senderNum, message;
    SessionManager sessionManager;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        sessionManager = new SessionManager(context);
        if(bundle != null)
        {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                // On KitKat and later the sender is read from the first message part and the body
                // joins all parts, so a multi-part SMS keeps its whole text.
                SmsMessage[] smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                Log.e("SMSMessage",""+smsMessages[0]);
                senderNum = smsMessages[0].getDisplayOriginatingAddress();
                message = "";
                for (SmsMessage part : smsMessages) message += part.getDisplayMessageBody();
                // Called on the sender number, so a null saved default compares false instead of
                // throwing.
                if (senderNum.equals(sessionManager.getDefualtSim())){
                    sessionManager.setAddress(message);
                    sessionManager.setMapPoint(message);

                }
            }

            else {
                final Object[] pdusObjects = (Object[]) bundle.get("pdus");
                // Before KitKat each PDU is read in turn and its body added to the earlier parts,
                // so the last matching part stores the whole text.
                for(int i = 0; i < pdusObjects.length; i++)
                {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObjects[i]);
                    senderNum = currentMessage.getDisplayOriginatingAddress();
                    message = (i == 0 ? "" : message) + currentMessage.getDisplayMessageBody();
                    Log.e("Message",message+" Sender Number "+ senderNum);
                    if (senderNum.equals(sessionManager.getDefualtSim())){
                        sessionManager.setAddress(message);
                        sessionManager.setMapPoint(message);

                    }

                }
            }
            // MainActivity is started for every SMS, matched or not, with the body read and its
            // sender; NEW_TASK is required when starting from a receiver context.
            Intent in = new Intent(context, MainActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            in.putExtra("message",message);
            in.putExtra("number",senderNum);
            context.startActivity(in);
        }
    }
}
