/*
 * Told when a WheelView starts moving under the finger and when it has come to rest on an item
 * after the drag, fling and settling are over.
 */
package com.example.dialog;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
