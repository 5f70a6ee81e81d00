/*
 * Shows one FragmentLifeRead page in a ViewPager under a transparent status-bar stub, with a back
 * image that finishes the activity. It hides the support action bar before super.onCreate, then
 * inflates the layout, gives the pager its one page and attaches the back listener after the image
 * is found.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLifeRead;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeRead  extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Guarded because getSupportActionBar returns null for themes that have no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_life_read_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.transparent);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.life_read_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // The only fragment given to the adapter, so the pager shows exactly one page.
        FragmentLifeRead  fragmentLifeRead = new FragmentLifeRead ();
        mContents.add(fragmentLifeRead);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }


    /**
     * Must run after returnImg is looked up in onCreate; a tap ends the activity with finish().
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
