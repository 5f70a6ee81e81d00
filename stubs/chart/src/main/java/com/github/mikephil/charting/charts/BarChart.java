/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. A View that holds a BarData and draws plain bars: each entry is a bar centred on its x,
 * as wide as the data's bar width, as high as its y on the left axis' range, in its data set's colour,
 * with the x axis' labels under the bars and the left axis' labels beside them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean drawBorders;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; invalidate(); }

    /** Taps do nothing in this stand-in, so there is no highlight to set. */
    public void setHighlightFullBarEnabled(boolean enabled) { }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntries().isEmpty()) {
            return;
        }
        List<BarEntry> entries = set.getEntries();
        float half = data.getBarWidth() / 2f;
        float dataMinX = Float.MAX_VALUE, dataMaxX = -Float.MAX_VALUE, dataMinY = 0f, dataMaxY = 0f;
        for (BarEntry e : entries) {
            dataMinX = Math.min(dataMinX, e.getX());
            dataMaxX = Math.max(dataMaxX, e.getX());
            dataMinY = Math.min(dataMinY, e.getY());
            dataMaxY = Math.max(dataMaxY, e.getY());
        }
        float minX = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : dataMinX - half;
        float maxX = dataMaxX + half;
        YAxis axis = axisLeft;
        float minY = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : dataMinY;
        float maxY = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : dataMaxY;
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        if (maxX <= minX) {
            maxX = minX + 1f;
        }

        float legendHeight = drawLegend(canvas, new int[]{set.getColor(0)},
                Collections.singletonList(set.getLabel()));
        paint.setTextSize(dp(9));
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(28) : dp(4));
        // Unlike MPAndroidChart, where an enabled right axis draws its own labels and line, here
        // axisRight only widens the right margin (28 dp instead of 12) and nothing is drawn for
        // it.
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(28) : dp(12));
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - legendHeight - dp(16);
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = (right - left) / (maxX - minX);
        float scaleY = (bottom - top) / (maxY - minY);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // The left axis: a label at each step of its granularity (or five steps), with a grid line.
        float step = axis.isGranularityEnabled() ? axis.getGranularity() : (maxY - minY) / 5f;
        paint.setTextAlign(Paint.Align.RIGHT);
        // The step is exactly the granularity, or a fifth of the range. MPAndroidChart instead
        // picks a rounded interval for about six labels and treats granularity only as the
        // smallest step.
        for (float v = minY; v <= maxY + step / 1000f && step > 0; v += step) {
            float y = bottom - (v - minY) * scaleY;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFDDDDDD);
            canvas.drawLine(left, y, right, y, paint);
            if (axis.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF666666);
                canvas.drawText(formatAxisValue(v), left - dp(3), y + dp(3), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF999999);
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (drawBorders) {
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // The bars, and under each one its x label.
        List<Float> labelled = new ArrayList<>();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float x0 = left + (e.getX() - half - minX) * scaleX;
            float x1 = left + (e.getX() + half - minX) * scaleX;
            float yValue = bottom - (Math.min(Math.max(e.getY(), minY), maxY) - minY) * scaleY;
            paint.setStyle(Paint.Style.FILL);
            if (drawBarShadow) {
                paint.setColor(0x22000000);
                canvas.drawRect(x0, top, x1, bottom, paint);
            }
            paint.setColor(set.getColor(i));
            canvas.drawRect(x0, Math.min(yValue, bottom), x1, Math.max(yValue, bottom), paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(0xFF333333);
                canvas.drawText(formatAxisValue(e.getY()), (x0 + x1) / 2f, yValue - dp(2), paint);
            }
            // Labels go only under the first getLabelCount() distinct entry x values.
            // MPAndroidChart spaces x labels at computed intervals across the axis range, whether
            // or not a bar stands there.
            if (!labelled.contains(e.getX()) && labelled.size() < Math.max(xAxis.getLabelCount(), 1)) {
                labelled.add(e.getX());
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : formatAxisValue(e.getX());
                float cx = (x0 + x1) / 2f;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(0xFFDDDDDD);
                    canvas.drawLine(cx, top, cx, bottom, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(0xFF666666);
                float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top - dp(2) : bottom + dp(11);
                canvas.drawText(label, cx, labelY, paint);
            }
        }
        drawDescription(canvas);
    }

    private static String formatAxisValue(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }
}
