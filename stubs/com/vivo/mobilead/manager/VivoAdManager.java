// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public VInitCallback initCallback;
    public int initCount;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the callback without calling it, unlike the vivo SDK; the test calls it.
     */
    public void init(Context context, String mediaId, VInitCallback callback) {
        initCallback = callback;
        initCount++;
    }
}
