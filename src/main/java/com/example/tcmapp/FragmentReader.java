/*
 * Reading tab: four book category pages sit in a ViewPager inside this fragment, with a custom tab
 * indicator bound to the pager. The titles in mTitle and the fragments in mContents are paired by
 * index, so page 0 shows the first fragment under the first title. The indicator sends page change
 * events to this fragment's callbacks, which do nothing. getStatusBarHeight is a static helper
 * that reads the platform status bar height.
 */
package com.example.tcmapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentEasyBook;
import com.example.fragment.FragmentMedicineBookNetwork;
import com.example.fragment.FragmentOtherBookNetwork;
import com.example.fragment.FragmentPhilosophyBookNetwork;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;
import com.example.utils.ViewPagerIndicatorCeCe;

import java.util.ArrayList;
import java.util.List;

public class FragmentReader extends Fragment implements ViewPager.OnPageChangeListener{
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter mAdapter;
    private ViewPagerIndicatorCeCe mIndicator;
    private List<Fragment> mContents;
    /**
     * Tab titles by page index; the order must match the order of fragments added to mContents
     * below.
     */
    private String[] mTitle = new String[]{"国学", "医学", "哲学", "其他"};
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine, container, false);

        /** 状态栏插入View设置 **/
        View systemBar = view.findViewById(R.id.view_status);
        sbu.statusBarClor(getActivity(), systemBar, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(getActivity(), true);

        mViewPager = view.findViewById(R.id.book_pager);
        mIndicator = view.findViewById(R.id.book_indicator);

        // With four pages no page is more than three away from another, so a limit of 4 keeps all
        // four fragments alive once created.
        mViewPager.setOffscreenPageLimit(4);

        mContents = new ArrayList<>();
        mContents.add(new FragmentEasyBook());  // 国学
        mContents.add(new FragmentMedicineBookNetwork()); // 医学
        mContents.add(new FragmentPhilosophyBookNetwork()); // 哲学
        mContents.add(new FragmentOtherBookNetwork());  // 其他

        // getChildFragmentManager is used because the pages are nested inside this fragment rather
        // than owned by the activity.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(
                getChildFragmentManager(),mContents));

        mIndicator.setTabTitles(mTitle, 18.0f);
        // Binds the indicator to the pager and starts on page 0.
        mIndicator.setViewPager(mViewPager, 0);
        mIndicator.setOnPageChangeListener(this);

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

        return view;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * 获取statusBar高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no "status_bar_height" dimen; result then
        // stays 0 and is returned as the height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // The dimension is converted to whole pixels for the current screen density.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
