// Stand-in for the vivo account SDK, which no registry serves.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {
    public static VivoConfigInfo configInfo;
    public static int initCount;
    public static VivoAccountCallback accountCallback;
    public static int loginCount;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        configInfo = info;
        initSdk(context, appId, debug);
    }

    public static void initSdk(Context context, String appId, boolean debug) {
        initCount++;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Only counts the call; the vivo SDK would run its login and answer through the registered
     * account callback.
     */
    public static void login(Activity activity) {
        loginCount++;
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}
