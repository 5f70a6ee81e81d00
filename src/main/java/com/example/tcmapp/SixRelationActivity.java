/*
 * Hosts a single FragmentSixRelation page in a ViewPager under a status bar tinted line_gray, and
 * the back image finishes the activity. The layout must be set before the views are looked up, and
 * returnImg must be found before clickBack attaches its listener.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentSixRelation;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class SixRelationActivity extends AppCompatActivity {

    private List<Fragment> mContents;
    private ViewPager mViewPager;
    private ImageView returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_six_relation_base);

        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(SixRelationActivity.this,statusBarView,R.color.line_gray);
        sbu.setCommonUI(SixRelationActivity.this,true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.six_relation_pager);
        // 设置缓存页数为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        // The pager receives a one-element list, so it shows exactly one page.
        Fragment fragmentSixRelation = new FragmentSixRelation();
        mContents.add(fragmentSixRelation);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }

    /**
     * Attaches the listener that closes the screen when the back image is tapped.
     */
    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
