/*
 * Grid of the logged-in user's own photos, loaded 20 at a time by user id, with pull-down refresh
 * and pull-up paging. The title-bar right button switches the adapter into check mode ("管理",
 * manage) and, when pressed again as "删除" (delete), sends the ids of the checked items to the
 * server. Once deletion succeeds or fails, check mode ends and the label returns to "管理".
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tt.lookpic.R;
import com.tt.lookpic.adapter.PhotoGridAdapter;
import com.tt.lookpic.net.BaseAPIRequestCallback;
import com.tt.lookpic.net.request.DeleteRequest;
import com.tt.lookpic.net.request.GetUserPhoto;
import com.tt.lookpic.net.response.DeleteResponse;
import com.tt.lookpic.net.response.GetUserPhotoResponse;
import com.tt.lookpic.net.responseinstance.UserPhotoInstance;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.titlebar_right)
    TextView titlebarRight;
    @BindView(R.id.gridview_photo)
    PullToRefreshGridView gridviewPhoto;
    private int pageNum = 1;
    private List<UserPhotoInstance> list = new ArrayList<>();
    /**
     * The adapter shares this list, so changing the list and then notifying the adapter refreshes
     * the grid.
     */
    private PhotoGridAdapter adapter = new PhotoGridAdapter(this, list);
    private int[] checked;
    private List<UserPhotoInstance> checkList = new ArrayList<>();
    private List<UserPhotoInstance> uncheckList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    gridviewPhoto.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * initView must run before getData so the adapter and refresh listener exist when the first
     * page arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        initView();
        getData(1);
    }

    private void initView() {
        gridviewPhoto.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageNum = 1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageNum++;
                getData(pageNum);
            }
        });
        gridviewPhoto.setMode(PullToRefreshBase.Mode.BOTH);
        gridviewPhoto.getRefreshableView().setNumColumns(3);
        gridviewPhoto.getRefreshableView().setVerticalSpacing(20);
        gridviewPhoto.getRefreshableView().setHorizontalSpacing(20);
        gridviewPhoto.setAdapter(adapter);

    }

    /**
     * The callback uses the page number it was called with. Page 1 replaces the list, and any
     * other page is appended. On failure the field is set one below that page, so the next pull up
     * asks for the same page again; for example, a failed page 3 sets pageNum to 2.
     */
    private void getData(int pageNum) {
        new GetUserPhoto(this, SPUtils.getInstance(this).getInt("userinfo_userid"), pageNum, 20, new BaseAPIRequestCallback<GetUserPhotoResponse>() {
            @Override
            protected void onSuccess(GetUserPhotoResponse getUserPhotoResponse) {
                super.onSuccess(getUserPhotoResponse);
                if (pageNum == 1) {
                    list.clear();
                }
                list.addAll(getUserPhotoResponse.getData());
                // The toast appears only when the whole list is empty, not when a later page comes
                // back empty.
                if (list.size() == 0) {
                    ToastUtils.show("没有数据了！");
                }
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                PhotoActivity.this.pageNum = pageNum - 1;
                handler.sendEmptyMessage(1);
            }
        }).doRequest();
    }

    @OnClick({R.id.titlebar_left, R.id.titlebar_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            case R.id.titlebar_right:
                // The button's text is the mode state: "管理" turns on checkboxes and relabels it
                // "删除"; "删除" deletes the checked items.
                if (titlebarRight.getText().toString().equals("管理")) {
                    adapter.setCheck(true);
                    adapter.notifyDataSetChanged();
                    titlebarRight.setText("删除");
                } else if (titlebarRight.getText().toString().equals("删除")) {
                    getChecked();
                }
                break;
        }
    }

    /**
     * Collects the checked items and joins their content ids with commas and no trailing comma,
     * for example ids 3, 7 and 9 become "3,7,9", then sends that string in one delete request.
     */
    private void getChecked() {
        StringBuffer sb = new StringBuffer();
        checkList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checkList.add(list.get(i));
            }
        }
        for (int i = 0; i < checkList.size(); i++) {
            if (i == checkList.size() - 1) {
                sb.append(checkList.get(i).getContentid());
            } else {
                sb.append(checkList.get(i).getContentid() + ",");
            }
        }
        Log.e("onSuccess: ", sb.toString());
        Log.e("onSuccess: ", "" + list.size());
        new DeleteRequest(this, sb.toString(), new BaseHttpRequestCallback<DeleteResponse>() {
            @Override
            protected void onSuccess(DeleteResponse deleteResponse) {
                super.onSuccess(deleteResponse);
                // Only a message of exactly "ok" removes the checked items locally and leaves
                // check mode. Any other reply leaves the list and the "删除" label as they are.
                if (deleteResponse.getMessage().equals("ok")) {
                    list.removeAll(checkList);
                    adapter.setCheck(false);
                    adapter.notifyDataSetChanged();
                    titlebarRight.setText("管理");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                ToastUtils.show("删除失败！");
                adapter.setCheck(false);
                adapter.notifyDataSetChanged();
                titlebarRight.setText("管理");
            }
        }).doRequest();
    }
}
