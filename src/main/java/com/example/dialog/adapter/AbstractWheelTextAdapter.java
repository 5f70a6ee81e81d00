/*
 * Supplies a WheelView's rows: each row is inflated from the item layout and its text view,
 * found by id, shows getItemText(index). A new row starts at the large text size if it is the
 * item given as current, else at the small one. Every text view made is kept, in creation order,
 * so callers can restyle them through getTestViews as the selection moves.
 */
package com.example.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelTextAdapter {

    private final LayoutInflater inflater;
    private final int itemResourceId;
    private final int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> testViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The row for index; convertView, when given, is a row this adapter made earlier and is filled
     * again.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView textView;
        if (view == null) {
            view = inflater.inflate(itemResourceId, parent, false);
            textView = view.findViewById(itemTextResourceId);
            textView.setTextSize(index == currentItem ? maxsize : minsize);
            testViews.add(textView);
        } else {
            textView = view.findViewById(itemTextResourceId);
        }
        textView.setText(getItemText(index));
        return view;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }
}
