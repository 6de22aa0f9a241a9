/*
 * Wraps one AlertDialog that shows a layout chosen by the caller and forwards Back presses to an
 * IHintDialog callback. show() displays the dialog, installs the key listener, inflates and scales
 * the layout into the window, and then passes the window to the callback for sizing. isShowing and
 * dismissDialog work on the same dialog, which can be shown again later.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class HintDialog {

    private Dialog mDialog = null;
    private IHintDialog mIHintInstance = null;

    public HintDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        // Touches outside the window do not close the dialog.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * show dialog
     */
    public void show(int iViewResId, IHintDialog interfaceDialog) {
        if (mDialog != null) {
            // Shown before setContentView, so the inflated layout replaces the content that the
            // AlertDialog installs when it is first shown.
            mDialog.show();

            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int iKeyCode, KeyEvent arg2) {
                    // Key listeners receive both down and up events, so onKeyBack runs only on
                    // the down event of one press.
                    if ((iKeyCode == KeyEvent.KEYCODE_BACK) && (null != mIHintInstance)
                            && (arg2.getAction() == KeyEvent.ACTION_DOWN)) {
                        return mIHintInstance.onKeyBack();
                    } else {
                        // Other keys, key-up events and Back with no callback are left to the
                        // dialog's own key handling.
                        return false;
                    }
                }
            };

            mDialog.setOnKeyListener(onKeyListener);
            
            Window window = mDialog.getWindow();
            View v = window.getLayoutInflater().inflate(iViewResId, null);
            DisplayManager.scaleView(v);
            window.setContentView(v);
            
            if (interfaceDialog != null) {
                // A null callback leaves any callback from an earlier show() in place for Back
                // handling.
                mIHintInstance = interfaceDialog;
                mIHintInstance.setDialogWindowLayout(window);
            }
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void dismissDialog() {
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface IHintDialog {
        public void setDialogWindowLayout(Window window);

        public boolean onKeyBack();
    }
}
