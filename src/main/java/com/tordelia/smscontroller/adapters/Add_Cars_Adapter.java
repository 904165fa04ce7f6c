/*
 * Shows the stored cars as rows, each with a name, a colored default button and an options menu,
 * over a list that it shares with the fragment. Tapping the default button copies that car's phone
 * number and commands into SessionManager. It then sets the car's default flag to 1 and passes the
 * previous and new default car to the fragment's updatedata and refreshData, in that order. The
 * menu either opens Edit_Cars for the car's id or deletes the car from the database and then from
 * the list. The defaultcars field links binding and clicks: binding records the default row, and a
 * click clears its flag.
 */
package com.tordelia.smscontroller.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordelia.smscontroller.R;
import com.tordelia.smscontroller.activity.Edit_Cars;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;
import com.tordelia.smscontroller.extra.SessionManager;
import com.tordelia.smscontroller.fragments.Cars_Fragment;

import java.util.ArrayList;

public class Add_Cars_Adapter extends RecyclerView.Adapter<Add_Cars_Adapter.ViewHolder>{
    Context context;
    ArrayList<Cars>arrayList;
    Cars_Fragment cars_fragment;
    /**
     * defaultcars starts as an empty Cars, so a click can clear its flag before any default row is
     * bound; binding replaces it with the most recently bound row whose flag is 1. new_cars stays
     * null until the first click.
     */
    Cars new_cars,defaultcars= new Cars();
    DatabaseHelper helper;
    SessionManager sessionManager;
    public Add_Cars_Adapter(Context context,ArrayList<Cars>arrayList,Cars_Fragment cars_fragment){
        this.context=context;
        this.arrayList=arrayList;
        this.cars_fragment=cars_fragment;
        // One helper and one session object per adapter, shared by every row's listeners.
        helper = new DatabaseHelper(context);
        sessionManager = new SessionManager(context);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        Button button;
        ImageButton option;
        public ViewHolder(  View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.cars_name_text_view);
            button = itemView.findViewById(R.id.cars_default);
            option = itemView.findViewById(R.id.option);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cars_list_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(arrayList.get(position).getCars_name());
        // This is the list's own object, not a copy, so setting its flag in the click handler
        // changes the list entry the next bind reads.
        final Cars cars = arrayList.get(position);
        holder.button.setTag(position);
        // A flag of 0 shows red and any other value shows green; for example default_cars 1 gives
        // a green button.
        if (arrayList.get(position).getDefault_cars()==0){
            // Context.getColor exists only from API 23, so older devices go through
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.button.setBackgroundColor(context.getColor(R.color.red));
            }
            else {
                holder.button.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.button.setBackgroundColor(context.getColor(R.color.green));
            }
            else {
                holder.button.setBackgroundColor(context.getResources().getColor(R.color.green));
            }
        }
        // Only rows bound so far can update defaultcars, and the last bound row with flag 1 wins.
        if (arrayList.get(position).getDefault_cars()==1){
            defaultcars=arrayList.get(position);
        }
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setter commits synchronously, so all five values are stored before the
                // fragment is told about the change.
                sessionManager.setDefualtSim(cars.getPhone_number());
                sessionManager.setStopCommand(cars.getStop_command());
                sessionManager.setResumeComand(cars.getResume_command());
                sessionManager.setARMCommand(cars.getArm());
                sessionManager.setDisArmCommand(cars.getDisarm());
                // The old flag is cleared before the new one is set: tapping the current default
                // makes defaultcars and cars the same object, so it ends at 1, not 0.
                defaultcars.setDefault_cars(0);
                new_cars=cars;
                new_cars.setDefault_cars(1);
                cars_fragment.updatedata(defaultcars,new_cars);
                cars_fragment.refreshData();
            }
        });
        holder.option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context,v, Gravity.START);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true for every item marks the click as handled, including ids
                        // not matched here.
                        switch (item.getItemId()) {
                            case R.id.edit_cars:
                                Intent intent = new Intent(context, Edit_Cars.class);
                                intent.putExtra("cars_id", cars.getCars_id());
                                context.startActivity(intent);
                                break;
                            case R.id.delete_cars:
                                {
                                    // The database row is deleted by id even when the holder no
                                    // longer has a position and the list is left as it is.
                                    helper.Delete_Cars(cars.getCars_id());
                                    // the bound position goes stale once earlier rows are removed
                                    int current = holder.getAdapterPosition();
                                    if (current != RecyclerView.NO_POSITION) {
                                        arrayList.remove(current);
                                        notifyItemRemoved(current);
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so a delete from the menu shrinks it at once.
        return arrayList.size();
    }
}
