package com.example.tcmapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.tcmadapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after the splash or a login: a pager of the four tabs (home, tests, reading, me)
 * switched by a bottom bar.
 */
public class MainActivity extends AppCompatActivity {
    private ViewPager vpager;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vpager = findViewById(R.id.vpager);
        // The tabs' pages, in the bar's order: home, tests, reading, me.
        addTab(R.id.tab_home, new FragmentFPage());
        addTab(R.id.tab_doctor, new FragmentTester());
        addTab(R.id.tab_medicine, new FragmentReader());
        addTab(R.id.tab_my, new FragementMy());
        vpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        vpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    /** Joins a tab of the bottom bar to its page; pages follow the order of the calls. */
    private void addTab(int tabId, Fragment page) {
        TextView tab = findViewById(tabId);
        int position = pages.size();
        pages.add(page);
        tabs.add(tab);
        tab.setOnClickListener(v -> vpager.setCurrentItem(position, false));
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(getResources().getColor(i == position ? R.color.tab_selected_color : R.color.tab_unselected_color));
        }
    }
}
