/*
 * BaseAdapter for a grid of the user's own photos and videos. Each cell shows the picture, a type
 * icon, the tipper count and the income total, with share and view buttons. The check flag set by
 * setCheck shows or hides a selection box on every cell. The selected state is stored on each
 * UserPhotoInstance, so it outlasts cell reuse and can be read back from the list. As in the main
 * list, share and view need the saved login flag and otherwise open LoginActivity.
 */
package com.tt.lookpic.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.view.SuperCheckBox;
import com.tt.lookpic.BaseApplication;
import com.tt.lookpic.R;
import com.tt.lookpic.activity.LoginActivity;
import com.tt.lookpic.activity.WebActivity;
import com.tt.lookpic.net.responseinstance.UserPhotoInstance;
import com.tt.lookpic.tools.ThreePartyShareUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserPhotoInstance> list;
    /**
     * Whether selection boxes are shown. getView reads it, so a change shows on cells bound
     * afterwards, for example after notifyDataSetChanged.
     */
    private boolean check=false;
    public PhotoGridAdapter(Context mContext, List<UserPhotoInstance> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setCheck(boolean check){
        this.check=check;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout, parent,
                    false);
            holder = new ViewHolder();
            holder.photo_img = (ImageView) convertView.findViewById(R.id.photo_img);
            holder.photo_share = (ImageView) convertView.findViewById(R.id.photo_share);
            holder.photo_look = (ImageView) convertView.findViewById(R.id.photo_look);
            holder.photo_type=(ImageView) convertView.findViewById(R.id.photo_type);
            holder.cbCheck=(SuperCheckBox)convertView.findViewById(R.id.photo_check);
            holder.photo_person=(TextView) convertView.findViewById(R.id.photo_person);
            holder.photo_all=(TextView) convertView.findViewById(R.id.photo_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserPhotoInstance instance = list.get(position);
        // When selection is off, the box is hidden and unchecked. The uncheck runs before the
        // listener is replaced below, so it reaches the listener left from this cell's previous
        // bind, if there is one.
        if (check){
            holder.cbCheck.setVisibility(View.VISIBLE);
        }else{
            holder.cbCheck.setVisibility(View.GONE);
            holder.cbCheck.setChecked(false);
        }
        // The listener is replaced on every bind, so it writes to the item this cell now shows.
        // The checked state is kept on the item itself, and the box shows it.
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                instance.setChecked(isChecked);
            }
        });
        // Set after the new listener is attached, so if the box's state changes, the listener
        // writes the same value back to instance.
        holder.cbCheck.setChecked(instance.isChecked());
        Glide.with(mContext).load(instance.getLink()).placeholder(R.mipmap.icon_mr).error(R.mipmap.icon_mr).into(holder.photo_img);
        // Type 1 gets icon_img and type 2 gets icon_video. Other types leave the icon from the
        // cell's last use.
        if (instance.getType()==1){
            holder.photo_type.setImageResource(R.mipmap.icon_img);
        }else if (instance.getType()==2){
            holder.photo_type.setImageResource(R.mipmap.icon_video);
        }
        holder.photo_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess")){
                    Intent intent=new Intent();
                    intent.putExtra("webtitle",list.get(position).getTitle());
                    // The link is the H5 link, then "&userid=" with the saved id, then "&type=1".
                    // The log line leaves out the type part.
                    intent.putExtra("web",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid")+"&type=1");
                    Log.e("onClick: ",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid"));
                    intent.setClass(mContext,WebActivity.class);
                    mContext.startActivity(intent);
                }else{
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }
            }
        });
        holder.photo_share.setOnClickListener((v) -> {
            if (SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess")){
                // The share link has no type part: it is the H5 link plus "&userid=" and the saved
                // id.
                ThreePartyShareUtils.getInstance().share(mContext,list.get(position).getTitle(),list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid"));
            }else{
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        // The labels read "tipper count" and "total income" and are followed by getMcount and
        // getMsum.
        holder.photo_person.setText("打赏人数："+instance.getMcount());
        holder.photo_all.setText("收入总额："+instance.getMsum());
        return convertView;
    }
    static class  ViewHolder {
        private ImageView photo_img;
        private ImageView photo_share;
        private ImageView photo_look;
        private ImageView photo_type;
        private SuperCheckBox cbCheck;
        private TextView photo_person;
        private TextView photo_all;
    }
}
