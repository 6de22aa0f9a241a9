/*
 * Shows a title-less screen that hosts a RemoteCtrlFragment in its container, using the title
 * passed in the launching intent's "Title" extra for both the fragment title and the menu title.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.fragments.RemoteCtrlFragment;

public class PadRemoteActivity extends FragmentActivity {
    private RemoteCtrlFragment remoteFragment;
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before setContentView, as Android requires. The
        // launching intent must carry extras, because getExtras() is dereferenced directly.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pad_remote_activity);
        mTitle = getIntent().getExtras().getString("Title");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // A fresh fragment is built and swapped into the container on every resume, replacing the
        // previous one.
        remoteFragment = new RemoteCtrlFragment();
        remoteFragment.setFragmentTitle(mTitle);
        remoteFragment.setMenuTitle(mTitle);
        remoteFragment.setNeedMainActivity(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.pad_remote_container, remoteFragment).commit();

        super.onResume();
    }
}
