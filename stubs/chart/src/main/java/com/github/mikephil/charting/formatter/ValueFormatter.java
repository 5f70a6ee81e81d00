/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the members
 * the app calls. Callers subclass it and override getFormattedValue(float).
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The text drawn for a value: an axis position or a slice's value. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
