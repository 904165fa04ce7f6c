/*
 * Shows the emergency contacts in a RecyclerView built in code, which serves as the fragment's
 * whole view. Each resume swaps in a new Emergency_Adapter over a fresh read of the table, so
 * contacts added or edited on other screens appear on return. onCreateView must run first, because
 * it creates both the helper and the list that onResume uses.
 */
package com.tordelia.smscontroller.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordelia.smscontroller.adapters.Emergency_Adapter;
import com.tordelia.smscontroller.extra.DatabaseHelper;

/**
 * The list of emergency contacts; like the car list it reloads whenever it comes back to the
 * front.
 */
public class Emergency_Fragment extends Fragment {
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
        recyclerView.setAdapter(new Emergency_Adapter(getContext(), helper.getAllEmergency()));
    }
}
