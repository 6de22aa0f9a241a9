/*
 * Acts as the launch screen. It hides the splash image and starts a version-upgrade check with
 * itself as the callback. Routing happens only in dealResultOfUpgrade: on "no update" or "upgrade
 * failed", it posts a short delayed task that may first enforce a scheme-launch requirement. It
 * then opens either the pad or the phone main activity and finishes itself.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;
import com.talletia.iptvclient.android.iptvclient.activity.common.VersionUpgradeOpt;

public class InitActivity extends Activity
                                implements VersionUpgradeOpt.ICallBackOfUpgradeResult
{
    private static final String LOG_TAG = InitActivity.class.getSimpleName();
    private ImageView m_imageViewSplashScreen = null;
    /**
     * Result codes delivered to dealResultOfUpgrade. Only NONEED_UPDATE and UPGRADE_FAILED lead
     * anywhere from here; any other code leaves this activity in place.
     */
    private static final int UPGRADE_FAILED      = 0;
    public static final int  UPGRADE_FORCIBLE    = 1;
    private static final int UPGRADE_OK          = 2;
    private static final int UPGRADE_UPGRADE     = 3;
    public static final int  NONEED_UPDATE       = 4;
    String result = null;
    VersionUpgradeOpt opt = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.init_activity_main);
        BaseClientUtil.setScreenOrientation(this);
        m_imageViewSplashScreen = (ImageView)findViewById(R.id.init_activity_splash_screen);
        DisplayManager.scaleView(m_imageViewSplashScreen);
        m_imageViewSplashScreen.setVisibility(View.INVISIBLE);


        // The activity serves as both context and result callback, so navigation waits until
        // VersionUpgradeOpt reports back.
        opt=new VersionUpgradeOpt(this, "", this);
        opt.checkUpgradeVersion(this, true);
    }

    @Override
    public void dealResultOfUpgrade(int iResultCode)
    {
        switch (iResultCode)
        {
            case NONEED_UPDATE:
            case UPGRADE_FAILED:
            {
                // Posted with a 2 ms delay on the main-thread handler, so navigation runs on the
                // UI thread after the current callback returns.
                mHandlerSplashScreenHidden.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // When the config value is exactly "1", the launching intent must carry
                        // the expected extra with the expected value. A missing or different value
                        // opens RefusedActivity and ends here without reaching the main screen.
                        String strOnlySupportSchemeLaunch =BaseClientUtil.getIptvClientInitConfig("OnlySupportSchemeLaunch");
                        if(!StringUtil.isEmptyString(strOnlySupportSchemeLaunch)&& TextUtils.equals("1",strOnlySupportSchemeLaunch))
                        {
                            String param =getIntent().getStringExtra("AXSCDB1928");
                            if(StringUtil.isEmptyString(param)||
                                    ! TextUtils.equals(param,"AsXnmsf1982Rsyfkyz"))
                            {

                                Intent intent = new Intent(InitActivity.this, RefusedActivity.class);
                                startActivity(intent);
                                InitActivity.this.finish();
                                return;
                            }
                        }
                        Intent intent = new Intent();
                        //获取是否需要显示为pad模式的配置
                        String strNeedPad = BaseClientUtil.getIptvClientInitConfig("NeedPad");
                        // The pad activity is used only when getScreenOrientation returns 0 and
                        // NeedPad is "1". Orientation 0 is then recorded in
                        // MainFragmentBaseActivity's static setting before the start.
                        if (BaseClientUtil.getScreenOrientation(InitActivity.this) == 0 &&
                                !StringUtil.isEmptyString(strNeedPad) && strNeedPad.equals("1"))
                        {
                            MainFragmentBaseActivity.setScreenOrientation(0);
                            intent.setClass(InitActivity.this,PadMainFragmentActivity.class);
                        }
                        else
                        {
                            intent.setClass(InitActivity.this,MainFragmentActivity.class);
                        }
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the main
                        // screen does not return here.
                        InitActivity.this.finish();
                    }
                },2);
            }
            break;

            default:
                break;
        }

    }
    /**
     * As an instance field initializer it runs at construction, before onCreate. The handler
     * therefore exists when the callback fires and is bound to the main looper the activity is
     * created on.
     */
    public Handler mHandlerSplashScreenHidden = new Handler();

}
