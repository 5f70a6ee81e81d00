/*
 * Shows one swipeable page holding a FragmentLionSon. onCreate inflates the layout, colours the
 * status-bar view through StatusBarUiUtil, and passes a one-element fragment list to
 * MyFragmentPagerAdapter, which backs the ViewPager. clickBack then makes the back image close the
 * activity; it must run after returnImg is looked up.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLionSon;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LionSonActivity extends AppCompatActivity {
    private String boyOne = "自信: 有主见的狮子男，有着卓越的领导才能，不仅威信十足，而且身边不乏追随者。";
    private String boyTwo = "坚韧: 极具个性的狮子座男生，拥有着异于常人的能耐和韧性。这也是你们被成功之神眷顾的。";
    private String boyThree = "强势: 不管是自己的女人还是自己的物品，恨不得把他们都冠上自己的名字。";
    private String girlOne = "真性情: 慷慨大方是狮子女的天性，从不矫柔造作，喜欢做真实的自己。";
    private String girlTwo = "能力强: 同样是事业型女强人的范，狮子女却是天生的领导者，拥有杰出的才能。";
    private String girlThree = "好面子: 狮子座女性的面子是非常重要的，极为重要的。因此在外面一定要尊重狮子座女生。";
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView alertText;
    private ImageView returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lion_son_base);
        View view=findViewById(R.id.view_status);
        // Colours the placeholder status view with second_color before setCommonUI applies the
        // shared status-bar setup, so both calls need the content view to be set first.
        sbu.statusBarClor(this,view,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.lion_son_pager);
        // Keeps one page on each side of the current one alive; with a single fragment, no
        // neighbour is ever created.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentLionSon fragmentOne = new FragmentLionSon();//向ViewPager添加需要显示的Fragment
        // mContents holds only this fragment, so the adapter is given exactly one page and swiping
        // has nowhere to go.
        mContents.add(fragmentOne);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(fragmentManager, mContents);
        mViewPager.setAdapter(myAdapter);//设置显示的内容
        // Must come after returnImg is assigned above, because the listener is attached to that
        // view.
        clickBack();//点击返回
    }
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whichever screen started it.
                finish();
            }
        });

    }
}
