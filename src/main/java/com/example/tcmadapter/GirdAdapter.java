/*
 * Shows a grid of BeanItem entries, each cell a title above a drawable resource. getView inflates
 * product_view_item only when no recycled cell is given, caches its two child views in a
 * ViewHolder stored as the tag, and then binds the item at that position.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.BeanItem;
import com.example.tcmapp.R;

import java.util.List;

public class GirdAdapter extends BaseAdapter {
    private List<BeanItem> Beanlist;
    private LayoutInflater layoutInflater;

    public GirdAdapter(Context context, List<BeanItem> Beanlist) {
        this.Beanlist = Beanlist;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return Beanlist.size();
    }

    @Override
    public Object getItem(int position) {
        return Beanlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the adapter gives no distinct per-item id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.product_view_item, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.view_txt);
            holder.imageView = convertView.findViewById(R.id.view_img);
            // Storing the holder as the tag lets the else branch recover the child views of a
            // recycled cell without calling findViewById again.
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        BeanItem beanItem = Beanlist.get(position);
        // A null entry is skipped, so a recycled cell keeps the title and image it was last bound
        // to.
        if (beanItem != null) {
            holder.textView.setText(beanItem.getTitle());
            holder.imageView.setImageResource(beanItem.getResource());

        }
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        ImageView imageView;

    }
}
