/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. The slices of a PieChart, with the gap between slices and how far a highlighted slice moves out.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float degrees) { sliceSpace = degrees; }

    public float getSliceSpace() { return sliceSpace; }

    public void setSelectionShift(float shift) { selectionShift = shift; }
}
