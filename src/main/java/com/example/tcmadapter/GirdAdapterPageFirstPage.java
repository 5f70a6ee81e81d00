/*
 * Shows a grid of BeanItemPage entries but declares two view types, so a loading footer cell can
 * be told apart from normal cells. setShowLoading stores a flag and triggers a redraw.
 * getItemViewType reports the loading type only for positions at or past the end of the list while
 * the flag is on. getView picks the layout from that type, recycles normal cells through a
 * ViewHolder tag, and binds the title and image, fetching URL images with a DownloadImageTask.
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

public class GirdAdapterPageFirstPage extends BaseAdapter {
    private List<BeanItemPage> Beanlist;
    private LayoutInflater layoutInflater;
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_LOADING = 1;

    /*标识是否显示loading,默认不显示*/
    private boolean showLoading ;

    public GirdAdapterPageFirstPage(Context context, List<BeanItemPage> Beanlist) {
        this.Beanlist = Beanlist;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setShowLoading(boolean showLoading){
        this.showLoading = showLoading;
        notifyDataSetChanged();
    }




    @Override
    public int getCount() {
        return Beanlist.size() + (showLoading ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // A position past the list yields null instead of throwing, matching a footer slot that
        // has no data item.
        return position < Beanlist.size() ? Beanlist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     *getViewTypeCount()和getItemViewType()是成对使用的
     * 这几个方法主要是我们的刷新操作的正常视图还有底部加载的视图的切换
     * 如果没有这个类型判断的话，我们自己编写会容易有逻辑判断方面的出错
     */
    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0 and 1), because
        // the list keeps a separate recycle pool for each type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and showLoading true, position 10 is ITEM_TYPE_LOADING and positions 0 to
        // 9 are ITEM_TYPE_NORMAL. With showLoading false, every position is normal.
        return (position >= Beanlist.size() && showLoading) ? ITEM_TYPE_LOADING : ITEM_TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            //加载视图
            case ITEM_TYPE_LOADING:
                if(convertView == null){
                    // Inflating with parent and false applies the parent's layout params without
                    // attaching the view, since the list attaches it itself.
                    convertView = layoutInflater.inflate(R.layout.item_loading,parent,false);
                }

                break;
            //正常视图
            default:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.product_view_item,parent,false);
                    holder = new ViewHolder();
                    holder.textView = convertView.findViewById(R.id.view_txt);
                    holder.imageView = convertView.findViewById(R.id.view_img);
                    convertView.setTag(holder);

                } else {

                    holder = (ViewHolder) convertView.getTag();
                }
        }
        BeanItemPage beanItem = (BeanItemPage) getItem(position);
        if (beanItem != null) {
            holder.textView.setText(beanItem.getTitle());
            // An Integer value is a bundled drawable id. Any other value is cast to String and
            // fetched as a URL in the background.
            if (beanItem.getResource()[0] instanceof Integer){
                holder.imageView.setTag(null);
                holder.imageView.setImageResource((int)beanItem.getResource()[0]);
            }else{
                holder.imageView.setTag(beanItem.getResource()[0]);
                new DownloadImageTask(holder.imageView).execute((String)beanItem.getResource()[0]);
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
        private String url;
        public DownloadImageTask(ImageView v) {
            this.v = v;
        }
        @Override
        protected Bitmap doInBackground(String... params) {
            String urls = params[0];
            url = urls;
            Bitmap bm = null;
            try {
                URL aURL = new URL(urls);
                try (InputStream is = aURL.openStream()) {
                    bm = BitmapFactory.decodeStream(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bm;
        }
        // 把bitmap设置到imageview中去
        protected void onPostExecute(Bitmap result) {
            if (url != null && url.equals(v.getTag())) {
                v.setImageBitmap(result);
            }
        }
    }
}
