/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. A View that holds a PieData and draws plain slices: each entry's share of the total as an
 * arc in its data set's colour, from the rotation angle clockwise, with an optional hole, the values
 * (as percentages when set) written on the slices and the legend below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = 0xFF000000;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private float[] extraOffsets = new float[4];

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }

    /** Taps do nothing in this stand-in: no slice is ever highlighted. */
    public void setHighlightPerTapEnabled(boolean enabled) { }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; invalidate(); }

    public void setEntryLabelColor(int color) { entryLabelColor = color; invalidate(); }

    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; invalidate(); }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; invalidate(); }

    public void setHoleColor(int color) { holeColor = color; invalidate(); }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; invalidate(); }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }

    public void setCenterTextSize(float size) { centerTextSize = size; invalidate(); }

    public void setCenterTextColor(int color) { centerTextColor = color; invalidate(); }

    /** The radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; invalidate(); }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; invalidate(); }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; invalidate(); }

    /** The angle, in degrees clockwise from three o'clock, where the first slice starts. */
    public void setRotationAngle(float degrees) { rotationAngle = degrees; invalidate(); }

    /** The pie is never turned by touch in this stand-in. */
    public void setRotationEnabled(boolean enabled) { }

    /** Extra space, in dp, around the pie: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** The app passes null, clearing every highlight; no slice is ever highlighted in this stand-in. */
    public void highlightValues(Highlight[] highs) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntries().isEmpty()) {
            return;
        }
        List<PieEntry> entries = set.getEntries();
        int[] colors = new int[entries.size()];
        List<String> labels = new ArrayList<>();
        float total = 0f;
        for (int i = 0; i < entries.size(); i++) {
            colors[i] = set.getColor(i);
            labels.add(entries.get(i).getLabel());
            total += Math.abs(entries.get(i).getValue());
        }
        float legendHeight = drawLegend(canvas, colors, labels);

        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - legendHeight;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f || total <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = rotationAngle;
        float[] middles = new float[entries.size()];
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            middles[i] = angle + sweep / 2f;
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            paint.setColor(colors[i]);
            canvas.drawArc(oval, angle + space / 2f, sweep - space, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // Values and labels sit halfway across the ring.
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = (radius + inner) / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            double rad = Math.toRadians(middles[i]);
            float x = cx + (float) Math.cos(rad) * textRadius;
            float y = cy + (float) Math.sin(rad) * textRadius;
            if (data.isDrawValuesEnabled()) {
                float shown = usePercentValues ? value / total * 100f : value;
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(text, x, y, paint);
                y += paint.getTextSize();
            }
            if (drawEntryLabels && entries.get(i).getLabel() != null && value != 0f) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entries.get(i).getLabel(), x, y, paint);
            }
        }
        if (drawHole && drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
        }
        drawDescription(canvas);
    }
}
