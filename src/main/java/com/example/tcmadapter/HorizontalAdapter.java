/*
 * Fills a horizontal strip of year labels, each a string that must parse as an integer. Every
 * getView call reads the system clock to find the current year, clears the icon for years up to it
 * and shows the vip5 drawable for later years. The selected position is drawn in gold and the
 * others in gray, and setSelectPosition moves the selection and redraws.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tcmapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HorizontalAdapter extends BaseAdapter {
    private List<String> itemList;
    /**
     * Starts at 1, so the second entry is highlighted until setSelectPosition is called.
     */
    private int selectPosition = 1;//进来默认选中的
    private Context context;
    private  String currentTime;
    private  String currentYear;

    public HorizontalAdapter(Context context,List<String> itemList) {
        this.context = context;
        this.itemList = itemList;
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
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.year_state_item, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.view_img);
            viewHolder.tv = convertView.findViewById(R.id.view_txt);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Date date = new Date(System.currentTimeMillis());
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        Log.d("系统当前时间",currentTime);
        // Splitting the yyyy-MM-dd HH:mm:ss text first at the space and then at '-' leaves the
        // leading yyyy part as the year string.
        currentYear = currentTime.split(" ")[0].split("-")[0];
        Log.d("系统当前年份",currentYear);
        // Both sides are parsed as integers, so an entry such as "abc" throws
        // NumberFormatException. An entry equal to the current year counts as past and gets no
        // icon.
        if (Integer.parseInt(itemList.get(position))<=Integer.parseInt(currentYear)){
            viewHolder.img.setImageDrawable(null);
        }else if (Integer.parseInt(itemList.get(position))>Integer.parseInt(currentYear)){
            viewHolder.img.setImageDrawable(context.getDrawable(R.drawable.vip5));
        }

        viewHolder.tv.setText(itemList.get(position));
        // Both branches set a color, so a recycled cell never keeps the gold of a previously
        // selected position.
        if (position == selectPosition){
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.gold));
        }else {
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.text_gray));
        }


        return convertView;
    }

    static class ViewHolder{
        private TextView tv;
        private ImageView img;
    }
}
