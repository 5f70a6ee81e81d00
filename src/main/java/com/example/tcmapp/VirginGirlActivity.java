/*
 * Shows one FragmentVirginGirl page in a ViewPager, below a status bar tinted second_color, with a
 * back image that closes the activity. onCreate sets the layout first, then finds the views, fills
 * the page list and attaches the adapter.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentVirginGirl;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class VirginGirlActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    private TextView alertText;
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    /**
     * Static, so every instance of the activity shares this one string.
     */
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    private String boyOne="细腻: 有着和女生一样的细腻如丝的情感和思绪。";
    private String boyTwo="完美: 做事按部就班的处女男，是个典型的完美主义者，这已经是家喻户晓的事实。";
    private String boyThree="保守: 处女座男人是保守的，专注于自己，特别是在周围有不认识的人的社交场合。";

    private String girlOne="挑剔: 如果自己没按照严苛的要求来对待当下的生活、工作与感情，常会觉得缺失了些什么。";
    private String girlTwo="谨慎: 对于爱情她们总是抱有小心和谨慎的态度，期待一生一世一双人的完美爱情。";
    private String girlThree="腼腆: 内敛而保守的个性，使得处女女总是一副腼腆害羞的邻家女生模样。";
    private StatusBarUiUtil sbu=new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_virgin_girl_base);
        View view=findViewById(R.id.view_status);
        sbu.statusBarClor(this,view,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);
        // These lookups depend on fragment_virgin_girl_base having been set just above; an ID
        // missing from that layout gives null.
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.virgin_girl_pager);
        // Only one page exists, so this limit never drops a fragment.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<Fragment>();
        Fragment f_one=new FragmentVirginGirl();
        mContents.add(f_one);



        // The adapter uses the activity's fragment manager and takes its pages from mContents in
        // list order.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        clickBack();
    }

    /**
     * Finishing returns the user to whatever screen started this activity.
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
