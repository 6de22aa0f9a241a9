/*
 * Base activity that meets BaseActivity and the confirm-dialog interface with empty defaults: it
 * returns no layout params and does nothing on confirm or cancel.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.uiframe.BaseActivity;

public class IPTVClientBaseActivityBase extends BaseActivity implements ConfirmDialog.IConfirmDialog {

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public void onConfirmOK() {

    }

    @Override
    public void onConfirmCancel() {

    }
}
