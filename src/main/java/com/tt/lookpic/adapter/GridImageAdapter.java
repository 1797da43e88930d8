/*
 * RecyclerView adapter for a grid of picked images followed by an add tile. The item count and
 * view types come from the ImageItem list kept from the constructor and from selectMax: while
 * fewer than selectMax images are held, one extra position after the last image shows the add
 * icon. Taps on the add tile and on an image's delete area go to a single onAddPicClickListener,
 * told apart by a type code. The adapter reads the caller's list on every call, so changes to it
 * show once the adapter is notified.
 */
package com.tt.lookpic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.bean.ImageItem;
import com.tt.lookpic.R;
import com.tt.lookpic.bean.ImgVideoData;
import com.tt.lookpic.view.CBProgressBar;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add tile. TYPE_PICTURE marks an image cell.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private List<ImgVideoData> dataList = new ArrayList<>();
    /**
     * Image count below which the add tile is still shown. The default is 9.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;
    private List<ImageItem> list;

    public GridImageAdapter(Context context, List<ImageItem> list, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<ImgVideoData> list) {
        this.dataList = list;
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with selectMax 9 give 4 cells, the last being the add tile. With 9
        // images there are 9 cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.img_video_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        //项单击
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position stays right after
                    // items have moved.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        LinearLayout img_video_lay;
        CBProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.img_video_i);
            ll_del = (LinearLayout) view.findViewById(R.id.img_video_del);
            img_video_lay = (LinearLayout) view.findViewById(R.id.img_video_lay);
            progressBar = (CBProgressBar) view.findViewById(R.id.img_video_p);
        }
    }

    /**
     * 是否显示添加图片按钮
     */
    private boolean isShowAddItem(int position) {
        // True only for the position just after the last image. That position exists only while
        // the list is below selectMax.
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_add_img_video);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 means add. The position passed is the add tile's, which equals the
                    // image count.
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });
            // INVISIBLE hides the delete area on the add tile but keeps its space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 means delete the image at this position.
                    mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                }
            });
            ImageItem imageItem = list.get(position);
            Glide.with(viewHolder.itemView.getContext()).load(imageItem.getPath()).into(viewHolder.mImg);
        }
    }

    //点击添加图片接口
    public interface onAddPicClickListener {
        /**
         * type is 0 for the add tile and 1 for an image's delete area, as set in onBindViewHolder.
         */
        void onAddPicClick(int type, int position);
    }

    //item点击接口
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
