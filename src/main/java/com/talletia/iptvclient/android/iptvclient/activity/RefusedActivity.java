/*
 * Shown when launch is refused. Its single button opens the app named by packName if that package
 * is installed; otherwise, it sends a VIEW intent for a store page of that app.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talletia.iptvclient.android.R;

import java.util.List;

public class RefusedActivity extends Activity implements View.OnClickListener{
    private Button open;
    /**
     * The same package name drives both the installed-package check and the launch intent.
     */
    private String packName="com.dialog.dialoggo";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refused_activity_layout);
        initView();
        setClcick();
    }

    private void setClcick() {
        open.setOnClickListener(this);
    }

    private void initView() {
        open = (Button) findViewById(R.id.refused_Open);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.refused_Open:
                // Launches the installed app directly when present; otherwise falls back to the
                // store page.
                if (isViuAvilible(this)){
                    startApp(this);
                }else {
                    OpenURL();
                }
                break;
        }
    }
    /**
     * Scans the full installed-package list with flags 0, comparing names, and returns true at the
     * first exact match; an empty list gives false.
     */
    public boolean isViuAvilible(Context context){
        final PackageManager packageManager=context.getPackageManager();
        List<PackageInfo> infoAll=packageManager.getInstalledPackages(0);
        for (int i=0;i<infoAll.size();i++){
            String pageName=infoAll.get(i).packageName;
            if (packName.equals(pageName)){
                return true;
            }
        }
        return false;
    }
    /**
     * Asks the package manager for the package's launch intent and starts it from this activity.
     */
    public void startApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage(packName);
        startActivity(intent);
    }
        /**
         * Builds an ACTION_VIEW intent for an https store address, so whichever installed app
         * handles that link opens it.
         */
        public  void OpenURL(){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://play.google.com/store/apps/details?id=com.dialog.dialoggo");
        intent.setData(content_url);
        startActivity(intent);
    }

}
