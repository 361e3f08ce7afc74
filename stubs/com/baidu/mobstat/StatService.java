// Stand-in for Baidu's analytics (com.baidu.mobstat), which can't be had: records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
