/*
 * PagerAdapter that builds one page per BeanItem by inflating product_view_item and filling its
 * image and title. Pages are made on demand in instantiateItem, added to the container and
 * returned as their own key. So isViewFromObject compares by identity, and destroyItem removes
 * that same view.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.bean.BeanItem;
import com.example.tcmapp.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BeanItem> list;

    public ViewPagerAdapter(List<BeanItem> list, Context context){
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.product_view_item, container, false);
        ImageView view_img = view.findViewById(R.id.view_img);
        TextView view_txt = view.findViewById(R.id.view_txt);
        BeanItem data = list.get(position);
        // Debug log of the item's resource id followed by its title.
        Log.d("bean item -->>",String.valueOf(data.getResource())+data.getTitle());
        view_img.setImageResource(data.getResource());
        view_txt.setText(data.getTitle());
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because each page's key object is the page view itself.
        return view == object;
    }
}
