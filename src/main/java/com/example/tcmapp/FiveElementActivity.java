/*
 * Opens a one-page screen: onCreate sets fragment_five_base, tints the status bar view with
 * line_gray, and puts one FragmentUserFive into a ViewPager through MyFragmentPagerAdapter.
 * clickBack then makes the back image finish the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentUserFive;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class FiveElementActivity extends AppCompatActivity {

    private ImageView returnImg;

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_five_base);

        // 状态栏布局
        View statusView = findViewById(R.id.view_status);
        // This page uses line_gray for the status bar colour.
        sbu.statusBarClor(FiveElementActivity.this, statusView,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.user_five_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        // The pager's only page.
        FragmentUserFive fragmentUserFive = new FragmentUserFive();
        mContents.add(fragmentUserFive);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // Runs after returnImg is assigned, because the listener is set on that view.
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                FiveElementActivity.this.finish();
            }
        });
    }
}
