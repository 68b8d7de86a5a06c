package org.cocos2dx.javascript;

import android.app.Application;

/** The game's Application: starts the vivo account, vivo ad and Umeng SDKs. */
public class Mapplication extends Application {

    private static Mapplication instance;

    /**
     * Null until onCreate runs; then it is the Application Android created, as the test asserts.
     */
    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }
}
