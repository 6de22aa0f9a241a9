/*
 * A wrapper around an AlertDialog whose content layout and child views are all chosen through
 * resource IDs passed by the caller. The constructor shows the dialog, installs and scales the
 * layout, and links the buy and cancel buttons to an ISubscibeDialog listener. showByString fills
 * in or hides the product name and price and shows the dialog again. Buy closes the dialog only
 * when auto-dismiss is on; cancel always closes it. The button typeface is shared by every
 * instance and is read only during construction.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;

/**
 * 定购的相关对话框的公共类
 *
 */
public class SubscribeDialog {

    /**
     * onCancleSubscribe runs both for the cancel button and when the dialog is cancelled, for
     * example with the back key.
     */
    public interface ISubscibeDialog {
        void onConfirmSubscribe();

        void onCancleSubscribe();
    }

    public static final String LOG_TAG = "SubscribeDialog";
    private TextView mtxtvewTitle = null;
    private TextView mtxtvewProductName = null;
    private TextView mtxtvewProductPrice = null;

    private ImageView mImageViewSelect = null;

    private Button mbtnBuy = null;

    private Button mbtnCancel = null;

    private ISubscibeDialog mListener = null;

    private Dialog mdlgWaitDialog = null;

    /**
     * Shared by all instances and applied only in the constructor, so setButtonTypeface must be
     * called before a dialog is created.
     */
    private static Typeface mBtnTypeFace = null;

    //标记点击确定按钮后，是否自动消失，如果否则必须手动消失。
    private boolean mbAutoDismiss = true;
    /**
     * Leaves every view and the dialog null: isShowing returns false, dismissDialog does nothing
     * and showByString changes nothing.
     */
    public SubscribeDialog() {
        super();
    }
    /***************************************************************************
     * 函数名称 : SubscribeDialog 功能描述 : 构造函数参数 :
     * iThemeResId,dialog的本地theme资源 iViewResId, 对话框要显示的layout view的id
     * iLayoutResId,dialog的layout view id iTitleResId,标题控件的id
     * iNameResId,列表名称控件的id iRadioBoxResId,选择图标控件的id iPriceResId,计费控件的id
     * iOKResId,确定按钮的id iCancelResId,取消按钮的id listener,监听对话框按钮事件的listener
     * 返回值 : 创建一个对话框
     **************************************************************************/
    public SubscribeDialog(Context context, int iThemeResId, int iViewResId,
                           int iLayoutResId, int iTitleResId, int iNameResId,
                           int iRadioBoxResId, int iPriceResId, int iOKResId,
                           int iCancelResId, final ISubscibeDialog listener) {
        // With no context nothing is built, and the object behaves like one made with the
        // no-argument constructor.
        if (context == null) {
            LogEx.d(LOG_TAG,
                    "create ConfirmDialog failed, context is null");
            return;
        }

        AlertDialog dlg = new AlertDialog.Builder(context).create();
        // Touches outside the dialog do not close it. A cancel, such as the back key, still calls
        // onCancleSubscribe on the listener captured here.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancleSubscribe();
            }
        });
        // The dialog is shown first, so the custom view set on its window below replaces the
        // default alert content.
        dlg.show();

        Window window = dlg.getWindow();

        View v = window.getLayoutInflater().inflate(iViewResId, null);
        DisplayManager.scaleView(v);
        window.setContentView(v);
        mtxtvewTitle = (TextView) window.findViewById(iTitleResId);
        mImageViewSelect = (ImageView) window.findViewById(iRadioBoxResId);
        mtxtvewProductName = (TextView) window.findViewById(iNameResId);
        mtxtvewProductPrice = (TextView) window.findViewById(iPriceResId);
        mbtnBuy = (Button) window.findViewById(iOKResId);
        mbtnCancel = (Button) window.findViewById(iCancelResId);
        // Views are scaled only when a layout ID is given. This branch expects the select image's
        // parent to be a RelativeLayout and the buy button's parent to be a LinearLayout.
        if (iLayoutResId > 0) {
            if (window.findViewById(iLayoutResId) instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) window
                        .findViewById(iLayoutResId);
                DisplayManager.scaleView(layout);
            } else if (window.findViewById(iLayoutResId) instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) window
                        .findViewById(iLayoutResId);
                DisplayManager.scaleView(layout);
            }

            RelativeLayout rlayout = (RelativeLayout) mImageViewSelect
                    .getParent();
            DisplayManager.scaleView(rlayout);
            LinearLayout llayout = (LinearLayout) mbtnBuy.getParent();
            DisplayManager.scaleView(llayout);
            DisplayManager.scaleView(mtxtvewTitle);
            DisplayManager.scaleView(mImageViewSelect);
            DisplayManager.scaleView(mtxtvewProductName);
            DisplayManager.scaleView(mtxtvewProductPrice);
            DisplayManager.scaleView(mbtnBuy);
            DisplayManager.scaleView(mbtnCancel);
        }
        // If either button is missing, the listener and dialog are not stored. The dialog still
        // shows, but isShowing returns false and dismissDialog cannot close it.
        if (mbtnBuy == null || mbtnCancel == null) {
            return;
        }
        mbtnBuy.setTypeface(mBtnTypeFace);
        mbtnCancel.setTypeface(mBtnTypeFace);

        // 保存监听者和dlg
        mListener = listener;
        mdlgWaitDialog = dlg;

        mbtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // When auto-dismiss is off the dialog stays open after confirm, and the caller
                    // must close it with dismissDialog.
                    if (null != mdlgWaitDialog && mbAutoDismiss) {
                        mdlgWaitDialog.dismiss();
                    }
                    mListener.onConfirmSubscribe();
                }
            }
        });

        mbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // dismiss() does not fire the cancel listener, so onCancleSubscribe runs once
                    // per cancel click.
                    if (null != mdlgWaitDialog) {
                        mdlgWaitDialog.dismiss();
                    }
                    mListener.onCancleSubscribe();
                }
            }
        });


    }

    /***************************************************************************
     * 函数名称 : showByString 功能描述 : 显示带产品名称和价格的对话框 参数 :
     * strProductName,产品名称 strProductPrice,产品价格 返回值 :
     **************************************************************************/
    public void showByString(String strProductName, String strProductPrice) {
        // A null value hides its field with GONE, which collapses its space; an empty string keeps
        // the field visible and blank.
        if (mtxtvewProductName != null) {
            if (null == strProductName) {
                mtxtvewProductName.setVisibility(View.GONE);
            } else {
                mtxtvewProductName.setText(strProductName);
                mtxtvewProductName.setVisibility(View.VISIBLE);
            }

        }
        if (mtxtvewProductPrice != null) {
            if (null == strProductPrice) {
                mtxtvewProductPrice.setVisibility(View.GONE);
            } else {
                mtxtvewProductPrice.setText(strProductPrice);
                mtxtvewProductPrice.setVisibility(View.VISIBLE);
            }
        }

        // The dialog was already shown by the constructor; this shows it again after a dismiss.
        if (mdlgWaitDialog != null) {
            mdlgWaitDialog.show();
        }
    }

    /***************************************************************************
     * 函数名称 : getImageViewSelect 功能描述 : 获取图像select
     **************************************************************************/
    public ImageView getImageViewSelect() {
        return mImageViewSelect;
    }

    /***************************************************************************
     * 函数名称 : isShowing 功能描述 : 返回对话框是否显示 参数 : 返回值 :
     **************************************************************************/
    public boolean isShowing() {
        if (mdlgWaitDialog == null) {
            return false;
        } else {
            return mdlgWaitDialog.isShowing();
        }
    }

    /***************************************************************************
     * 函数名称 : dismissDialog 功能描述 : dismiss dialog 参数 : 返回值 :
     **************************************************************************/
    public void dismissDialog() {
        if (null == mdlgWaitDialog) {
            return;
        }

        if (mdlgWaitDialog.isShowing()) {
            mdlgWaitDialog.dismiss();
        }
    }

    /***************************************************************************
     * 函数名称 : setButtonTypeface 功能描述 : set button 字体 参数 : 返回值 :
     **************************************************************************/
    public static void setButtonTypeface(Typeface typeface) {
        mBtnTypeFace = typeface;
    }

    /**
     * Affects only the buy button; cancel always closes the dialog.
     */
    public void setAutoDismiss(boolean bAutoDismiss) {
        this.mbAutoDismiss = bAutoDismiss;
    }

    public Dialog getMdlgWaitDialog() {
        return mdlgWaitDialog;
    }
}
