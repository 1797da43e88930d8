/*
 * Holds the settings collected by its Builder. The fields are package-private, so OkHttpFinal and
 * HttpRequest read them directly, and any that were never set stay null or 0.
 */
package com.tt.lookpic.okhttp;

import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

/**
 * OkHttpFinal 的配置：公共参数、公共Header、超时、拦截器
 */
public class OkHttpFinalConfiguration {
    List<Part> commenParams;
    Headers commenHeaders;
    long timeout;
    List<Interceptor> interceptors;

    /**
     * The builder's references are taken as they are, so a common-params list changed after
     * build() is seen by later requests.
     */
    private OkHttpFinalConfiguration(Builder builder) {
        commenParams = builder.commenParams;
        commenHeaders = builder.commenHeaders;
        timeout = builder.timeout;
        interceptors = builder.interceptors;
    }

    public static class Builder {
        private List<Part> commenParams;
        private Headers commenHeaders;
        private long timeout;
        private List<Interceptor> interceptors;

        public Builder setCommenParams(List<Part> params) {
            commenParams = params;
            return this;
        }

        public Builder setCommenHeaders(Headers headers) {
            commenHeaders = headers;
            return this;
        }

        //毫秒
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Writes the global Constants.DEBUG at once instead of storing a field, so it takes effect
         * even if build() or init is never called.
         */
        public Builder setDebug(boolean debug) {
            Constants.DEBUG = debug;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
