/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics, and drives the
 * account login, real-name check and exit flows. The static init methods use the application
 * context from Mapplication. onInit and onExit take an Activity and route it through a shared,
 * lazily created Platform instance. onInit starts the union SDK, registers account callbacks and
 * then requests login. A successful login leads to the real-name check, while logout or cancel
 * shows a blocking dialog that either retries login or ends the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qdjy.mhqqwy.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {

    /**
     * Created on the first getInstance call; it holds no fields of its own, so one shared object
     * serves every Activity passed in.
     */
    private static Platform instance;

    /// Application onCreate 初始化Vivo核心SDK
    public  static void init_game_core() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        // The config object reports privacy consent as already granted; init_vivo later calls
        // initSdk again without any config.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, configInfo);
    }

    // 初始化Vivo广告sdk
    public   static  void init_game_ad() {

        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }
            @Override
            public void failed(@NonNull VivoAdError error) {
                // 广告初始化失败，重新初始化
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                // Each failure asks for a new init 5 seconds later, so a lasting failure retries
                // at a steady pace and not at once.
                new Handler(Looper.getMainLooper()).postDelayed(Platform::init_game_ad, 5000);
            }
        });
        VOpenLog.setEnableLog(true);
    }

    // 初始化友盟sdk
    public static void init_um(){
        // Umeng is set up in three steps in this order: preInit first, then the consent result,
        // then the full init with the same key and channel.
        UMConfigure.preInit(Mapplication.getInstance(),"YOUR_UMENG_APPKEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(),true);//用户同意隐私协议后调用
        UMConfigure.init(Mapplication.getInstance(),"YOUR_UMENG_APPKEY"
                , "vivo"
                , UMConfigure.DEVICE_TYPE_PHONE, "");//正式初始化友盟
        // AUTO mode lets Umeng record page views by itself instead of needing manual page start
        // and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity){
        // setLoginListener registers the account callback before it calls login, so the login
        // result has a listener waiting for it.
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity){
        Platform.getInstance().close_yindao(activity);
    }

    /// 更多游戏接口 暂时无
    public static void moreGame(Activity activity) {

    }

    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /// 调用vivo 初始化
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListener(Activity mainActivity) {
        // Every callback captures mainActivity, so later dialogs, toasts and finish calls all
        // target the Activity given to onInit.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // A successful login goes straight to the real-name check; the user name and
                // openId are only logged, and authToken is not used here.
                fillRealName(mainActivity);
                Log.d("test","onVivoAccountLogin: " + userName + openId);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test","onVivoAccountLogout: " + code);
                // After a logout the login prompt comes back, so play cannot go on while signed
                // out.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // 取消登录后再次提示登录
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(Activity mainActivity){

        // Because the dialog is not cancelable, back and outside taps do nothing and only the two
        // buttons act. Confirm calls login again, which loops back through the account callbacks;
        // refuse ends the app.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher).setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        // finish alone would close only this Activity; System.exit(0) ends the
                        // whole process.
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /// 实名认证
    public void fillRealName(Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {

            @Override
            public void onRealNameStatus(int status) {
                // Statuses 2, 3, 4 and 5 close the Activity after the toast, while 0 and 1 let
                // play continue. Any other value shows nothing and changes nothing.
                switch (status) {
                    case 1:
                        // 实名制成功
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();

                        break;
                    case 2:
                        // 实名制失败
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 0:
                        // 用户已实名制
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        // 实名状态未知
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 4:
                        // apk版本不支持，请去应用商店更新vivo服务安全插件
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件",
                                Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;

                    case 5:
                        // 非vivo手机不支持实名制
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        break;
                }
            }
        });
    }

    /// 退出游戏
    public void close_yindao(Activity acti) {
        // The SDK shows its own exit prompt. Only a confirm finishes the Activity; a cancel leaves
        // the game running as before.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 游戏退出
                acti.finish();
            }

            @Override
            public void onExitCancel(){
                // 取消退出
            }
        });
    }




}
