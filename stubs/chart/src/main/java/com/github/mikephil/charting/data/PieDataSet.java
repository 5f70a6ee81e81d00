/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. The slices of a PieChart, with the gap between slices.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float degrees) { sliceSpace = degrees; }

    public float getSliceSpace() { return sliceSpace; }

    /** How far a highlighted slice moves out; no slice is highlighted in this stand-in. */
    public void setSelectionShift(float shift) { }
}
