/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. Holds the legend's settings; PieChart draws a row of coloured squares with the entries'
 * labels when the legend is enabled.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendForm { SQUARE }

    private boolean enabled = true;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float xOffset = 5f;
    private float xEntrySpace = 6f;
    private float formSize = 8f;
    private float textSize = 10f;
    private int textColor = 0xFF000000;
    private float formToTextSpace = 5f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    // The legend is always one row of squares below the chart: these settings change nothing.
    public void setOrientation(LegendOrientation value) { }
    public void setForm(LegendForm value) { }
    public void setXOffset(float value) { xOffset = value; }
    public float getXOffset() { return xOffset; }
    public void setXEntrySpace(float value) { xEntrySpace = value; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setFormSize(float value) { formSize = value; }
    public float getFormSize() { return formSize; }
    public void setTextSize(float value) { textSize = value; }
    public float getTextSize() { return textSize; }
    public void setTextColor(int value) { textColor = value; }
    public int getTextColor() { return textColor; }
    public void setFormToTextSpace(float value) { formToTextSpace = value; }
    public float getFormToTextSpace() { return formToTextSpace; }
    public void setDrawInside(boolean value) { }
    public void setWordWrapEnabled(boolean value) { }
}
