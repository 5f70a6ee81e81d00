/*
 * Shows a grid of BeanItemPage entries, each cell a title plus the first element of the item's
 * resource array as its picture. When that element is an Integer, it is set directly as a drawable
 * resource. Otherwise it is cast to a URL string, and a DownloadImageTask fetches and decodes the
 * bitmap off the main thread, then sets it on the cell's ImageView in onPostExecute. Cells are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bean.BeanItemPage;
import com.example.tcmapp.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class GirdAdapterPage extends BaseAdapter {
    private List<BeanItemPage> Beanlist;
    private LayoutInflater layoutInflater;

    public GirdAdapterPage(Context context, List<BeanItemPage> Beanlist) {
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
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        BeanItemPage beanItem = Beanlist.get(position);
        if (beanItem != null) {
            holder.textView.setText(beanItem.getTitle());
            // Only index 0 of getResource() is read, so the array needs at least one element. A
            // value that is not an Integer must be a String, or the cast throws
            // ClassCastException.
            if (beanItem.getResource()[0] instanceof Integer){
                holder.imageView.setTag(null);
                holder.imageView.setImageResource((int)beanItem.getResource()[0]);
            }else{
                // A new task starts on every bind, including when a recycled cell is bound again.
                DownloadImageTask task = new DownloadImageTask(holder.imageView);
                holder.imageView.setTag(task);
                task.execute((String)beanItem.getResource()[0]);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView v;
        public DownloadImageTask(ImageView v) {
            this.v = v;
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            String urls = params[0];
            Bitmap bm = null;
            try {
                URL aURL = new URL(urls);
                try (InputStream is = aURL.openStream()) {
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // passed to setImageBitmap.
                    bm = BitmapFactory.decodeStream(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bm;
        }
        // 把bitmap设置到imageview中去
        protected void onPostExecute(Bitmap result) {
            // onPostExecute runs on the main thread, so the ImageView can be updated here.
            if (v.getTag() == this) {
                v.setImageBitmap(result);
            }
        }
    }
}
