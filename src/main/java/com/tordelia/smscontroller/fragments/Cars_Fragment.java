package com.tordelia.smscontroller.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordelia.smscontroller.adapters.Add_Cars_Adapter;
import com.tordelia.smscontroller.extra.Cars;
import com.tordelia.smscontroller.extra.DatabaseHelper;

/**
 * The list of stored cars; it reloads whenever it comes back to the front, so a car added or
 * edited on another screen shows on return.
 */
public class Cars_Fragment extends Fragment {
    RecyclerView recyclerView;
    DatabaseHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        helper = new DatabaseHelper(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Stores the old default with its flag 0 and the new one with its flag 1.
     */
    public void updatedata(Cars old_default, Cars new_default) {
        helper.Update_Cars(old_default);
        helper.Update_Cars(new_default);
    }

    /**
     * A new adapter over the stored rows, so the default it tracks is read again from the table.
     */
    public void refreshData() {
        recyclerView.setAdapter(new Add_Cars_Adapter(getContext(), helper.getAllCars(), this));
    }
}
