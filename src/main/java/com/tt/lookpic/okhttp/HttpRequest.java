/*
 * Sends HTTP calls through the shared OkHttpFinal client. post merges the configured common fields
 * with the caller's fields, chooses a form or multipart body, enqueues the call and turns each
 * outcome into one callback. OkHttp answers on its worker threads, so every callback, including
 * upload and download progress, is posted to the main thread through runOnMain. Failure codes are
 * -1 for network errors, -2 for unparseable or null data, and the HTTP status for non-2xx replies.
 * download streams a GET reply into a file.
 */
package com.tt.lookpic.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 网络请求：表单 post（带文件时为 multipart，回调上传进度）和文件下载，回调都切回主线程
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";

    /**
     * @param files 为空时发普通表单，否则 multipart，每个文件都放在字段 file 里
     */
    public static void post(HttpCycleContext httpCycleContext, String url, List<Part> params, List<File> files,
                            BaseHttpRequestCallback callback) {
        executeRequest(Method.POST, httpCycleContext, url, params, files, callback);
    }

    private static void executeRequest(Method method, HttpCycleContext httpCycleContext, String url, List<Part> params,
                                       List<File> files, final BaseHttpRequestCallback callback) {
        OkHttpFinalConfiguration configuration = OkHttpFinal.getInstance().getConfiguration();
        // Common fields go in first, then the caller's fields; a key present in both is sent
        // twice, not replaced.
        List<Part> all = new ArrayList<>();
        if (configuration.commenParams != null) all.addAll(configuration.commenParams);
        if (params != null) all.addAll(params);
        RequestBody body;
        // With no files a plain form body is used and no progress wrapper is made, so onProgress
        // never fires for such posts.
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Part part : all) form.add(part.getKey(), part.getValue());
            body = form.build();
        } else {
            //charset 让服务器按 UTF-8 读中文字段
            MultipartBody.Builder multipart = new MultipartBody.Builder()
                    .setType(MediaType.get("multipart/form-data; charset=utf-8"));
            for (Part part : all) multipart.addFormDataPart(part.getKey(), part.getValue());
            for (File file : files) {
                // Every file shares the field name file and keeps its own file name; the
                // octet-stream type is sent whatever the content is.
                multipart.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            }
            // Progress is computed on the thread writing the body and re-posted to the main thread
            // here.
            body = new ProgressRequestBody(multipart.build(), new ProgressCallback() {
                @Override
                public void updateProgress(final int progress, final long networkSpeed, final boolean done) {
                    runOnMain(() -> callback.onProgress(progress, networkSpeed, done));
                }
            });
        }
        Request.Builder builder = new Request.Builder().url(url).method(method.name(), body);
        if (httpCycleContext != null) builder.tag(httpCycleContext.getHttpTaskKey());
        // headers() replaces any headers already on the builder; none are set before this, so only
        // the common headers are sent.
        if (configuration.commenHeaders != null) builder.headers(configuration.commenHeaders);
        if (Constants.DEBUG) Log.d(TAG, method + " " + url);
        OkHttpFinal.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null on.
                failure(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check because error replies are also
                // searched for a message.
                String text = response.body().string();
                if (Constants.DEBUG) Log.d(TAG, response.code() + " " + text);
                // For a non-2xx reply the HTTP reason phrase is the default message. A JSON
                // "message" field in the body replaces it, and body text that is not a JSON object
                // is ignored.
                if (!response.isSuccessful()) {
                    String msg = response.message();
                    try {
                        JSONObject json = JSON.parseObject(text);
                        if (json != null && json.getString("message") != null) msg = json.getString("message");
                    } catch (RuntimeException ignored) {
                    }
                    failure(callback, response.code(), msg);
                    return;
                }
                final Object result;
                try {
                    // A callback typed String gets the raw text; any other type is bound by
                    // fastjson, and a parse error becomes code -2.
                    result = callback.type == String.class ? text : JSON.parseObject(text, callback.type);
                } catch (RuntimeException e) {
                    failure(callback, -2, "数据解析失败：" + e.getMessage());
                    return;
                }
                // A null parse result is also reported as -2, so onSuccess never receives null.
                if (result == null) {
                    failure(callback, -2, "数据为空");
                    return;
                }
                runOnMain(() -> callback.onSuccess(result));
            }
        });
    }

    /**
     * 下载到 target，进度为百分比和每秒字节数
     */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        // onStart is queued on the main thread before the call is enqueued, so it runs ahead of
        // any progress.
        runOnMain(callback::onStart);
        Request request = new Request.Builder().url(url).build();
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnMain(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response, stream and file are closed by try-with-resources. The file is
                // opened before the status check, so a failed reply still leaves target created,
                // possibly empty.
                try (Response r = response; InputStream in = r.body().byteStream();
                     OutputStream out = new FileOutputStream(target)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long total = r.body().contentLength(), done = 0, start = System.currentTimeMillis();
                    int last = -1;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // With an unknown length (-1) progress stays 0, so only one progress call
                        // is made. Otherwise, for a 2,000,000-byte body, 20,000 bytes written
                        // gives 1.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            // Bytes per second since start; Math.max avoids dividing by zero in
                            // the first millisecond. For example, 500,000 bytes after 250 ms gives
                            // 2,000,000.
                            final long speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            runOnMain(() -> callback.onProgress(progress, speed));
                        }
                    }
                    runOnMain(callback::onDone);
                } catch (IOException | RuntimeException e) {
                    // Runtime errors are caught as well, so any failure in this block ends in
                    // onFailure instead of escaping on the worker thread.
                    runOnMain(callback::onFailure);
                }
            }
        });
    }

    private static void failure(final BaseHttpRequestCallback callback, final int code, final String msg) {
        runOnMain(() -> callback.onFailure(code, msg));
    }

    private static void runOnMain(Runnable runnable) {
        // Makes a new main-looper Handler for each call. post always queues, so even a call made
        // on the main thread runs later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 写出请求体时统计已写字节，百分比变化时回调
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback progressCallback;

        ProgressRequestBody(RequestBody body, ProgressCallback progressCallback) {
            this.body = body;
            this.progressCallback = progressCallback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A fresh counting sink is made for every writeTo, so a retried upload starts its
            // counts from zero.
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int last = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counting happens after the delegate write, so progress reflects bytes
                    // already handed on; done is true only when written equals the known total.
                    super.write(source, byteCount);
                    written += byteCount;
                    // Example: with a total of 1,000,000, progress is 1 after 10,000 bytes; an
                    // unknown length (-1) keeps it at 0.
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        long speed = written * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        progressCallback.updateProgress(progress, speed, written == total);
                    }
                }
            });
            body.writeTo(counting);
            // flush pushes the last buffered bytes through the counting sink, which also produces
            // the final progress call with done set.
            counting.flush();
        }
    }
}
