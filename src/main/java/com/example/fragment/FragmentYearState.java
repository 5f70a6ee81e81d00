/*
 * The page of YearStateActivityTest: a horizontal strip (hlv) of year labels filled through
 * HorizontalAdapter, from last year through the coming years. HorizontalAdapter selects position 1
 * at first, which here is the current year, and marks the years after the current one with the vip5
 * icon. Tapping a year moves the selection to it.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.example.tcmadapter.HorizontalAdapter;
import com.example.tcmapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentYearState extends Fragment {
    /**
     * How many years the strip holds: last year, this year and the eight after it.
     */
    private static final int YEAR_COUNT = 10;

    private GridView hlv;
    private HorizontalAdapter horizontalAdapter;
    private List<String> yearList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_state, container, false);
        hlv = view.findViewById(R.id.hlv);

        // The list starts one year back, so the adapter's first selection (position 1) is this year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        yearList.clear();
        for (int i = 0; i < YEAR_COUNT; i++) {
            yearList.add(String.valueOf(currentYear - 1 + i));
        }
        horizontalAdapter = new HorizontalAdapter(getActivity(), yearList);

        FragmentDetail.oneRow(hlv, yearList.size());
        hlv.setAdapter(horizontalAdapter);

        hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                horizontalAdapter.setSelectPosition(position);
            }
        });
        return view;
    }
}
