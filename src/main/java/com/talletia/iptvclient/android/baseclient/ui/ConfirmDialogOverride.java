package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;

/**
 * Builds its own AlertDialog with a custom view. When context is null the fields stay null, so
 * every method below null-checks them.
 */
public class ConfirmDialogOverride extends ConfirmDialog
{
    public static final String  LOG_TAG         = "ConfirmDialogOverride";

    private boolean             mbAutoDismiss   = true;
    private TextView            mtxtvewTitle    = null;
    private TextView            mtxtvewContent  = null;
    private Button              mbtnOK          = null;
    private IConfirmDialog      mListener       = null;
    private Dialog              mdlgWaitDialog  = null;
    private static Typeface     mBtnTypeFace = null;

    /**
     * The dialog is already visible when construction ends. A null context is only logged.
     */
    public ConfirmDialogOverride(Context context, int iThemeResId,
            int iViewResId, int iLayoutResId, int iTitleResId, int iContentResId,
            int iOKResId, final IConfirmDialog listener)
    {
        if (context == null)
        {
            LogEx.d(LOG_TAG,
                    "create ConfirmDialog failed, context is null");
        }
        else
        {
            // 系统对话框
            final Dialog dlg = new AlertDialog.Builder(context).create();
            // Touching outside does not close the dialog. The back key still cancels it and calls
            // listener.onConfirmCancel, so listener must be non-null.
            dlg.setCanceledOnTouchOutside(false);
            dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
            {

                @Override
                public void onCancel(DialogInterface dialog)
                {
                    listener.onConfirmCancel();
                }
            });
            // show() runs before setContentView so the AlertDialog has already set up its own
            // content and does not replace the custom view afterwards.
            dlg.show();

            // 设置UI 页面
            Window window = dlg.getWindow();
            View v = window.getLayoutInflater().inflate(iViewResId,
                    null);
            DisplayManager.scaleView(v);
            window.setContentView(v);

            mtxtvewTitle = (TextView) window.findViewById(iTitleResId);
            mtxtvewContent = (TextView) window.findViewById(iContentResId);
            mbtnOK = (Button) window.findViewById(iOKResId);
            
            // A layout id of 0 or less skips scaling of the layout, title, content and button.
            if (iLayoutResId > 0)
            {
                if (window
                        .findViewById(iLayoutResId) instanceof LinearLayout)
                {
                    LinearLayout layout = (LinearLayout) window
                            .findViewById(iLayoutResId);
                    if (null != listener && null != listener.getLayoutParams())
                    {
                        layout.setLayoutParams(listener.getLayoutParams());
                    }

                    DisplayManager.scaleView(layout);
                }
                else if (window
                        .findViewById(iLayoutResId) instanceof RelativeLayout)
                {
                    RelativeLayout layout = (RelativeLayout) window
                            .findViewById(iLayoutResId);
                    if (null != listener
                            && null != listener.getLayoutParams())
                    {
                        layout.setLayoutParams(listener.getLayoutParams());
                    }

                    DisplayManager.scaleView(layout);
                }
                
                DisplayManager.scaleView(mtxtvewTitle);
                DisplayManager.scaleView(mtxtvewContent);
                DisplayManager.scaleView(mbtnOK);
            }
            
            // 内容过长时可滚动显示
            mtxtvewContent
                    .setMovementMethod(ScrollingMovementMethod.getInstance());

            // 为控件加监听
            if (null != mbtnOK)
            {
                // mListener and mdlgWaitDialog are set only when the OK button exists. Without the
                // button, showByString never shows the dialog again.
                mbtnOK.setTypeface(mBtnTypeFace);
                mListener = listener;
                mdlgWaitDialog = dlg;
                mbtnOK.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        if (null != mListener)
                        {
                            // mbAutoDismiss is never changed here, so the dialog is always
                            // dismissed before onConfirmOK runs.
                            if (null != mdlgWaitDialog && mbAutoDismiss)
                            {
                                mdlgWaitDialog.dismiss();
                            }
                            mListener.onConfirmOK();
                        }
                    }
                });
            }
        }
    }
    
    /**
     * A null argument hides its view, and any other value sets the text and shows the view. For
     * example, showByString(null, text, ok) shows the content and button but no title.
     */
    public void showByString(String strTitle, CharSequence strContent, String strOK)
    {
        if (null != mtxtvewTitle)
        {
            if (null == strTitle)
            {
                mtxtvewTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewTitle.setText(strTitle);
                mtxtvewTitle.setVisibility(View.VISIBLE);
            }
        }
        
        if (null != mtxtvewContent)
        {
            if (null == strContent)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(strContent);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }
        
        if (null != mbtnOK)
        {
            if (null == strOK)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(strOK);
                mbtnOK.setVisibility(View.VISIBLE);
            }
            
        }

        // This field is null when no OK button was found, and then nothing is shown.
        if (null != mdlgWaitDialog)
        {
            mdlgWaitDialog.show();
        }
    }
}
