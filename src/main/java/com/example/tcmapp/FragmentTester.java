/*
 * Test tab: four small test pages sit in a ViewPager inside this fragment, with a custom tab
 * indicator bound to the pager. mTitle and mContents are paired by index, so each title labels the
 * fragment added at the same position. The indicator forwards page changes to this fragment's
 * callbacks, which do nothing.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentCcBz;
import com.example.fragment.FragmentCcCg;
import com.example.fragment.FragmentCcRs;
import com.example.fragment.FragmentCcXz;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;
import com.example.utils.ViewPagerIndicatorCeCe;

import java.util.ArrayList;
import java.util.List;

public class FragmentTester extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private MyFragmentPagerAdapter mAdapter;
    private ViewPagerIndicatorCeCe mIndicator;
    private List<Fragment> mContents;
    /**
     * Tab titles by page index; the order must stay in step with the four fragments added to
     * mContents.
     */
    private String[] mTitle = new String[]{"称骨", "日时", "生辰", "星座"};

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor, container, false);

        /** 状态栏插入View设置 **/
        View systemBar = view.findViewById(R.id.view_status);
        sbu.statusBarClor(getActivity(), systemBar, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(getActivity(), true);

        mViewPager = view.findViewById(R.id.cece_pager);
        mIndicator = view.findViewById(R.id.cece_indicator);

        // With four pages every page is within three of any other, so a limit of 4 keeps all test
        // fragments alive after creation.
        mViewPager.setOffscreenPageLimit(4);

        mContents = new ArrayList<>();
        mContents.add(new FragmentCcCg());  // 称骨
        mContents.add(new FragmentCcRs());  // 日时
        mContents.add(new FragmentCcBz());  // 生辰
        mContents.add(new FragmentCcXz());  // 星座

        // Child fragment manager, since these pages are nested inside this fragment.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(
                getChildFragmentManager(), mContents));

        mIndicator.setTabTitles(mTitle, 18.0f);
        // The indicator reads its pages from mViewPager, so the adapter must be set before this
        // call; it starts on page 0.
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
}
