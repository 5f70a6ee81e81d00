/*
 * Shows a single-page ViewPager holding FragmentMice with a back image that finishes the
 * activity; the fragment itself fills the good, bad and luck texts. Started by AnimalActivity
 * (grid position 0) with no extras.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentMice;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class MiceActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    //状态栏
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_mice_base);

        //设置黑色字体
        View statusBar = findViewById(R.id.view_status);
        sbu.statusBarClor(this, statusBar, R.color.second_color);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.mice_pager);
        // With a single page there is no neighbour to keep alive, so this limit changes nothing
        // here; 1 is also the smallest limit ViewPager accepts.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentMice fragmentMice = new FragmentMice();
        // The pager shows exactly the fragments in this list, since the adapter's getCount and
        // getItem read it directly; adding more here would add pages.
        mContents.add(fragmentMice);

        // The adapter resumes only the current page, which here is always FragmentMice as the sole
        // entry.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(adapter);
        // Must run after back_img is looked up above; before that, returnImg is still null and
        // setting its listener would throw.
        clickReturnImg();
    }

    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends only this activity; the activity that started it comes back into view.
                MiceActivity.this.finish();
            }
        });
    }

}
