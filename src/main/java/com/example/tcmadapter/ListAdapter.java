/*
 * Shows RecordItem rows with an image, name, sex, calender and time, recycling rows through a
 * ViewHolder kept in each view's tag. updateView replaces the list reference and calls
 * notifyDataSetChanged, so the list redraws from the new data.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.RecordItem;
import com.example.tcmapp.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public  ArrayList<RecordItem> list;

    /**
     * Leaves list and inflater null, so getCount or getView throws until both are set. updateView
     * sets only list.
     */
    public ListAdapter() {
    }

    public ListAdapter(Context mContext, ArrayList<RecordItem> mList) {
        list = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void updateView(ArrayList<RecordItem> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root and attachToRoot false, the row is inflated detached, and the XML
            // root's layout params are not resolved against the parent.
            convertView = inflater.inflate(R.layout.record_item, null, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.record_img);
            holder.nameText = convertView.findViewById(R.id.record_name);
            holder.sexText = convertView.findViewById(R.id.record_sex);
            holder.calenderText = convertView.findViewById(R.id.record_calender);
            holder.timeText = convertView.findViewById(R.id.record_time);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getImgId must be a valid drawable resource id, because it is passed straight to
        // setImageResource.
        holder.imageView.setImageResource(list.get(position).getImgId());
        holder.nameText.setText(list.get(position).getName());
        holder.sexText.setText(list.get(position).getSex());
        holder.calenderText.setText(list.get(position).getCalender());
        holder.timeText.setText(list.get(position).getTime());

        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView sexText;
        TextView calenderText;
        TextView timeText;
    }
}
