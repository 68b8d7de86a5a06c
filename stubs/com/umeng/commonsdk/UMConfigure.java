// Stand-in for the Umeng analytics SDK, which no registry serves.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean collecting;
    private static boolean preInitDone;
    private static boolean granted;

    /**
     * Ignores its arguments; Umeng's preInit uses the app key and channel.
     */
    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean grant) {
        granted = grant;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (preInitDone && granted) {
            collecting = true;
        }
    }
}
