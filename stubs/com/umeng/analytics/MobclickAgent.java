// Stand-in for the Umeng analytics SDK, which no registry serves.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
