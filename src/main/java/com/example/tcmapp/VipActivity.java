/*
 * Shows one FragmentVip page in a ViewPager, below a status bar tinted line_gray, with a back
 * image that closes the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentVip;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    private StatusBarUiUtil sbu=new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vip_base);
        View view=findViewById(R.id.view_status);
        sbu.statusBarClor(this,view,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this,true);
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.vip_pager);
        // With a single page this limit does not change which fragments are kept.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<Fragment>();
        Fragment f_one=new FragmentVip();
        mContents.add(f_one);
        // Page order follows mContents, so FragmentVip is page 0.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        clickBack();
    }
    /**
     * Needs returnImg, so it is called only after the view lookups in onCreate.
     */
    public  void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
