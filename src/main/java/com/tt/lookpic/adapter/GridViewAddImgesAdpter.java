/*
 * Shows a shared list of picked images in a grid, loading each path center-cropped with Glide.
 * Delete taps are reported by position to the listener; the adapter itself never changes the list.
 * Count and items read the list directly, so changes to it show after notifyDataSetChanged.
 */
package com.tt.lookpic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.bean.ImageItem;
import com.tt.lookpic.R;

import java.util.List;

/**
 * 发布页已选图片九宫格，每格右上角可删除
 */
public class GridViewAddImgesAdpter extends BaseAdapter {
    private List<ImageItem> list;
    private onAddPicClickListener listener;

    public GridViewAddImgesAdpter(List<ImageItem> list, Context context, onAddPicClickListener listener) {
        this.list = list;
        this.listener = listener;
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
        // The position doubles as the id, so ids shift when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells skip inflation but still get a new image load and a new listener below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_video_item, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_video_i);
        Glide.with(parent.getContext()).load(list.get(position).getPath()).centerCrop().into(img);
        //删除按钮：每次绑定时重设，复用的格子回调当前位置
        convertView.findViewById(R.id.img_video_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddPicClick(position);
            }
        });
        return convertView;
    }

    //删除图片回调
    public interface onAddPicClickListener {
        void onAddPicClick(int position);
    }
}
