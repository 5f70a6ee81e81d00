/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. A chart's description text, drawn at the chart's bottom right.
 */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
