/*
 * Shows a one-page screen: onCreate sets fragment_emotion_type_base, tints the status bar view
 * with StatusColor, and puts a single FragmentEmotionType into a ViewPager via
 * MyFragmentPagerAdapter. clickBack then makes the back image finish the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentEmotionType;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class EmotionActivity extends AppCompatActivity {

    private ImageView returnImg;

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_emotion_type_base);

        View statusView = findViewById(R.id.view_status);
        // This screen tints with StatusColor instead of second_color, matching its own layout.
        sbu.statusBarClor(EmotionActivity.this, statusView, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.emotion_type_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        // The only page handed to the adapter.
        FragmentEmotionType fragmentEmotionType = new FragmentEmotionType();
        mContents.add(fragmentEmotionType);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // Must follow the returnImg lookup, because the listener is set on that view.
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                EmotionActivity.this.finish();
            }
        });
    }
}
