/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. A value axis of a BarChart: its range and the step between its labels.
 */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    private boolean drawAxisLine = true;
    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /** The set minimum, or null when the chart takes it from its data. */
    public Float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    /** The set maximum, or null when the chart takes it from its data. */
    public Float getAxisMaximum() { return axisMaximum; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
}
