/*
 * Process-wide startup. onCreate first stores the application in static fields, then sets up the
 * Umeng login/share SDK with its QQ Zone and Weixin keys, then the OkHttpFinal client, and last
 * TuSdk. Other classes reach the context through appContext or getInstance(), which only hold
 * values once onCreate has run.
 */
package com.tt.lookpic;

import android.app.Application;
import android.content.Context;

import com.tt.lookpic.okhttp.Constants;
import com.tt.lookpic.okhttp.OkHttpFinal;
import com.tt.lookpic.okhttp.OkHttpFinalConfiguration;
import com.tt.lookpic.okhttp.Part;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

import org.lasque.tusdk.core.TuSdk;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static Context appContext;
    private static String TAG=BaseApplication.class.getSimpleName();
    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned first, so getInstance() and appContext are non-null for everything
        // later in onCreate.
        instance=this;
        appContext=getApplicationContext();
        initUmeng();
        initOkhttp();
        TuSdk.init(getApplicationContext(), "YOUR_TUSDK_APP_KEY");//TUSdk appkey
    }

    /**
     * Builds a configuration with no common parameters, an empty header set and no interceptors,
     * plus the shared timeout and debug mode. It then hands that configuration to the OkHttpFinal
     * singleton.
     */
    private void initOkhttp() {
        List<Part> commonParams = new ArrayList<>();//公共请求参数
        Headers commonHeaders = new Headers.Builder().build();             //公共请求Header参数
        List<Interceptor> interceptorList = new ArrayList<>();             //添加拦截器
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder()
                .setCommenParams(commonParams)
                .setCommenHeaders(commonHeaders)
                .setTimeout(Constants.REQ_TIMEOUT)
                .setInterceptors(interceptorList)
                .setDebug(true);
        OkHttpFinal.getInstance().init(builder.build());
    }

    private void initUmeng() {
        UMShareAPI.get(this);//初始化登录分享
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
    }


    public static BaseApplication getInstance() {
        return instance;
    }
}
