package com.example.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.tcmapp.FragmentReader;

/**
 * Lets a screen draw under a transparent status bar: the placeholder view at the top of each layout
 * (view_status) takes the status bar's height and the given colour.
 */
public class StatusBarUiUtil {

    public void statusBarClor(Activity activity, View view, int colorRes) {
        statusBarClor(activity, view, colorRes, "LinearLayout");
    }

    /** parentLayoutType names the placeholder's parent ("RelativeLayout" or "LinearLayout"), whose LayoutParams it takes. */
    public void statusBarClor(Activity activity, View view, int colorRes, String parentLayoutType) {
        int height = FragmentReader.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = "RelativeLayout".equals(parentLayoutType)
                ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);
        view.setBackgroundColor(activity.getResources().getColor(colorRes));
    }

    /** Transparent status bar over the content; dark status-bar icons when lightStatusBar is true. */
    public static void setCommonUI(Activity activity, boolean lightStatusBar) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
