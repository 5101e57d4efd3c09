/*
 * Stand-in for the analytics SDK's click-event entry (a statistics service, not rebuilt): each
 * click is written to the Android log under the StatAgent tag.
 */
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

import com.xckj.stat.sdk.agent.StatAgent;

public class g {

    public static void a(Context context, String viewId, String event) {
        Log.i(StatAgent.TAG, "click " + viewId + " " + event);
    }
}
