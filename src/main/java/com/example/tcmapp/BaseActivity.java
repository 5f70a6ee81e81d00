/*
 * Three-tab screen. It parses a JSON string from the Intent's "data" extra into a map, copies
 * chosen fields into an argument Bundle for each of FragmentInfo, FragmentBase and FragmentDetail,
 * and shows the three fragments in a ViewPager through MyFragmentPagerAdapter.
 * ViewPagerIndicatorBase draws the titled tabs and follows the pager. The back image is routed to
 * this activity's onClick, which finishes it, while the page-change callbacks are registered but
 * do nothing.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentBase;
import com.example.fragment.FragmentDetail;
import com.example.fragment.FragmentInfo;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;
import com.example.utils.ViewPagerIndicatorBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Tab titles, one per fragment in mContents and in the same order.
     */
    private String[] mTitle = {"基本信息", "基本命盘","专业命盘"};
    private ViewPager mViewPager;
    private ViewPagerIndicatorBase mIndicator;
    private List<Fragment> mContents;
    private MyFragmentPagerAdapter mAdapter;
    private ImageView imageView;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();


    @Override
    public void onCreate(Bundle savedInstanceState) {
//        隐藏顶部标题
        if (getSupportActionBar() != null) {
            // Hides the action bar so the custom header in fragment_base is the only bar shown.
            getSupportActionBar().hide();
        }
        //使某些view顶到状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_base);
        View view = findViewById(R.id.view_status);
        sbu.statusBarClor(this, view, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this, true);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String stringInput = bundle.getString("data");
        // fastjson parses the object into a JSONObject, which implements Map. Each value read
        // below is cast to String, so a field sent as a number or another type throws
        // ClassCastException, while a missing key just gives null.
        Map stringMap = (Map) JSONObject.parse(stringInput);

        mViewPager = findViewById(R.id.cece_pager);
        imageView = findViewById(R.id.back_img);
        mIndicator = findViewById(R.id.cece_indicator);

        //导航只有三页，设置缓冲区的范围为3
        mViewPager.setOffscreenPageLimit(3);
        // The order in which fragments are added fixes tab order: 0 is FragmentInfo, 1
        // FragmentBase, 2 FragmentDetail, matching mTitle.
        mContents = new ArrayList<>();
        //利用Bundle传值，然后再通过setArguments绑定每一个Fragment，实现数据的传送
        FragmentInfo f1 = new FragmentInfo();
        // Only this fragment also gets the city and phone fields.
        Bundle args1 = new Bundle();
        args1.putString("time", (String) stringMap.get("time"));
        args1.putString("name", (String) stringMap.get("name"));
        args1.putString("city", (String) stringMap.get("city"));
        args1.putString("sex", (String) stringMap.get("sex"));
        args1.putString("nickname", (String) stringMap.get("nickname"));
        args1.putString("phone", (String) stringMap.get("phone"));
        args1.putString("calender", (String) stringMap.get("calender"));
        args1.putString("monthDouble", (String) stringMap.get("monthDouble"));
        f1.setArguments(args1);

        FragmentBase f2 = new FragmentBase();
        Bundle args2 = new Bundle();
        args2.putString("time", (String) stringMap.get("time"));
        args2.putString("name", (String) stringMap.get("name"));
        args2.putString("sex", (String) stringMap.get("sex"));
        args2.putString("nickname", (String) stringMap.get("nickname"));
        args2.putString("calender", (String) stringMap.get("calender"));
        args2.putString("monthDouble", (String) stringMap.get("monthDouble"));
        f2.setArguments(args2);

        FragmentDetail f4 = new FragmentDetail();
        // Gets the same fields as FragmentBase plus three VIP fields.
        Bundle args4 = new Bundle();
        args4.putString("time", (String) stringMap.get("time"));
        args4.putString("name", (String) stringMap.get("name"));
        args4.putString("sex", (String) stringMap.get("sex"));
        args4.putString("nickname", (String) stringMap.get("nickname"));
        args4.putString("calender", (String) stringMap.get("calender"));
        args4.putString("monthDouble", (String) stringMap.get("monthDouble"));
        args4.putString("monthVip", (String) stringMap.get("monthVip"));
        args4.putString("oneYearVip", (String) stringMap.get("oneYearVip"));
        args4.putString("threeYearVip", (String) stringMap.get("threeYearVip"));
        f4.setArguments(args4);

        mContents.add(f1);
        mContents.add(f2);
        mContents.add(f4);

        // The adapter serves the fragments from mContents through the activity's support
        // FragmentManager.
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        //给ViewPager设置适配器
        mViewPager.setAdapter(mAdapter);
        //设置标题
        mIndicator.setTabTitles(mTitle, 18.0F);
        //将ViewPager和Indicator绑定在一起
        mIndicator.setViewPager(mViewPager, 0);

        //注册滑动监听
        mIndicator.setOnPageChangeListener(this);
        // The click is handled by this activity's onClick, which checks the id before finishing.
        imageView.setOnClickListener(this);
        // Every callback here is empty, so this listener has no effect.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only back_img is handled; any other view passed here is ignored.
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    /**
     * These empty callbacks exist because the activity was registered with the indicator as its
     * page-change listener.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
