/*
 * Shows one FragmentExample page whose content comes from the launching intent. The title, image
 * list and text array are read from the extras and copied unchanged into a new arguments Bundle
 * under the same keys. The arguments are set on the fragment before it is added to the list given
 * to the pager adapter, and the back image finishes the activity.
 */
package com.example.tcmapp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentExample;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class ModelActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_model_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.transparent);
        StatusBarUiUtil.setCommonUI(this, true);


        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.model_pager);
        // 预加载的相邻页面数量为1
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        // 接收传递过来的数据
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        // The "imgUrl" extra must deserialize to an array of a reference type; a String[] also
        // passes this cast, but anything else throws ClassCastException.
        Object[] imgUrl = (Object[]) bundle.getSerializable("imgUrl");
        String[] content = bundle.getStringArray("content");

        FragmentExample model_fragment = new FragmentExample();
        // 把数据传递给FragmentExample.java
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putSerializable("imgUrl", imgUrl);
        data.putStringArray("content",content);
        model_fragment.setArguments(data);
        mContents.add(model_fragment);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // 点击返回
        clickReturnImg();
    }

    // 点击返回
    public void clickReturnImg() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
