/*
 * RecyclerView adapter for RecyclerItem rows, each showing a west text and an east text from
 * item_recyclers. datePosition splits the rows: rows at or after it get black text, while earlier
 * rows keep the colour set in the layout. A tap on a row is passed, with its position, to the
 * listener given to setOnItemClickListener.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bean.RecyclerItem;
import com.example.tcmapp.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    private List<RecyclerItem> nmitemdata;
    /**
     * Rows below this index keep the layout's text colour; with 3, rows 0 to 2 keep it and rows
     * from 3 on turn black.
     */
    int datePosition;
    private OnItemClickListener myClickListener;
    private Context myContext;

    public RecyclerAdapter(List<RecyclerItem> itemdata,int position){
        this.nmitemdata = itemdata;
        this.datePosition = position;
    }
    @NonNull
    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recyclers,parent,false);
        return new RecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter.ViewHolder holder, int position) {

        if(position < datePosition){
            RecyclerItem recyclerItem = nmitemdata.get(position);
            holder.west.setText(recyclerItem.getWestContent());
            holder.east.setText(recyclerItem.getEastContent());
            holder.west.setTextColor(holder.westColors);
            holder.east.setTextColor(holder.eastColors);
        }else{
            RecyclerItem recyclerItem = nmitemdata.get(position);
            holder.west.setText(recyclerItem.getWestContent());
            holder.east.setText(recyclerItem.getEastContent());
            holder.west.setTextColor(Color.BLACK);
            holder.east.setTextColor(Color.BLACK);

        }

        // myClickListener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets taps; the position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(
                v -> myClickListener.OnClick(position)
        );
    }

    @Override
    public int getItemCount() {
        return nmitemdata.size();
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void OnClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.myClickListener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView west,east;
        final ColorStateList westColors, eastColors;

        /**
         * Looks up the two TextViews once per holder so binding does not search the view tree
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            west = itemView.findViewById(R.id.westText);
            east = itemView.findViewById(R.id.eastText);
            westColors = west.getTextColors();
            eastColors = east.getTextColors();
        }
    }
}
