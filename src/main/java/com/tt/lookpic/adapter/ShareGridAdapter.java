/*
 * Shows a list of picked images in a grid, using the same cell layout as the editable grid with
 * the delete icon hidden, and loads each path center-cropped with Glide.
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
 * 分享页的图片九宫格（只看不删）
 */
public class ShareGridAdapter extends BaseAdapter {
    private List<ImageItem> list;

    public ShareGridAdapter(Context context, List<ImageItem> list) {
        this.list = list;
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
        // Item ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_video_item, parent, false);
            // Hidden only at inflation; no code here shows it again, so recycled cells keep it
            // hidden.
            convertView.findViewById(R.id.img_video_del).setVisibility(View.GONE);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_video_i);
        Glide.with(parent.getContext()).load(list.get(position).getPath()).centerCrop().into(img);
        return convertView;
    }
}
