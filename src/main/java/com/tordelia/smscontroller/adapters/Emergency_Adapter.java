/*
 * Shows each stored emergency contact as a row with its name, its phone and a button that opens an
 * edit/delete popup. Rows are backed by Cars objects, which carry the contact fields. Edit starts
 * Edit_Emergency with the contact's id and leaves the list alone; Emergency_Fragment rebuilds the
 * adapter on its next resume. Delete removes the table row through DatabaseHelper first, then
 * drops the item from the list this adapter was given and animates its removal.
 */
package com.tordelia.smscontroller.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordelia.smscontroller.R;
import com.tordelia.smscontroller.activity.Edit_Emergency;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;

import java.util.ArrayList;

/**
 * Lists emergency contacts with a popup menu to edit or delete each row.
 */
public class Emergency_Adapter extends RecyclerView.Adapter<Emergency_Adapter.ViewHolder>{
    Context context;
    /**
     * This is the caller's list itself, not a copy, so the deletions below change it in place.
     */
    ArrayList<Cars>arrayList;
    DatabaseHelper helper;
    public Emergency_Adapter(Context context,ArrayList<Cars>arrayList){
        this.context=context;
        this.arrayList=arrayList;
        helper = new DatabaseHelper(context);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,phone;
        ImageButton option;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.emergency_name_text_view);
            phone = itemView.findViewById(R.id.emergency_phone_text_view);
            option = itemView.findViewById(R.id.option);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_list_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The contact is captured once per bind. The popup acts on this contact's id, not on a
        // position, so it still targets the right row after other rows move.
        final Cars cars = arrayList.get(position);
        holder.name.setText(cars.getEmergency_name());
        holder.phone.setText(cars.getEmergency_phone());
        holder.option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, anchored at the option button and aligned to
                // its start edge.
                PopupMenu popupMenu = new PopupMenu(context,v, Gravity.START);
                popupMenu.inflate(R.menu.popup_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit_cars:
                                Intent intent = new Intent(context, Edit_Emergency.class);
                                intent.putExtra("emergency_id", cars.getEmergency_id());
                                context.startActivity(intent);
                                break;
                            case R.id.delete_cars:
                                helper.Delete_Emergency(cars.getEmergency_id());
                                // The position is read at click time instead of using the bound
                                // position, because earlier deletions shift rows without rebinding
                                // them. For example, after row 0 is deleted, the row bound at 1
                                // now sits at 0. NO_POSITION means the holder has left the list,
                                // so only the table row is removed.
                                int current = holder.getAdapterPosition();
                                if (current != RecyclerView.NO_POSITION) {
                                    arrayList.remove(current);
                                    notifyItemRemoved(current);
                                }
                                break;
                        }
                        // Returning true marks every item click as handled, including ids with no
                        // case.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
