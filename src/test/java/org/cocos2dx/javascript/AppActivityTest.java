/*
 * Starts the app under Robolectric and checks what the game does at launch, at sign-in, on the
 * real-name check, on logout or a cancelled login, and on back press. It reads the fields the vivo
 * and Umeng SDK classes keep and invokes the callbacks registered there as the services would.
 * Counters such as initCount and loginCount are never reset, so each test reads them before it
 * acts and compares differences.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Runs each job from the app as its manifest starts it; the SDK stand-ins answer as the services would. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Static state carries into later tests in the same run, so references and flags are cleared
     * after each test.
     */
    @After
    public void forgetWhatTheSdksKept() {
        VivoUnionSDK.configInfo = null;
        VivoUnionSDK.accountCallback = null;
        VivoUnionSDK.realNameCallback = null;
        VivoUnionSDK.exitCallback = null;
        VivoAdManager.getInstance().initCallback = null;
        UMConfigure.collecting = false;
        MobclickAgent.pageMode = null;
    }

    /**
     * setup() drives create, start, resume and visible, so onCreate has registered its callbacks
     * by the time this returns.
     */
    private static AppActivity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void appStartInitialisesTheSdks() {
        // The manifest's Application has run onCreate before the test body, so no activity is
        // needed here.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(VivoUnionSDK.configInfo.isPassPrivacy());
        assertTrue(UMConfigure.collecting);
        assertEquals(MobclickAgent.PageMode.AUTO, MobclickAgent.pageMode);

        VivoAdManager ads = VivoAdManager.getInstance();
        // Neither answer re-runs init at once; only after five seconds of looper time has exactly
        // one more init been made.
        int inits = ads.initCount;
        ads.initCallback.suceess();
        ads.initCallback.failed(new VivoAdError(40001, "no network"));
        assertEquals(inits, ads.initCount);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(inits + 1, ads.initCount);
        // Entries follow call order: the success text first, then the failure, whose text includes
        // code 40001.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKInit");
        assertEquals("suceess", logs.get(0).msg);
        assertTrue(logs.get(1).msg.contains("40001"));
    }

    @Test
    public void gameEntryInitialisesRegistersAndLogsIn() {
        int inits = VivoUnionSDK.initCount;
        int logins = VivoUnionSDK.loginCount;
        startGame();
        assertEquals(inits + 1, VivoUnionSDK.initCount);
        assertNotNull(VivoUnionSDK.accountCallback);
        assertEquals(logins + 1, VivoUnionSDK.loginCount);
    }

    @Test
    public void realNameStatusDecidesWhetherPlayGoesOn() {
        // Indexed by status: statuses 0 to 5 each expect one message, and status 6 expects none,
        // so the latest toast stays null after the reset.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int status = 0; status < toasts.length; status++) {
            AppActivity activity = startGame();
            ShadowToast.reset();
            VivoUnionSDK.accountCallback.onVivoAccountLogin("player", "openId", "token");
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Only statuses 2 to 5 end the activity; for example status 3 shows the unknown-status
            // message and finishes, while 0, 1 and 6 keep playing.
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
    }

    @Test
    public void loginIsRequiredToPlay() {
        AppActivity activity = startGame();
        int logins = VivoUnionSDK.loginCount;
        // A logout opens a dialog whose positive button asks for login again, counted once the
        // looper is idled.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(logins + 1, VivoUnionSDK.loginCount);
        assertFalse(activity.isFinishing());

        // After a cancelled login, the dialog's negative button queues work that finishes the
        // activity and exits with status 0.
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // checkExit turns the exit into a SecurityException so the test JVM keeps running; the
        // empty checkPermission lets other checks pass, including removing this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> shadowOf(getMainLooper()).idle()).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksTheSdkBeforeExit() {
        AppActivity activity = startGame();
        activity.onBackPressed();
        // Cancelling the exit prompt keeps the activity; confirming finishes it.
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
