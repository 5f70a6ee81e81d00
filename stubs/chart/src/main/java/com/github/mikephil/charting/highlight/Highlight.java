/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the type of
 * PieChart.highlightValues' argument; the app only ever passes null (no highlight).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
