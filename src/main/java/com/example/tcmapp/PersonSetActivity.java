/*
 * Shows one FragmentPersonSet page in a ViewPager and passes it the "data" string from the
 * launching intent, wrapped in a fresh arguments Bundle. The status-bar strip is made transparent,
 * the action bar hidden, and the back image finishes the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentPersonSet;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

//设置
public class PersonSetActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;
    private ViewPager mViewPager;
    private List<Fragment> mContents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //        隐藏使用ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_person_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.transparent);
        StatusBarUiUtil.setCommonUI(this, true);

        // 接收从数据
        Bundle extras = getIntent().getExtras();
        String data = extras.getString("data");

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.person_pager);
        mContents = new ArrayList<>();
        FragmentPersonSet fragmentPersonSet = new FragmentPersonSet();
        mContents.add(fragmentPersonSet);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        // 将数据传递给FragmentPersonSet
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        // The arguments go onto the same instance already placed in mContents, so the page the
        // adapter shows is the one that receives them.
        fragmentPersonSet.setArguments(bundle);
        // 点击返回
        clickBack();
    }

    // 点击返回
    public void clickBack() {
        // Back only finishes this screen; nothing is sent back to the caller.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
