/*
 * Pages through a list of drawable resource ids, creating one ImageView per page when the pager
 * asks for it and removing it when the pager releases it. The ImageView itself is the page's key
 * object, which is why isViewFromObject compares by identity.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> mImages;

    public ImagePagerAdapter(Context context, List<Integer> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mImages.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so the container holds only the pages
        // the pager still keeps.
        container.removeView((ImageView) object);
    }
}
