/*
 * Calls HttpRequest against the local server and against a throwaway JDK HttpServer. It checks
 * that each callback type receives the body in its own form. It also checks that HTTP errors,
 * unparsable bodies, an unreachable server and a failed download all reach the failure callbacks.
 * Callbacks write into a one-slot array, which the helper clears before each request and polls
 * until it is filled.
 */
package com.tt.lookpic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.tt.lookpic.activity.MainActivity;
import com.tt.lookpic.net.request.DeleteRequest;
import com.tt.lookpic.net.response.DeleteResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.okhttp.FileDownloadCallback;
import com.tt.lookpic.okhttp.HttpRequest;
import com.tt.lookpic.okhttp.JsonArrayHttpRequestCallback;
import com.tt.lookpic.okhttp.JsonObjectHttpRequestCallback;
import com.tt.lookpic.okhttp.StringHttpRequestCallback;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 网络层：String / JSONObject / JSONArray 回调，HTTP 错误、解析失败、连不上、下载失败 */
public class HttpLayerTest extends AppTest {
    private static final String URL = "http://127.0.0.1:8765/";
    /**
     * Shared result slot: a non-null value means a callback has fired.
     */
    private final Object[] result = new Object[1];

    private void post(String url, BaseHttpRequestCallback<?> callback) {
        result[0] = null;
        HttpRequest.post(null, url, null, null, callback);
        // If the callback never fires, the idleUntil timeout fails the test.
        idleUntil(() -> result[0] != null);
    }

    @Test
    public void callbacksGetTheBodyAsTheirType() throws Exception {
        post(URL + "update", new StringHttpRequestCallback() {
            @Override
            protected void onSuccess(String s) {
                result[0] = s;
            }
        });
        // Both callbacks hit the same /update endpoint, so the raw string and the parsed object
        // describe the same body.
        assertTrue(((String) result[0]).startsWith("{\"message\":\"ok\""));
        post(URL + "update", new JsonObjectHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject json) {
                result[0] = json;
            }
        });
        assertEquals(6, ((JSONObject) result[0]).getJSONObject("data").getIntValue("code"));

        // Port 0 lets the OS choose a free port. Every path on this server answers with the array
        // body [1,2].
        HttpServer array = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        array.createContext("/", exchange -> {
            // The declared content length of 5 matches the five bytes written below.
            exchange.sendResponseHeaders(200, 5);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("[1,2]".getBytes());
            }
        });
        array.start();
        try {
            post("http://127.0.0.1:" + array.getAddress().getPort() + "/", new JsonArrayHttpRequestCallback() {
                @Override
                protected void onSuccess(JSONArray json) {
                    result[0] = json;
                }
            });
        } finally {
            // The server is stopped in finally, so a timed-out request still frees the port.
            array.stop(0);
        }
        assertEquals(2, ((JSONArray) result[0]).size());
    }

    /**
     * An array callback whose failure handler records "code message", so a test can split off the
     * code.
     */
    private JsonArrayHttpRequestCallback failure() {
        return new JsonArrayHttpRequestCallback() {
            @Override
            public void onFailure(int errorCode, String msg) {
                result[0] = errorCode + " " + msg;
            }
        };
    }

    @Test
    public void errorsEndInOnFailure() throws Exception {
        signIn(1);
        result[0] = null;
        // DeleteRequest needs an activity, so MainActivity is started first. As user 1, deleting
        // content 2 is refused by the server.
        new DeleteRequest(start(MainActivity.class), "2", new BaseHttpRequestCallback<DeleteResponse>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                result[0] = errorCode + " " + msg;
            }
        }).doRequest();
        idleUntil(() -> result[0] != null);
        // The HTTP status and the server's message arrive unchanged as errorCode and msg.
        assertEquals("403 not your content: 2", result[0]);
        // 服务器回的是对象，不是数组
        post(URL + "update", failure());
        // -2 is the code reported when the body cannot be parsed as the callback's type.
        assertEquals(-2, Integer.parseInt(((String) result[0]).split(" ")[0]));

        // With nothing listening on 8765, the request fails to connect, and that failure is
        // reported as -1.
        server.stop();
        post(URL + "update", failure());
        assertEquals(-1, Integer.parseInt(((String) result[0]).split(" ")[0]));
        result[0] = null;
        // The download cannot connect either. The test only needs onFailure to fire before the
        // timeout.
        HttpRequest.download(URL + "files/lookpic.apk", File.createTempFile("lookpic", ".apk"), new FileDownloadCallback() {
            @Override
            public void onFailure() {
                result[0] = "failed";
            }
        });
        // No assertion follows because the idleUntil timeout is the check itself.
        idleUntil(() -> result[0] != null);
    }
}
