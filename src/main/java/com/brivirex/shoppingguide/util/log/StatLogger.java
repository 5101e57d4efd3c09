/*
 * Thin wrappers over android.util.Log. debug writes at debug level and the log and logStat
 * variants write at info level, all under TAG unless a tag is passed.
 */
package com.brivirex.shoppingguide.util.log;

import android.util.Log;

/**
 * 调试与页面统计日志，写入 Android 日志
 */
public class StatLogger {

    public static final String TAG = "StatLogger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logStat(String msg) {
        Log.i(TAG, msg);
    }
}
