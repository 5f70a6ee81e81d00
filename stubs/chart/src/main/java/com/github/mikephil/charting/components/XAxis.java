/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. The x axis of a BarChart: where it starts, how many labels it shows and how a position
 * turns into a label.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private Float axisMinimum;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public XAxisPosition getPosition() { return position; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /** The set minimum, or null when the chart takes it from its data. */
    public Float getAxisMinimum() { return axisMinimum; }
    public void setLabelCount(int count) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
}
