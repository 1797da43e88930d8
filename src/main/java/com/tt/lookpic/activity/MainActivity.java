/*
 * Main screen that shows a paged, pull-to-refresh feed of content and routes the title-bar and
 * bottom buttons to other screens, or to login when the user is not logged in. On start it loads
 * page 1 and asks the server for the latest version; if that version is newer, a dialog offers to
 * download it. A worker thread downloads the APK, and the download callbacks post numbered
 * messages to the main-thread handler, which updates one notification and starts the installer.
 * EventBus must be registered in onCreate and unregistered in onDestroy so a "LOGIN" event can
 * reload the feed.
 */
package com.tt.lookpic.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.BaseApplication;
import com.tt.lookpic.R;
import com.tt.lookpic.adapter.MainListAdapter;
import com.tt.lookpic.bean.DataEvent;
import com.tt.lookpic.net.BaseAPIRequestCallback;
import com.tt.lookpic.net.request.GetContentRequest;
import com.tt.lookpic.net.request.UpdataRequset;
import com.tt.lookpic.net.response.GetContentResponse;
import com.tt.lookpic.net.response.UpdataResponse;
import com.tt.lookpic.net.responseinstance.GetContentInstance;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.okhttp.FileDownloadCallback;
import com.tt.lookpic.okhttp.HttpRequest;
import com.tt.lookpic.tools.DevicesUtils;
import com.tt.lookpic.tools.FilesUtils;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.dialog.MyDialogListener;
import com.tt.lookpic.tools.dialog.StytledDialog;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.titlebar_right)
    ImageView titlebarRight;
    @BindView(R.id.main_photo)
    ImageView mainPhoto;
    @BindView(R.id.main_add)
    ImageView mainAdd;
    @BindView(R.id.main_wallet)
    ImageView mainWallet;
    @BindView(R.id.listview_main)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Last requested feed page; reset to 1 whenever the list is cleared, and pre-incremented
     * before each load of the next page.
     */
    private int pageNum = 1;
    /**
     * Time of the previous back press, which onKeyDown uses to detect a second press within one
     * second.
     */
    private long backKeyBetweenTime = 0;
    private MainListAdapter adapter;
    /**
     * The adapter is built on this same list, so adding or clearing entries and then calling
     * notifyDataSetChanged is what updates the view.
     */
    private List<GetContentInstance> list = new ArrayList<>();
    /**
     * Download link of the newer version, set by updata() before the dialog is shown and read when
     * the user confirms.
     */
    private String url;
    /**
     * Volatile because the UI thread replaces it while the download thread reads it in run().
     */
    private volatile MyThread myThread;
    private File apkFile;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Latest download percentage, written by the download callback and read by the handler when
     * message 3 is handled, so the handler shows whatever value is current at that moment.
     */
    private int mProgress = 0;
    /**
     * Messages handled on the main thread: 1 ends the refresh animation, 2 to 5 drive notification
     * 110 through the start, progress, failure and success stages of the download, and 5 also
     * launches the installer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    pullToRefreshListView.onRefreshComplete();
                    break;
                case 2:
                    mBuilder.setContentTitle("开始下载")
                            .setTicker("开始下载");
                    mNotificationManager.notify(110, mBuilder.build());
                    break;
                case 3:
                    setNotify(mProgress);
                    break;
                case 4:
                    mBuilder.setContentTitle("下载失败")
                            .setProgress(0, 0, false);
                    mNotificationManager.notify(110, mBuilder.build());
                    ToastUtils.show("下载失败！");
                    break;
                case 5:
                    mBuilder.setContentTitle("下载成功")
                            .setProgress(0, 0, false);
                    mNotificationManager.notify(110, mBuilder.build());
                    install(MainActivity.this, apkFile);
                    break;
            }
        }
    };
    /**
     * onFirst and onSecond are bound to the dialog's "取消" (cancel) and "确认" (confirm) buttons, in
     * the order passed in updata().
     */
    private MyDialogListener dialogListener = new MyDialogListener() {
        @Override
        public void onFirst(DialogInterface dialog) {
            //取消
            ToastUtils.show("取消下载！");
        }

        @Override
        public void onSecond(DialogInterface dialog) {
            //确定
            Log.e("onSecond: ", "确认");
            ToastUtils.show("正在下载!");
            // Stops any earlier download thread first, so only the newest thread has its reference
            // in myThread.
            if (myThread != null) {
                myThread.stopMyThread();
            }
            myThread = new MyThread(url);
            myThread.start();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initTitlebarCenter("图影转转");
        EventBus.getDefault().register(this);
        initView();
        // Loads page 1 into the empty list; updata() is independent and runs its version check at
        // the same time.
        getData(1);
        updata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            // The logged-in state shows the stored third-party avatar; otherwise the default user
            // icon is shown. This runs on every resume, so the icon changes after the user logs in
            // or out.
            initTitlebarRight2(SPUtils.getInstance(this).getString("threeparty_headimageurl"));
        } else {
            initTitlebarRight(R.mipmap.user);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataEvent event) {
        // Only the "LOGIN" message matters here: it empties the feed and reloads page 1 so the
        // content matches the new user.
        if (event.getMessage().equals("LOGIN")) {
            list.clear();
            pageNum = 1;
            getData(1);
        }
    }

    /**
     * Sends a request for 15 items of the given page and appends the result to the list. Callers
     * have to clear the list before loading page 1, or duplicates build up. Both success and
     * failure post message 1, so the pull-to-refresh spinner always stops.
     */
    private void getData(int pageNum) {
        Log.e("getData: ", "" + SPUtils.getInstance(BaseApplication.appContext).getInt("userinfo_userid"));
        new GetContentRequest(this, pageNum, 15, new BaseHttpRequestCallback<GetContentResponse>() {
            @Override
            protected void onSuccess(GetContentResponse getContentResponse) {
                super.onSuccess(getContentResponse);
                list.addAll(getContentResponse.getData());
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(1);
                // An empty page still counts as success; it only shows a "no more data" toast.
                if (getContentResponse.getData().size() == 0) {
                    ToastUtils.show("没有数据了!");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                handler.sendEmptyMessage(1);
            }

        }).doRequest();
    }


    private void initView() {
        adapter = new MainListAdapter(this, list);

        // A pull down resets to page 1 with an empty list. A pull up asks for the next page, for
        // example going from pageNum 2 to a request for page 3.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                list.clear();
                pageNum = 1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(++pageNum);
            }
        });
        // BOTH turns on the pull-down and pull-up gestures together.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        //去掉分割线
        pullToRefreshListView.getRefreshableView().setDivider(null);
        pullToRefreshListView.setAdapter(adapter);
    }

    /**
     * Each button opens its screen only when the stored login flag is set; otherwise it opens
     * LoginActivity instead.
     */
    @OnClick({R.id.titlebar_right, R.id.main_wallet, R.id.main_add, R.id.main_photo})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titlebar_right:
                if (isLogin()) {
                    startActivity(new Intent(this, UserActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_wallet:
                if (isLogin()) {
                    startActivity(new Intent(this, WalletActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_add:
                if (isLogin()) {
                    startActivity(new Intent(this, PublishActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.main_photo:
                if (isLogin()) {
                    startActivity(new Intent(this, PhotoActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit needs two back presses less than 1000 ms apart. backKeyBetweenTime starts at 0, so
        // the first press only records the time and shows the hint. The event is always consumed,
        // so the default back behaviour never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            long timeStamp = System.currentTimeMillis();
            if (timeStamp - backKeyBetweenTime < 1000)
                this.finish();
            backKeyBetweenTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出软件", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private boolean isLogin() {
        // Login state is read from the "loginscuess" flag in shared preferences, not from any
        // server check.
        return SPUtils.getInstance(BaseApplication.appContext).getBoolean("loginscuess");
    }

    private void updata() {
        new UpdataRequset(new BaseAPIRequestCallback<UpdataResponse>() {
            @Override
            protected void onSuccess(UpdataResponse updataResponse) {
                super.onSuccess(updataResponse);
                // The update is offered only when the server's version code is strictly greater
                // than the installed one; an equal code shows nothing.
                if (updataResponse.getData().getCode() > DevicesUtils.getAPPVersionCode()) {
                    url = updataResponse.getData().getLink();
                    Dialog dialog = StytledDialog.showIosAlert(MainActivity.this, "有更新了！", "更新了不少的东西哦！", "取消", "确认", "", false, false, dialogListener);
                    dialog.show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }
        }, this).doRequest();
    }

    class MyThread extends Thread {
        private String url;

        public MyThread(String url) {
            this.url = url;
        }

        /**
         * Clears the shared myThread reference before interrupting the old thread, so the old
         * thread's run(), if it has not yet passed its check, sees null and does no download.
         */
        public void stopMyThread() {
            if (myThread != null) {
                MyThread tmpThread = myThread;
                myThread = null;
                if (tmpThread != null)
                    tmpThread.interrupt();
            }
        }

        @Override
        public void run() {
            // The download proceeds only while this activity still holds a thread reference. Any
            // Throwable, including the InterruptedException thrown after an interrupt, is caught
            // and printed, so the thread ends without crashing the app.
            if (myThread != null) {
                try {
                    downloadApk(url);
                    Thread.yield();
                    if (Thread.currentThread()
                            .isInterrupted()) {
                        throw new InterruptedException(
                                "Stopped by ifInterruptedStop()");
                    }
                } catch (Throwable t) {
                    System.out
                            .println("-----------线程干掉------------"
                                    + t);
                }
            }
        }
    }




    //下载
    private void downloadApk(String url) {
        Context appContext = BaseApplication.appContext;
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder and manager are created before the file, so a file-creation failure can
        // still post message 4, whose handler uses mBuilder.
        mBuilder = new NotificationCompat.Builder(appContext);
        //通知内容
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(this, 1, new Intent(), 0))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT) // 设置该通知优先级
                .setOngoing(false)
                .setSmallIcon(R.mipmap.icon);
        //创建文件
        try {
            // The download always writes to the same "lookpic.apk", replacing the previous copy;
            // that file is then handed to install() on success.
            apkFile = FilesUtils.getInstance(appContext).creatSDFile("lookpic.apk");
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(4);
            return;
        }

        HttpRequest.download(url, apkFile, new FileDownloadCallback() {

            @Override
            public void onStart() {
                super.onStart();
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onProgress(int progress, long networkSpeed) {
                super.onProgress(progress, networkSpeed);
                Log.e("onProgress: ", "" + progress);
                mProgress = progress;
                // Only progress values that are multiples of 5 update the notification. For
                // example, 37 is skipped and 40 posts message 3, which limits how often it is
                // rebuilt.
                if (progress % 5 == 0) {
                    handler.sendEmptyMessage(3);
                }
            }


            @Override
            public void onFailure() {
                super.onFailure();
                Log.e("onFailure: ", "失败");
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onDone() {
                super.onDone();
                Log.e("onDone: ", "ok");
                handler.sendEmptyMessage(5);
            }
        });
    }

    /**
     * 安装apk文件
     *
     * @param context
     * @param uriFile
     */
    public void install(Context context, File uriFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(uriFile),
                "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Sets the notification's progress bar on a scale of 0 to 100 and re-posts notification 110
     * with the same id, so the existing notification is updated rather than a new one added.
     */
    public void setNotify(final int mProgress) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //设置通知栏显示内容
                mBuilder.setProgress(100, mProgress, false);
                //发出通知
                mNotificationManager.notify(110, mBuilder.build());
            }
        }).start();
    }

}
