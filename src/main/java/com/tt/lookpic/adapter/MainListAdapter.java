/*
 * BaseAdapter for the main content list. Each row shows a cover image, a title and a type icon,
 * and it reacts to taps on share, on view and on the whole row. The cover is blurred or shown
 * plainly depending on the item's paystate. Each tap first checks the saved login flag. A
 * signed-in user shares or opens the item's H5 link with the saved user id appended, and anyone
 * else is sent to LoginActivity. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.tt.lookpic.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tt.lookpic.BaseApplication;
import com.tt.lookpic.R;
import com.tt.lookpic.activity.LoginActivity;
import com.tt.lookpic.activity.WebActivity;
import com.tt.lookpic.net.responseinstance.GetContentInstance;
import com.tt.lookpic.tools.ThreePartyShareUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MainListAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetContentInstance> list;

    public MainListAdapter(Context mContext, List<GetContentInstance> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Keeps a shallow copy of the given list, so later changes to the caller's list do not show
     * here until this method is called again. A null argument is ignored and the current rows
     * stay.
     */
    public void setContentList(ArrayList<GetContentInstance> contentList) {
        if (contentList != null) {
            ArrayList<GetContentInstance> clone = (ArrayList<GetContentInstance>) contentList.clone();
            list = clone;
            notifyDataSetChanged();
        }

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
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views are looked up once. A reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_layout, parent,
                    false);
            holder = new ViewHolder();
            holder.main_img = (ImageView) convertView.findViewById(R.id.main_img);
            holder.main_title = (TextView) convertView.findViewById(R.id.main_title);
            holder.main_share = (ImageView) convertView.findViewById(R.id.main_share);
            holder.main_look = (ImageView) convertView.findViewById(R.id.main_look);
            holder.main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout);
            holder.main_type = (ImageView) convertView.findViewById(R.id.main_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetContentInstance contentInstance = list.get(position);
        // paystate 1 loads the image blurred (radius 35, sampling 3), and 2 loads it plainly; both
        // use icon_mr as the placeholder and error image. Any other value loads nothing into the
        // image.
        if (contentInstance.getPaystate()==1){
            Glide.with(mContext).load(contentInstance.getLink()).bitmapTransform(
                    new BlurTransformation(mContext, 35,3)).error(R.mipmap.icon_mr).placeholder(R.mipmap.icon_mr).into(holder.main_img);
        }else if(contentInstance.getPaystate()==2){
            Glide.with(mContext).load(contentInstance.getLink()).placeholder(R.mipmap.icon_mr).error(R.mipmap.icon_mr).into(holder.main_img);
        }
        holder.main_title.setText(contentInstance.getTitle());
        // Type 1 shows the image icon and type 2 the video icon. Other values leave the icon from
        // the row's last use.
        if (contentInstance.getType() == 1) {
            holder.main_type.setImageResource(R.mipmap.icon_img);
        } else if (contentInstance.getType() == 2) {
            holder.main_type.setImageResource(R.mipmap.icon_video);
        }
        // The lambda reads list.get(position) when tapped, from whatever list the adapter holds at
        // that moment. The shared link is the H5 link with "&userid=" and the saved id appended;
        // for user id 12 that is the link followed by "&userid=12".
        holder.main_share.setOnClickListener((v) -> {
            if (SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess")){
                ThreePartyShareUtils.getInstance().share(mContext,list.get(position).getTitle(),list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid"));
            }else{
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        holder.main_look.setOnClickListener((v) -> {
            if (SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess")){
                Intent intent=new Intent();
                intent.putExtra("webtitle",list.get(position).getTitle());
                // The view link adds "&type=1" after the user id, which the share link does not.
                // The logged text leaves that part out.
                intent.putExtra("web",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid")+"&type=1");
                Log.e("onClick: ",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid"));
                intent.setClass(mContext,WebActivity.class);
                mContext.startActivity(intent);
            }else{
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        // A tap anywhere on the row opens the same page as the view button.
        holder.main_layout.setOnClickListener((v) -> {
            if (SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess")){
                Intent intent=new Intent();
                intent.putExtra("webtitle",list.get(position).getTitle());
                intent.putExtra("web",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid")+"&type=1");
                Log.e("onClick: ",list.get(position).getH5link()+"&userid="+ SPUtils.getInstance(mContext).getInt("userinfo_userid"));
                intent.setClass(mContext,WebActivity.class);
                mContext.startActivity(intent);
            }else{
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        private ImageView main_type;
        private LinearLayout main_layout;
        private ImageView main_img;
        private TextView main_title;
        private ImageView main_share;
        private ImageView main_look;
    }
}
