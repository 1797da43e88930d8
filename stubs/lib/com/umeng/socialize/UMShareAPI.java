// Stand-in for UMShareAPI of the Umeng social SDK (WeChat sign-in; no registry serves it, and the
// service is not rebuilt). Sign-in answers with the account a test or the run itself sets through
// setAccount; the app never sets one. Listener calls are posted to the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static Map<String, String> account;
    private boolean authorized;

    /**
     * Sets the signed-in WeChat account (keys: gender, iconurl, name, unionid, openid); null clears it.
     */
    public static void setAccount(Map<String, String> profile) {
        account = profile == null ? null : new HashMap<>(profile);
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = account;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new IllegalStateException("no account signed in"));
                    return;
                }
                authorized = true;
                Map<String, String> auth = new HashMap<>();
                auth.put("openid", profile.get("openid"));
                auth.put("unionid", profile.get("unionid"));
                listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, auth);
            }
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = account;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                // 先要 doOauthVerify 授权，deleteOauth 之后要重新授权
                if (profile == null || !authorized) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("no account signed in"));
                } else {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(profile));
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
