/*
 * Shows PageItem rows as a title plus an image, where the image may be a bundled drawable id or
 * any other value that Glide can load. The context is handed to the base adapter and also kept for
 * the Glide calls made while binding. A nested AsyncTask can fetch a bitmap from a URL string on a
 * background thread and then set it on an ImageView.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.PageItem;
import com.example.tcmapp.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * 通用字符串列表适配器
 */
public class DefaultStringTwoAdapter extends CustomBaseAdapter<PageItem,DefaultStringTwoAdapter.DefaultStringHolder> {


    /**
     * Kept so that onBindCustomViewHolder can pass it to Glide.with.
     */
    public Context context;

    public DefaultStringTwoAdapter(int layoutId, List<PageItem> data,Context context) {
        super(context,layoutId, data);
        this.context = context;
    }

    @Override
    public DefaultStringHolder onCreateCustomViewHolder(View itemView) {
        return new DefaultStringHolder(itemView);
    }

    @Override
    public void onBindCustomViewHolder(DefaultStringHolder holder, PageItem item) {
        holder.titleText.setText(item.getTitle());
        // An Integer value is treated as a local resource id. Any other value, such as a URL
        // string, goes to Glide, which loads it asynchronously into the same view.
        if (item.getImgId() instanceof Integer) {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource((int)item.getImgId());
        } else {
            Glide.with(context).load(item.getImgId())
                    .into(holder.imageView);
        }
    }


    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView v;
        public DownloadImageTask(ImageView v) {
            this.v = v;
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first argument is read, so extra URLs passed to execute are ignored.
            String urls = params[0];
            Bitmap bm = null;
            try {
                URL aURL = new URL(urls);
                InputStream is = aURL.openStream();
                bm = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bm;
        }
        // 把bitmap设置到imageview中去
        protected void onPostExecute(Bitmap result) {
            v.setImageBitmap(result);
        }
    }

    public class DefaultStringHolder extends CustomBaseHolder {

        private ImageView imageView;
        private TextView titleText;

        public DefaultStringHolder(View itemView) {
            super(itemView);
            titleText  = itemView.findViewById(R.id.view_txt);
            imageView = itemView.findViewById(R.id.view_img);
        }
    }

}
