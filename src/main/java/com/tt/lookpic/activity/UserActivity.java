/*
 * User-center screen that shows the stored avatar, nickname and app version, and opens a
 * sub-screen from each menu row. It logs out by deleting the WEIXIN authorization, and it checks
 * for, downloads and installs app updates. The update check saves the server's link and shows a
 * dialog only when the server's version code is newer. Confirming the dialog starts a MyThread,
 * which calls downloadApk to fetch the APK into a file. Download callbacks post numbered messages
 * to handler, which updates one notification through the shared mBuilder and mNotificationManager
 * and launches the installer when the download is done.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tt.lookpic.BaseApplication;
import com.tt.lookpic.R;
import com.tt.lookpic.bean.DataEvent;
import com.tt.lookpic.net.BaseAPIRequestCallback;
import com.tt.lookpic.net.request.UpdataRequset;
import com.tt.lookpic.net.response.UpdataResponse;
import com.tt.lookpic.okhttp.FileDownloadCallback;
import com.tt.lookpic.okhttp.HttpRequest;
import com.tt.lookpic.tools.DevicesUtils;
import com.tt.lookpic.tools.FilesUtils;
import com.tt.lookpic.tools.GlideCircleTransform;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.dialog.MyDialogListener;
import com.tt.lookpic.tools.dialog.StytledDialog;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * * 注释：用户中心
 */
public class UserActivity extends BaseActivity {


    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_photo)
    LinearLayout userPhoto;
    @BindView(R.id.user_wallet)
    LinearLayout userWallet;
    @BindView(R.id.user_yijian)
    LinearLayout userYijian;
    @BindView(R.id.user_about)
    LinearLayout userAbout;
    @BindView(R.id.user_zhinan)
    LinearLayout userZhinan;
    @BindView(R.id.user_shengming)
    LinearLayout userShengming;
    @BindView(R.id.user_updata)
    LinearLayout userUpdata;
    @BindView(R.id.user_verson)
    TextView userVerson;
    @BindView(R.id.user_btn)
    Button userBtn;

    /**
     * Both are obtained in onCreate from the application context; spUtils is where the auth
     * callbacks write the login flag.
     */
    private UMShareAPI umShareAPI = null;
    private SPUtils spUtils = null;
    private File apkFile; // 下载apk文件
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Latest percentage from the download; the progress callback writes it and the handler reads
     * it when it handles message 3.
     */
    private int mProgress = 0; // 下载进度
    /**
     * Download link from the latest update response, read when the user confirms the update
     * dialog.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uesr);
        ButterKnife.bind(this);
        initTitlebarCenter("用户中心");
        initTitlebarLeft(R.mipmap.icon_left_back);
        umShareAPI = UMShareAPI.get(BaseApplication.appContext);
        spUtils = SPUtils.getInstance(BaseApplication.appContext);
        initView();
    }

    //初始化界面
    private void initView() {
        // The avatar URL and the nickname are both read from SPUtils preferences; the version text
        // comes from DevicesUtils.
        Glide.with(this).load(SPUtils.getInstance(this).getString("threeparty_headimageurl")).transform(new GlideCircleTransform(this)).into(userIcon);
        userName.setText(SPUtils.getInstance(this).getString("threeparty_usernickname"));
        userVerson.setText(DevicesUtils.getAPPVersion());
    }


    /**
     * A single handler for all rows, dispatched by view id; update and logout are the only rows
     * that do more than open a screen.
     */
    @OnClick({R.id.titlebar_left, R.id.user_photo, R.id.user_wallet, R.id.user_yijian, R.id.user_about, R.id.user_zhinan, R.id.user_shengming, R.id.user_updata, R.id.user_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            case R.id.user_photo://我的作品
                startActivity(new Intent(UserActivity.this, PhotoActivity.class));

                break;
            case R.id.user_wallet://我的钱包
                startActivity(new Intent(UserActivity.this, WalletActivity.class));

                break;
            case R.id.user_yijian://意见反馈
                startActivity(new Intent(UserActivity.this, FeedBackActivity.class));

                break;
            case R.id.user_about://关于我们
                startActivity(new Intent(UserActivity.this, AboutActivity.class));

                break;
            case R.id.user_zhinan://配图指南
                startActivity(new Intent(UserActivity.this, HandbookActivity.class));

                break;
            case R.id.user_shengming://相册声明
                startActivity(new Intent(UserActivity.this, NoteBookActivity.class));
                break;
            case R.id.user_updata://版本更新
                updata();
                break;
            case R.id.user_btn://退出登录
                // Nothing is cleared here; the login flag, the event and finish all happen in
                // umdelAuthListener once the deletion reports back.
                umShareAPI.deleteOauth(UserActivity.this, SHARE_MEDIA.WEIXIN, umdelAuthListener);
                break;
        }
    }

    //删除授权回调
    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            spUtils.putBoolean("loginscuess", false);
            // EventBus subscribers to DataEvent receive the LOGIN message and can react to the
            // logout.
            EventBus.getDefault().post(new DataEvent("LOGIN"));
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            spUtils.putBoolean("loginscuess", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            spUtils.putBoolean("loginscuess", false);
        }
    };

    //版本更新
    private void updata() {
        // The activity is passed as the request's context; a failure only reaches the base
        // callback, and the user gets no message.
        UpdataRequset request = new UpdataRequset(new BaseAPIRequestCallback<UpdataResponse>() {
            @Override
            protected void onSuccess(UpdataResponse response) {
                super.onSuccess(response);
                // An update is offered only when the server code is strictly greater: server 5
                // against installed 4 shows the dialog, while 4 against 4 shows the up-to-date
                // toast.
                if (response.getData().getCode() > DevicesUtils.getAPPVersionCode()) {
                    // Saved to the field because the download starts later, from the dialog
                    // listener, and reads it there.
                    url = response.getData().getLink();
                    // Of the two buttons, only the second (onSecond in dialogListener) does
                    // anything.
                    Dialog dialog = StytledDialog.showIosAlert(UserActivity.this, "有更新了！", "更新了不少的东西哦！", "取消", "确认", "", false, false, dialogListener);
                    dialog.show();
                } else {
                    ToastUtils.show("已经是最新版本啦！");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }
        }, this);
        request.doRequest();
    }

    /**
     * Runs one APK download for the url it was given; it proceeds only while the activity's
     * myThread field is non-null.
     */
    class MyThread extends Thread {
        private String url;

        public MyThread(String url) {
            this.url = url;
        }

        /**
         * Clears the shared myThread field before interrupting the thread it held, so run() in a
         * thread that has not started yet sees null and skips the download.
         */
        public void stopMyThread() {
            MyThread tmpThread = myThread;
            myThread = null;
            if (tmpThread != null) {
                tmpThread.interrupt();
            }

        }

        public void run() {
            // If myThread was cleared before this thread ran, nothing is downloaded.
            if (myThread != null) {
                try {
                    downloadApk(url);
                    // After downloadApk returns, an interrupt is turned into an
                    // InterruptedException; the catch only prints it, and any other Throwable from
                    // the download is handled the same way.
                    Thread.yield();
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException("Stopped by ifInterruptedStop()");
                    }
                } catch (final Throwable t) {
                    System.out.println("-----------线程干掉------------" + t);
                }
            }

        }
    }

    /**
     * volatile because the dialog listener writes it on the UI thread while MyThread.run and
     * stopMyThread read and clear it on other threads.
     */
    private volatile MyThread myThread;


    private MyDialogListener dialogListener = new MyDialogListener() {
        @Override
        public void onFirst(DialogInterface dialog) {
        }

        // Confirm: stops any earlier download thread, then starts a new one with the url saved
        // from the update response.
        @Override
        public void onSecond(DialogInterface dialog) {
            Log.e("onSecond: ", "确认");
            if (myThread != null) {
                myThread.stopMyThread();
            }
            myThread = new MyThread(url);
            myThread.start();
        }
    };

    //下载
    private void downloadApk(String url) {

        //创建通知栏管理工具
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //实例化通知栏构造器
        mBuilder = new NotificationCompat.Builder(BaseApplication.appContext);
        //获取PendingIntent
        Intent mIntent = new Intent();
        PendingIntent mContentIntent = PendingIntent.getActivity(this, 1, mIntent, 0);
        //设置通知栏属性
        mBuilder.setWhen(System.currentTimeMillis())//获取时间
                .setContentIntent(mContentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)//设置通知的优先级
                .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setSmallIcon(R.mipmap.icon);//设置通知的图标


        // If the target file cannot be created, message 4 marks the notification as failed and no
        // download request is made.
        try {
            apkFile = FilesUtils.getInstance(BaseApplication.appContext).creatSDFile("lookpic.apk");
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
                // Progress messages are sent only on multiples of 5, so 3 is skipped while 5, 10
                // and 100 are sent, which limits notification updates.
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

    //接收下载消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes come from downloadApk: 2 start, 3 progress, 4 failure, 5 done. Every case
            // posts under the same notification id, so each update replaces the previous one.
            switch (msg.what) {
                case 2:
                    mBuilder.setContentTitle("开始下载").setTicker("开始下载");
                    mNotificationManager.notify(110, mBuilder.build());
                    break;
                case 3:
                    setNotify(mProgress);
                    break;
                case 4:
                    // setProgress(0, 0, false) removes the progress bar from the notification.
                    mBuilder.setContentTitle("下载失败").setProgress(0, 0, false);
                    mNotificationManager.notify(110, mBuilder.build());
                    break;
                case 5:
                    mBuilder.setContentTitle("下载成功").setProgress(0, 0, false);
                    mNotificationManager.notify(110, mBuilder.build());
                    // apkFile was set in downloadApk before the download request was made.
                    install(UserActivity.this, apkFile);
                    break;
            }
        }
    };

    //安装程序
    public void install(Context context, File uriFile) {

        // Opens the file with the package-archive MIME type so the system installer handles it;
        // NEW_TASK lets the start succeed even when the given context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(uriFile),
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    //设置通知进度
    public void setNotify(final int progress) {
        //注意：这里更新进度条，我们不能每次更新进度条都new出一个Builder对象来，否则在某些rom上系统会分配一个新的id来显示通知，这样会出现重复通知的问题。
        //开启新的线程来更新进度条
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bar's maximum is 100, so progress is shown as a percentage of the download.
                mBuilder.setProgress(100, progress, false);
                mNotificationManager.notify(110, mBuilder.build());
            }
        }).start();

    }
}
