/*
 * Inflates the VIP layout, looks up its two LinearLayout entries and registers a click listener on
 * each, which also makes both views clickable. The inflated view is returned without any other
 * state being kept.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentVip extends Fragment {
    /**
     * Package-private fields holding the two entries found in onCreateView.
     */
    LinearLayout linearLayoutOne, linearLayoutTwo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip,container, false);
        linearLayoutOne=view.findViewById(R.id.vip_one);linearLayoutTwo=view.findViewById(R.id.vip_two);
        linearLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        linearLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }
}
