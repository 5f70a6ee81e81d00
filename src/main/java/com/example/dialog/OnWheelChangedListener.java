/*
 * Told each time a WheelView's current item changes: while the wheel is dragged or flung, once
 * per item passed, and on setCurrentItem.
 */
package com.example.dialog;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
