/*
 * Shows RecordItem rows by pairing a holder that looks up the five record views once with a bind
 * step that copies the item's name, sex, calender, time and image resource into them. The base
 * adapter receives the layout id and data list, and this subclass supplies only the holder and
 * binding hooks.
 */
package com.example.tcmadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.RecordItem;
import com.example.tcmapp.R;

import java.util.List;

/**
 * 通用字符串列表适配器
 */
public class DefaultStringAdapter extends CustomBaseAdapter<RecordItem,DefaultStringAdapter.DefaultStringHolder> {

    public DefaultStringAdapter(int layoutId, List<RecordItem> data) {
        super(layoutId, data);
    }

    @Override
    public DefaultStringHolder onCreateCustomViewHolder(View itemView) {
        // Each new holder does its findViewById lookups right away, so binding never searches the
        // view tree again.
        return new DefaultStringHolder(itemView);
    }

    @Override
    public void onBindCustomViewHolder(DefaultStringHolder holder, RecordItem item) {
        holder.nameText.setText(item.getName());
        holder.sexText.setText(item.getSex());
        holder.calenderText.setText(item.getCalender());
        holder.timeText.setText(item.getTime());
        // getImgId is used as a drawable resource id, so it must name an existing resource.
        holder.imageView.setImageResource(item.getImgId());
    }

    public class DefaultStringHolder extends  CustomBaseHolder {
        private ImageView imageView;
        private TextView nameText;
        private TextView sexText;
        private TextView calenderText;
        private TextView timeText;

        public DefaultStringHolder(View itemView) {
            super(itemView);
            nameText  = itemView.findViewById(R.id.record_name);
            sexText  = itemView.findViewById(R.id.record_sex);
            calenderText = itemView.findViewById(R.id.record_calender);
            timeText = itemView.findViewById(R.id.record_time);
            imageView = itemView.findViewById(R.id.record_img);
        }
    }

}
