/*
 * Stand-in for the analytics SDK (a statistics service, not rebuilt): each call is written to the
 * Android log under the tag "StatAgent", so a run can read what was reported.
 */
package com.xckj.stat.sdk.agent;

import android.util.Log;

public class StatAgent {

    public static final String TAG = "StatAgent";

    public static void recordPage() {
        Log.i(TAG, "recordPage");
    }

    public static void setPageTag(String tag) {
        Log.i(TAG, "setPageTag " + tag);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "onPageStart " + page);
    }

    public static void onPageEnd() {
        Log.i(TAG, "onPageEnd");
    }
}
