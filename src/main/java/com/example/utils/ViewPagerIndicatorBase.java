/*
 * The tab row of the birth-chart screen (BaseActivity): tab titles bound to a ViewPager, the same
 * widget as ViewPagerIndicatorCeCe. It has no styleable of its own, so it takes CeCe's defaults:
 * the titles share the width, the selected one in tab_selected_color, and a bar under it follows
 * the pager.
 */
package com.example.utils;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPagerIndicatorBase extends ViewPagerIndicatorCeCe {

    public ViewPagerIndicatorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
