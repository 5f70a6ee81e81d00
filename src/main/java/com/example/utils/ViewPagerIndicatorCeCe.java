/*
 * A row of tab titles bound to a ViewPager. Each title takes 1/tab_visiable_count of the width
 * (all titles share the width when that count is not set); the selected title is drawn in
 * tab_select_color, the others in tab_unselect_color, and a bar in the selected colour,
 * image_radio_height tall, under the titles follows the pager as it scrolls. Tapping a title
 * selects its page; the pager's callbacks are passed on to the listener set with
 * setOnPageChangeListener.
 */
package com.example.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.tcmapp.R;

public class ViewPagerIndicatorCeCe extends LinearLayout {

    /**
     * Zero when tab_visiable_count is absent; getVisibleCount then falls back to the number of
     * titles.
     */
    private final int visibleCountAttr;
    private final int selectColor;
    private final int unselectColor;
    private final int imageHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Pixel width of each title, set by applyTabWidth; it stays 0 until a width is first applied,
     * and dispatchDraw draws no bar while it is 0.
     */
    private int tabWidth;
    /**
     * Page index and fraction from the last scroll call; the bar's left edge is computed from
     * their sum, and setTabTitles reuses position to colour the selected title.
     */
    private int position;
    private float positionOffset;

    public ViewPagerIndicatorCeCe(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicatorCeCe);
        visibleCountAttr = a.getInt(R.styleable.ViewPagerIndicatorCeCe_tab_visiable_count, 0);
        selectColor = a.getColor(R.styleable.ViewPagerIndicatorCeCe_tab_select_color,
                ContextCompat.getColor(context, R.color.tab_selected_color));
        unselectColor = a.getColor(R.styleable.ViewPagerIndicatorCeCe_tab_unselect_color,
                ContextCompat.getColor(context, R.color.tab_unselected_color));
        // The default is 3 dp rounded to the nearest pixel: at density 2.75, 8.25 + 0.5 truncates
        // to 8 px.
        imageHeight = a.getDimensionPixelSize(R.styleable.ViewPagerIndicatorCeCe_image_radio_height,
                (int) (3 * density + 0.5f));
        a.recycle();
        paint.setColor(selectColor);
    }

    private int getVisibleCount() {
        if (visibleCountAttr > 0) {
            return visibleCountAttr;
        }
        // At least 1, so applyTabWidth never divides by zero when there are no titles yet.
        return Math.max(1, getChildCount());
    }

    public void setTabTitles(String[] titles, float textSize) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(unselectColor);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads viewPager at tap time, so setViewPager must have been called before a
                    // title is tapped.
                    viewPager.setCurrentItem(index);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        // Before the first layout getWidth() is 0, so the screen width stands in; onSizeChanged
        // reapplies the real width once it is known.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        applyTabWidth(width);
        // Keeps the current selection coloured when titles are replaced after setViewPager.
        highlight(position);
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        viewPager = pager;
        // Each call adds another listener to the pager; none is removed.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroll(position, positionOffset);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The explicit scroll and highlight cover a pager already on that page, for which
        // setCurrentItem reports no new selection.
        pager.setCurrentItem(initialPosition);
        scroll(initialPosition, 0);
        highlight(initialPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private void highlight(int selected) {
        // Every child is cast to TextView, so only the titles from setTabTitles may be children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? selectColor : unselectColor);
        }
    }

    private void applyTabWidth(int width) {
        // Integer division: 1080 px over 4 titles gives 270 each; 1000 px over 3 gives 333,
        // leaving 1 px unused at the right.
        tabWidth = width / getVisibleCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = tabWidth;
            child.setLayoutParams(params);
        }
    }

    /** Moves the marker to position + offset. */
    private void scroll(int position, float offset) {
        this.position = position;
        this.positionOffset = offset;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Changes of height alone keep the existing tab width.
        if (w != oldw) {
            applyTabWidth(w);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || tabWidth == 0) {
            return;
        }
        int markerWidth = tabWidth / 3;
        // The bar is a third of a tab wide and centred in its tab: with tabWidth 270, markerWidth
        // is 90, and position 1 at offset 0.5 gives 405 + 90 = 495, so it spans 495 to 585,
        // centred at 540, halfway between the centres of titles 1 (405) and 2 (675).
        int left = (int) ((position + positionOffset) * tabWidth) + (tabWidth - markerWidth) / 2;
        // Drawn after the children, so the bar lies over the bottom imageHeight pixels of the
        // titles.
        canvas.drawRect(left, getHeight() - imageHeight, left + markerWidth, getHeight(), paint);
    }
}
