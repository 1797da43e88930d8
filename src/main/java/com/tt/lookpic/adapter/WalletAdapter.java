/*
 * Fills a list of wallet records, one row per entry, setting the title, amount and time text from
 * each record. Rows are recycled with a holder kept in the view's tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.tt.lookpic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tt.lookpic.R;
import com.tt.lookpic.net.responseinstance.WalletInstance;

import java.util.List;

/**
 * 钱包明细列表：标题、金额、时间
 * 在 Activity 的字段初始化时创建，构造时不用 context，布局从 parent 取
 */
public class WalletAdapter extends BaseAdapter {
    /**
     * Held by reference: changes to this list appear after notifyDataSetChanged, and a null list
     * fails on the first getCount().
     */
    private List<WalletInstance.walletlist> list;

    public WalletAdapter(Context context, List<WalletInstance.walletlist> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item_layout, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.wallet_item_title);
            holder.money = (TextView) convertView.findViewById(R.id.wallet_item_money);
            holder.time = (TextView) convertView.findViewById(R.id.wallet_item_time);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set at inflation, because every row is
            // created in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        WalletInstance.walletlist item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.money.setText(item.getMoney());
        holder.time.setText(item.getTime());
        return convertView;
    }

    /**
     * Caches the three text views of one row.
     */
    static class ViewHolder {
        TextView title;
        TextView money;
        TextView time;
    }
}
