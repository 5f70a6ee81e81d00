/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. A list of entries with their label and colours; entry i takes colour i (the colours repeat when there
 * are fewer colours than entries).
 */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }

    public String getLabel() { return label; }

    public void setColors(int... colors) { this.colors = colors; }

    public int getColor(int index) { return colors[index % colors.length]; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }
}
