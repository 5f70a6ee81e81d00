/*
 * Hosts one FragmentUserTen page in a ViewPager under a line_gray status bar, with a back image
 * that finishes the activity. onCreate sets the layout, tints the status view and builds the
 * one-item fragment list for MyFragmentPagerAdapter. It then calls clickBack, which depends on
 * returnImg having been found.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentUserTen;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class TenElementActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private ImageView returnImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ten_base);
        View viewStatus = findViewById(R.id.view_status);
        sbu.statusBarClor(this,viewStatus,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.user_five_pager);
        // A limit of 1 keeps one page on each side alive; with the single page added below, there
        // is nothing else to keep.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        FragmentUserTen ten = new FragmentUserTen();

        mContents.add(ten);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));

        clickBack();

    }

    /**
     * Registers a listener that finishes this activity and returns to the screen that started it.
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
