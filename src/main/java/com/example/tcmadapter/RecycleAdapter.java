/*
 * RecyclerView adapter that shows a list of strings, one string per row in the item_text TextView
 * of record_item_two. refresh adds new strings to the end of the same list the adapter was given
 * and then redraws every row.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tcmapp.R;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> {

    private List<String> mData;
    private Context mContext;
    private LayoutInflater inflater;

    public RecycleAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent so the row gets its layout params, but not attached;
        // RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.record_item_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tx.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void refresh(List<String> datas) {
        // Adding at index size is the same as appending; mData is the caller's list, so that list
        // grows as well.
        int measureListSize = mData.size();
        mData.addAll(measureListSize, datas);
        this.notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tx;

        public MyViewHolder(View itemView) {
            super(itemView);
            tx = itemView.findViewById(R.id.item_text);
        }
    }

}
