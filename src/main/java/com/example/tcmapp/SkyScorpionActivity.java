/*
 * Shows one FragmentSkyScorpion page in a ViewPager under a status bar tinted with second_color,
 * and closes itself when the back image is tapped. onCreate sets the layout, colours the
 * status-bar view and wraps a one-item fragment list in MyFragmentPagerAdapter. It wires the back
 * listener last through clickBack; that call must stay after returnImg is found, or it would
 * dereference null.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentSkyScorpion;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class SkyScorpionActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;

    private TextView boyOneText,boyTwoText,boyThreeText,girlOneText,girlTwoText,girlThreeText;
    private TextView alertText;

    private String boyOne = "冷静: 深沉的性格不易展现出自己的情绪，通常喜怒不形于色。";
    private String boyTwo = "敏锐: 高冷的天蝎座男生，性格属于思辨型，拥有着高度敏锐的洞察力。";
    private String boyThree = "深谋: 你们展望的可是未来的谋划，而非眼前的小利。";
    private String girlOne = "深沉: 外表冷若冰霜，内在狂热不羁，让人捉摸不透。";
    private String girlTwo = "洒脱: 敢爱敢恨的星座，一旦爱上就是“不成功便成仁”的壮烈追求。";
    private String girlThree = "犀利: 常常一针见血，别妄想吵架能吵赢她。";
    /**
     * Held as a static, so a single copy is shared by every instance of this activity.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sky_scorpion_base);

        View viewStatus = findViewById(R.id.view_status);
        sbu.statusBarClor(this,viewStatus,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.sky_scorpion_pager);
        // An offscreen limit of 1 keeps one neighbour page alive on each side; with a single page
        // there is no neighbour to retain.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        FragmentSkyScorpion skyScorpion = new FragmentSkyScorpion();

        mContents.add(skyScorpion);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));

        clickBack();

    }

    /**
     * Registers a listener that finishes this activity and returns to the screen that started it.
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
