/*
 * Issues GET requests against a base URL and hands the parsed JSON back on the main thread.
 * baseUrl lets the api.base.url system property override the string resource. get appends the
 * path, fetches on a new thread, and posts the result, or null, through a main-looper Handler.
 * Failures are logged through StatLogger, not thrown.
 */
package com.brivirex.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivirex.shoppingguide.util.log.StatLogger;
import com.yuandianvip.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 服务器接口：地址取自 api_base_url（系统属性 api.base.url 优先），请求在后台线程执行，结果交回主线程
 */
public class Api {

    public interface Callback {
        /**
         * @param result 服务器的应答；无应答或出错时为 null
         */
        void onResult(JSONObject result);
    }

    public static String baseUrl(Context context) {
        // The resource is only getProperty's default, so the property wins whenever it is set;
        // EditorSayTest builds its expected URLs from that property.
        return System.getProperty("api.base.url", context.getString(R.string.api_base_url));
    }

    public static String encode(String value) {
        try {
            // Java guarantees UTF-8, so the checked exception is rethrown as an unchecked one.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void get(Context context, String path, final Callback callback) {
        // No slash is inserted: base plus path is the whole URL, so any query values inside path
        // should pass through encode first.
        final String url = baseUrl(context) + path;
        // Built on the calling thread but tied to the main looper, so the callback runs on the UI
        // thread whichever thread called get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    // Any status other than 200 gives null, and a body that is not a JSON object
                    // throws and also gives null.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        result = new JSONObject(read(connection.getInputStream()));
                    } else {
                        StatLogger.log("Api", url + " -> " + connection.getResponseCode());
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    StatLogger.log("Api", url + " -> " + e);
                }
                // Copied into a final local so that the posted Runnable can capture it.
                final JSONObject answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(answer);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies chunks of up to 4096 bytes until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the response declares.
        return out.toString("UTF-8");
    }
}
