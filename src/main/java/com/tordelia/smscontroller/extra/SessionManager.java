/*
 * Keeps the chosen car's phone number and SMS commands, along with support, VRS, address and map
 * values, in the private SharedPreferences file "Smart". Each setter puts one string under a fixed
 * key and commits it at once. Each getter returns null when that key has never been set. The
 * adapter's default button fills the car values, and SmsReceiver compares senders against the
 * stored number.
 */
package com.tordelia.smscontroller.extra;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    SharedPreferences preferences;
    /**
     * One editor is reused by every setter; each commit also writes any changes still pending on
     * it.
     */
    SharedPreferences.Editor editor;
    Context context;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("Smart",Context.MODE_PRIVATE);
        editor = preferences.edit();
        this.context = context;

    }

    /**
     * Holds the phone number of the default car; SmsReceiver stores an SMS as address and map
     * point only when its sender equals this value exactly.
     */
    public void setDefualtSim(String defualtSim) {
        editor.putString("Default_SIM",defualtSim);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
    public void setStopCommand(String stopCommand){
        editor.putString("Stop_Command",stopCommand);
        editor.commit();
    }
    public void setResumeComand(String resumeComand){
        editor.putString("Resume_Command",resumeComand);
        editor.commit();
    }
    public void setARMCommand(String armCommand){
        // The arm command is stored under "ARM_DISARM" while disarm has its own "disarm" key.
        // Renaming either key would leave earlier stored values unreadable.
        editor.putString("ARM_DISARM",armCommand);
        editor.commit();
    }
    public String getDefualtSim(){
        // null, not an empty string, signals that no default car has been chosen.
        return preferences.getString("Default_SIM",null);
    }
    public String getStopCommand(){
        return preferences.getString("Stop_Command",null);
    }
    public String getResumeCommand(){
        return preferences.getString("Resume_Command",null);
    }
    public String getARMCommand(){
        return preferences.getString("ARM_DISARM",null);
    }
    public void setDisArmCommand(String disArmCommand){
        editor.putString("disarm",disArmCommand);
        editor.commit();
    }
    public String getDisArmCommand(){
        return preferences.getString("disarm",null);
    }
    public void setSupportNumber(String supportNumber){
        editor.putString("support_number",supportNumber);
        editor.commit();
    }
    public String getSupportNumber(){
        return preferences.getString("support_number",null);
    }
    public void setVRSNumber(String VRS){
        editor.putString("VRS",VRS);
        editor.commit();
    }
    public String getVRSNumber(){
        return preferences.getString("VRS",null);
    }

    /**
     * SmsReceiver stores the same message body here and in setMapPoint.
     */
    public void setAddress(String address){
        editor.putString("Address",address);
        editor.commit();
    }
    public String getAddress(){
        return preferences.getString("Address",null);
    }

    public void setMapPoint(String mapPoint){
        editor.putString("MapPoint",mapPoint);
        editor.commit();
    }
    public String getMapPoint(){
        return preferences.getString("MapPoint",null);
    }


}
