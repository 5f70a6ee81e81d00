/*
 * Fills a horizontal strip of text cells from a list of strings and gives every cell the same
 * fixed width passed to the constructor. One position is tracked as selected and drawn with a
 * rounded background and white text. setSelectPosition changes that position and asks the list to
 * redraw. Views are recycled through a ViewHolder stored in each cell's tag.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tcmapp.R;

import java.util.List;

public class DetailHorizontalAdapter extends BaseAdapter {
    private List<String> itemList;
    /**
     * Starts at 0, so the first cell is highlighted before any call to setSelectPosition.
     */
    private int selectPosition = 0;//进来默认选中的
    private Context context;
    /**
     * Width in pixels applied to every cell's RelativeLayout. For example, 200 makes each cell
     * 200px wide whatever its text.
     */
    private int width;

    public DetailHorizontalAdapter(Context context, List<String> itemList, int width) {
        this.context = context;
        this.itemList = itemList;
        this.width = width;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //刷新
    public void setSelectPosition(int position) {
        selectPosition = position;
        // notifyDataSetChanged makes the list call getView again, so the new selection is drawn.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.detail_horizontal_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv = convertView.findViewById(R.id.view_txt);
            viewHolder.rel = convertView.findViewById(R.id.detail_relative);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(itemList.get(position));
        // Reusing the existing LayoutParams keeps the parent's other layout settings and overrides
        // only the width.
        ViewGroup.LayoutParams params = viewHolder.rel.getLayoutParams();
        params.width = width;
        viewHolder.rel.setLayoutParams(params);
        if (selectPosition == position){
            viewHolder.rel.setBackground(context.getDrawable(R.drawable.corner_detail_horizon));
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // A recycled cell may still be drawn as the earlier selection.
            viewHolder.rel.setBackground(null);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    class ViewHolder{
        private TextView tv;
        private RelativeLayout rel;
    }
}
