/*
 * The view holder that CustomBaseAdapter's subclasses extend; each subclass looks up its own row
 * views in its constructor.
 */
package com.example.tcmadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomBaseHolder extends RecyclerView.ViewHolder {

    public CustomBaseHolder(View itemView) {
        super(itemView);
    }
}
