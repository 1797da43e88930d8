/*
 * Keeps one process-wide instance that holds the OkHttpClient and its configuration, and
 * HttpRequest reads both. init must run before any request, since both getters return null until
 * then.
 */
package com.tt.lookpic.okhttp;

import com.tt.lookpic.okhttp.https.SkirtHttpsHostnameVerifier;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 全局唯一的 OkHttpClient，BaseApplication 里 init 一次
 */
public class OkHttpFinal {
    private static OkHttpFinal okHttpFinal;
    private OkHttpClient okHttpClient;
    private OkHttpFinalConfiguration configuration;

    /**
     * synchronized so that two first callers on different threads cannot each create an instance.
     */
    public static synchronized OkHttpFinal getInstance() {
        if (okHttpFinal == null) {
            okHttpFinal = new OkHttpFinal();
        }
        return okHttpFinal;
    }

    /**
     * Each call replaces both the configuration and the client; calls already enqueued keep the
     * client they were made on.
     */
    public synchronized void init(OkHttpFinalConfiguration configuration) {
        this.configuration = configuration;
        // A timeout of 0 or less falls back to Constants.REQ_TIMEOUT. The one value, in
        // milliseconds, is used for connect, read and write.
        long timeout = configuration.timeout > 0 ? configuration.timeout : Constants.REQ_TIMEOUT;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new SkirtHttpsHostnameVerifier());
        if (configuration.interceptors != null) {
            // Interceptors are added in list order as application interceptors.
            for (Interceptor interceptor : configuration.interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        okHttpClient = builder.build();
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    OkHttpFinalConfiguration getConfiguration() {
        return configuration;
    }
}
