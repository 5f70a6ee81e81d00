/*
 * Shows one FragmentSkyLand page inside a ViewPager under a tinted status bar, with a back image
 * that closes the screen. onCreate inflates the layout, tints the status-bar view and builds a
 * one-item fragment list for MyFragmentPagerAdapter. It then calls clickBack, which needs
 * returnImg to have been looked up first.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentSkyLand;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class SkyLandActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private ImageView returnImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sky_land_base);

        View viewStatus = findViewById(R.id.view_status);
        sbu.statusBarClor(this,viewStatus,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.sky_land_pager);
        // Keeps one page on each side of the current one alive; with only the single page added
        // below, there is no neighbour to retain.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        FragmentSkyLand skyLand = new FragmentSkyLand();

        mContents.add(skyLand);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));

        clickBack();

    }
    /**
     * Registers a listener that ends this activity and returns to whichever screen started it.
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
