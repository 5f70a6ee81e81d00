/*
 * Generic list adapter for AdapterView widgets such as GridView: it holds a list of items and one
 * row layout, and getView gets a ViewHolder for each row and passes it, with that row's item, to
 * the subclass's bindView. The ViewHolder is stored as the row view's tag when the row is first
 * inflated, so a recycled row brings back the same holder and its cache of child views looked up
 * by id. Every list-editing method changes the shared list and then calls notifyDataSetChanged so
 * the widget redraws. A null list counts as empty, and the first add creates it.
 */
package com.example.tcmadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class MyAdapter<T> extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to the same list also appear here
     * after the next redraw.
     */
    private ArrayList<T> mData;
    private int mLayoutRes;

    /**
     * Leaves the list null, so getCount reports 0 until updateView or add supplies items.
     */
    public MyAdapter() {
    }

    public MyAdapter(ArrayList<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows, so the widget never asks getView for a row of an adapter that
        // has no list.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Swaps in a whole new list by reference and redraws; passing null shows no rows, because
     * getCount treats null as 0.
     */
    public void updateView(ArrayList<T> listData){
        this.mData = listData;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bind either inflates a new row or reuses the holder stored on convertView.
        // getItem(position) then gives bindView the item to draw, and the holder's item view is
        // returned, which is convertView itself when a row is recycled.
        ViewHolder holder = ViewHolder.bind(parent.getContext(), convertView, parent, mLayoutRes, position);
        bindView(holder, getItem(position));
        return holder.getItemView();
    }

    /**
     * Runs for every row on every getView, recycled rows included, so an implementation should set
     * each child it uses or the row may keep an earlier item's values.
     */
    public abstract void bindView(ViewHolder holder, T obj);

    public void add(T item) {
        // Creates the list on demand so add also works on an adapter built with the no-argument
        // constructor.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * index follows ArrayList.add rules: any value from 0 to size inclusive, where size appends at
     * the end.
     */
    public void add(int index, T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first element equal to item by equals; if none matches, the list is
     * unchanged but the redraw still happens.
     */
    public void remove(T item) {
        if (null != mData) {
            mData.remove(item);
        }
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (null != mData) {
            // Removes by position; ArrayList throws IndexOutOfBoundsException when index is
            // outside 0 to size-1.
            mData.remove(index);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (null != mData) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Per-row helper: caches the row's child views by id in mViews and records the position of the
     * item currently bound to the row. Its setters return this so calls can be chained.
     */
    public static class ViewHolder {
        private SparseArray<View> mViews;
        private int position;
        private Context context;
        private View item;

        /**
         * Only bind calls this constructor. The row is inflated with attachToRoot false so the
         * AdapterView adds it itself, and the holder puts itself on the row as its tag so bind can
         * find it when the row is reused.
         */
        private ViewHolder(Context context, ViewGroup parent, int layoutRes) {
            mViews = new SparseArray<View>();
            this.context = context;
            View item = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            item.setTag(this);
            this.item = item;
        }

        public static ViewHolder bind(Context context, View convertView, ViewGroup parent, int layoutRes, int postion) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(context, parent, layoutRes);
            } else {
                // Assumes every convertView was made by this class, so its tag is a ViewHolder;
                // item is pointed at the recycled view.
                holder = (ViewHolder) convertView.getTag();
                holder.item = convertView;
            }
            holder.position = postion;
            return holder;
        }

        /**
         * Each id is looked up with findViewById only on first use and then served from the
         * SparseArray. The cast to T is unchecked, so asking for the wrong type fails where the
         * caller assigns the result.
         */
        public <T extends View> T getView(int id) {
            View v = mViews.get(id);
            if (v == null) {
                v = item.findViewById(id);
                mViews.put(id, v);
            }
            return (T) v;
        }

        public View getItemView() {
            return item;
        }

        public int getItemPosition() {
            return position;
        }

        /**
         * This setter and the others like it do nothing when the view is not of the expected type.
         */
        public ViewHolder setText(int id, CharSequence value) {
            View view = getView(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
            return this;
        }

        /**
         * An ImageView gets the resource as its image; any other view gets it as its background.
         */
        public ViewHolder setImageResource(int id, int imgResId) {
            View view = getView(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(imgResId);
            }
            else{
                view.setBackgroundResource(imgResId);
            }
            return this;
        }

        public ViewHolder setImageBitmapResource(int id, Bitmap imgResId) {
            View view = getView(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(imgResId);
            }
            return this;
        }

        public ViewHolder setOnClickListener(int id, View.OnClickListener clickListener) {
            View view = getView(id);
            view.setOnClickListener(clickListener);
            return this;
        }

        public ViewHolder setCheckBox(int id, boolean isCheck) {
            View view = getView(id);
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(isCheck);
            }
            return this;
        }

        public ViewHolder setVisibility(int id, int visibility) {
            View view = getView(id);
            view.setVisibility(visibility);
            return this;
        }

        public ViewHolder setTag(int id, Object tag){
            View view = getView(id);
            view.setTag(tag);
            return this;
        }

        /**
         * The colour arrives as an Object and is unboxed as an Integer, so it must be an Integer
         * colour value or a ClassCastException is thrown.
         */
        public ViewHolder setBlackColor(int id, Object blackColor){
            View view = getView(id);
            if(view instanceof TextView){
                ((TextView) view).setTextColor((Integer) blackColor);
            }
            return this;
        }

        public ViewHolder setTextSize(int id, Object textSize){
            View view = getView(id);
            // The Integer is widened to the float setTextSize(float) takes, which TextView reads
            // as scaled pixels (sp).
            if(view instanceof TextView){
                ((TextView) view).setTextSize((Integer) textSize);
            }
            return this;
        }

        public ViewHolder setTextBackground(int id, Object backgroundcolor){
            View view = getView(id);
            if(view instanceof TextView){
                ((TextView) view).setBackgroundColor((Integer) backgroundcolor);
            }
            return this;
        }

        public ViewHolder setItemBackground(int id, Object backgroundcolor){
            View view = getView(id);
            // Only a LinearLayout target gets the colour; other view types are left unchanged.
            if(view instanceof LinearLayout){
                ((LinearLayout) view).setBackgroundColor((Integer) backgroundcolor);
            }
            return this;
        }
    }
}
