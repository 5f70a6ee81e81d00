/*
 * Keeps the navigation view docked under the title once the content has scrolled far enough. On
 * every scroll callback it reads the on-screen y of lineAddStart and compares it with the title
 * height plus the status bar height. At or above that line, navigation is moved into lineAddEnd;
 * below it, navigation goes back into lineAddStart. A view can have only one parent at a time, so
 * each move detaches it first.
 */
package com.example.tcmapp;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.MyScrollView;

public class TestActivityZWei extends AppCompatActivity implements MyScrollView.ScrollChangedListener{

    /**
     * Cached status bar height in pixels; 0 means it has not been measured yet.
     */
    int height;
    View titleView;
    MyScrollView myScrollView;
    LinearLayout lineAddStart;
    LinearLayout lineAddEnd;
    View navigation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_fpage3);

        myScrollView = findViewById(R.id.myScroller);

        myScrollView.setListener(this::onScrollChanged);

        titleView = findViewById(R.id.titleView);

        navigation = findViewById(R.id.navigation);
        lineAddStart = findViewById(R.id.lineAddStart);
        lineAddEnd = findViewById(R.id.lineAddEnd);


    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

        int[] l = new int[2];

        lineAddStart.getLocationOnScreen(l);
        Log.d("y",String.valueOf(l[1])); // 控件在屏幕上的y坐标
        // Example: title height 120 and status bar 60 give a threshold of 180, so a y of 150 docks
        // navigation in lineAddEnd and a y of 200 returns it to lineAddStart.
        if (l[1] <= titleView.getHeight() + getStatusHeight()) {
            addLineEnd();
        } else {
            addLineStart();
        }

    }

    private void addLineEnd() {
        // The empty-container check turns repeated scroll events into no-ops once navigation is
        // already in place, so it is not re-added on every pixel of scrolling.
        if (lineAddEnd.getChildCount() == 0) {
            // Detaching first is required because addView throws IllegalStateException for a child
            // that still has a parent.
            if (navigation.getParent() != null) {
                ViewGroup parentViewGroup = ((ViewGroup) navigation.getParent());
                parentViewGroup.removeView(navigation);
            }
            lineAddEnd.addView(navigation);
        }
    }

    private void addLineStart() {
        if (lineAddStart.getChildCount() == 0) {
            if (navigation.getParent() != null) {
                ViewGroup parentViewGroup = ((ViewGroup) navigation.getParent());
                parentViewGroup.removeView(navigation);
            }
            lineAddStart.addView(navigation);
        }
    }

    private int getStatusHeight() {
        // Measured lazily on first use; if frame.top comes back as 0, the measurement is simply
        // repeated on the next call.
        if (height == 0) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            height = frame.top;
        }
        return height;
    }
}
