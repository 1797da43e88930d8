/*
 * Weixin login screen. Tapping the login image starts a Umeng OAuth request, and umAuthListener
 * receives the authorize result. The listener then asks for the platform profile, passing itself
 * again as the listener. It stores the profile fields and a numeric gender in SharedPreferences
 * and calls login(). login() sends a LoginRequest; on an "ok" reply it stores the user id and a
 * logged-in flag, posts a LOGIN DataEvent on EventBus, and opens MainActivity.
 */
package com.tt.lookpic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.BaseApplication;
import com.tt.lookpic.R;
import com.tt.lookpic.bean.DataEvent;
import com.tt.lookpic.net.BaseAPIRequestCallback;
import com.tt.lookpic.net.request.LoginRequest;
import com.tt.lookpic.net.response.LoginResponse;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 图影图片编辑软件
 * 登陆Activity
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login)
    ImageView login;
    @BindView(R.id.login_shouce)
    TextView loginShouce;


    /**
     * Both are created from the application context in onCreate and reused by the listener
     * callbacks.
     */
    private UMShareAPI umShareAPI = null;
    private SPUtils spUtils = null;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        umShareAPI = UMShareAPI.get(BaseApplication.appContext);
        spUtils = SPUtils.getInstance(BaseApplication.appContext);
    }

    @OnClick(R.id.login)
    public void onClick() {
        // The result comes back through umAuthListener: onComplete with ACTION_AUTHORIZE on
        // success, or a toast from onError or onCancel.
        umShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    @OnClick(R.id.login_shouce)
    public void click() {
        startActivity(new Intent(this, NoteBookActivity.class));
    }

    private void login() {
        // This runs only after onComplete has saved the threeparty_* profile values.
        new LoginRequest(LoginActivity.this, new BaseAPIRequestCallback<LoginResponse>() {

            @Override
            protected void onSuccess(LoginResponse loginResponse) {
                super.onSuccess(loginResponse);
                if (loginResponse.getMessage().equals("ok")) {

                    // The id saved here is the "userinfo_userid" that CashActivity reads for
                    // withdrawals.
                    SPUtils.getInstance(BaseApplication.appContext).putInt("userinfo_userid", loginResponse.getData().getUserid());
                    SPUtils.getInstance(BaseApplication.appContext).putBoolean("loginscuess", true);
                    // Posted before this screen finishes, so any subscriber already registered
                    // hears about the login.
                    EventBus.getDefault().post(new DataEvent("LOGIN"));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                    // Called right after finish(), so the zoom animations replace the default exit
                    // transition.
                    overridePendingTransition(R.anim.activity_zoomin, R.anim.activity_zoomout);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

            }
        }).doRequest();

    }


    /**
     * 友盟
     **/
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (action) {
                case UMAuthListener.ACTION_AUTHORIZE://授权
                    //获取相关授权信息
                    umShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
                    break;

                case UMAuthListener.ACTION_GET_PROFILE://获取用户资料openid
                    // A null profile clears the logged-in flag and stops there; no login request
                    // is sent.
                    if (data == null) {
                        //没有获取到资料
                        spUtils.putBoolean("loginscuess", false);

                    } else {
                        // Other platforms fall through without saving anything or logging in.
                        if (platform == SHARE_MEDIA.WEIXIN) {
                                // Each data.get(...).toString() throws if its key is absent, so
                                // the profile must contain gender, iconurl, name, unionid and
                                // openid.
                                String str = data.get("gender").toString();
                            // 男 maps to 1 and 女 to 0. A number is kept; any other value (empty or
                            // unknown) is stored as 0, what an unset gender reads back as.
                            if ("男".equals(str)) {
                                str = "1";
                            } else if ("女".equals(str)) {
                                str = "0";
                            } else if (!str.matches("\\d+")) {
                                str = "0";
                            }
                            spUtils.putString("threeparty_headimageurl", data.get("iconurl").toString());
                            spUtils.putString("threeparty_usernickname", data.get("name").toString());
                            spUtils.putString("threeparty_userunionid", data.get("unionid").toString());
                            spUtils.putString("threeparty_useropenid", data.get("openid").toString());
                            // After the mapping above str holds only digits, so parseInt succeeds
                            // unless the number is too large for an int.
                            spUtils.putInt("threeparty_usergender", Integer.parseInt(str));
                            login();

                        }


                    }

                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.show("授权取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, which needs it to deliver the Weixin authorization
        // outcome to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
