/*
 * A RecyclerView adapter over a caller's list that inflates one row layout per item and leaves
 * the holder creation and the binding to subclasses. The list is kept by reference, so items the
 * caller appends show after notifyDataSetChanged. A tap on a row hands the row view and its item
 * to the listener set with setOnItemClickListener.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CustomBaseAdapter<T, VH extends CustomBaseHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item);
    }

    private final int layoutId;
    private final List<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public CustomBaseAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    /**
     * The context is not needed for inflating: rows are inflated with the RecyclerView's own
     * context, which carries the activity theme.
     */
    public CustomBaseAdapter(Context context, int layoutId, List<T> data) {
        this(layoutId, data);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public abstract VH onCreateCustomViewHolder(View itemView);

    public abstract void onBindCustomViewHolder(VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return onCreateCustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final T item = data.get(position);
        onBindCustomViewHolder(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
