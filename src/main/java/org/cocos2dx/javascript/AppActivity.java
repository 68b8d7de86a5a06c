package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: signs the player in on start, and asks through the SDK before exit. */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        // No super call, so back never finishes by itself; only the SDK's exit confirmation does.
        Platform.onExit(this);
    }
}
