/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. The base of BarChart and PieChart: a plain View that holds its data, its description and its
 * legend, and draws them in onDraw. The animate methods draw the final state at once (no animation).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

public abstract class Chart<D> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected D data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public void animateX(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis) { invalidate(); }

    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the description at the bottom right. */
    protected void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        paint.setTextSize(dp(8));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), paint);
    }

    /**
     * Draws the legend in one row at the bottom (colours[i] beside labels[i]) and returns the height it takes,
     * 0 when the legend is off.
     */
    protected float drawLegend(Canvas canvas, int[] colors, List<String> labels) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return 0f;
        }
        float form = dp(legend.getFormSize());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float gap = dp(legend.getFormToTextSpace());
        float space = dp(legend.getXEntrySpace());
        float width = 0f;
        for (String label : labels) {
            width += form + gap + paint.measureText(label == null ? "" : label) + space;
        }
        width -= space;
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f;
        } else {
            x = getPaddingLeft();
        }
        x += dp(legend.getXOffset());
        float height = Math.max(form, paint.getTextSize()) + dp(4);
        float bottom = getHeight() - getPaddingBottom() - dp(2);
        for (int i = 0; i < labels.size(); i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(x, bottom - form, x + form, bottom, paint);
            x += form + gap;
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, bottom, paint);
            x += paint.measureText(label) + space;
        }
        return height;
    }
}
