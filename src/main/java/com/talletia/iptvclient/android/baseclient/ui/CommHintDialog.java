/*
 * Wraps a one-button hint dialog that reports only OK presses to an ICommHintDialog. The
 * two-argument constructor fills mDialog with a ConfirmDialog from getCommHintDialog. The
 * constructor taking a boolean fills mDialogOverride with a ConfirmDialogOverride from
 * getCommHintDialogSel, so each instance holds just one of the two. The show overloads and
 * isShowing work only on mDialog, showNew and isShowingNew only on mDialogOverride, and
 * dismissDialog closes whichever exists. The title is passed as null, and the button label
 * defaults to the common OK string.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

/**
 * 
 * 公共信息提示对话框
 *     
 */
public class CommHintDialog 
{
    // 父类实例
    private Context mContext = null;
    // 公共确认对话框
    private ConfirmDialog mDialog = null;
    /**
     * Set only by the boolean constructor; stays null for instances built with the two-argument
     * constructor.
     */
    private ConfirmDialogOverride mDialogOverride = null;

    /**
     * Assigned after the dialog is built; the listeners read it at press time and skip the
     * callback while it is null.
     */
    private ICommHintDialog mInterface = null;
    
    public interface ICommHintDialog
    {
        // 点击确定
        public void onClickOk();
    }
    
    public CommHintDialog(Context context, ICommHintDialog instance)
    {
        mContext = context;
        
        // 获取对话框实例
        mDialog = IPTVClientUtil.getCommHintDialog(mContext,
                new ConfirmDialog.IConfirmDialog()
                {
                    @Override
                    public void onConfirmOK()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickOk();
                        }
                    }
                    
                    // Cancel is not forwarded, since the interface has no cancel callback.
                    @Override
                    public void onConfirmCancel()
                    {

                    }
                    
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams() {
                        return null;
                    }

        });
        mInterface = instance;
    }
    
    /**
     * isOverride is not read; choosing this overload is what selects the override dialog.
     */
    public CommHintDialog(boolean isOverride, Context context ,ICommHintDialog instance)
    {
        mContext = context;
        
        // 获取对话框实例
        mDialogOverride = IPTVClientUtil.getCommHintDialogSel(mContext,
                new ConfirmDialog.IConfirmDialog()
                {
                    @Override
                    public void onConfirmOK()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickOk();
                        }
                    }

                    @Override
                    public void onConfirmCancel()
                    {

                    }

                    // Returning null makes ConfirmDialogOverride skip setLayoutParams, so the
                    // container keeps the size from its inflated layout.
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams() {
                        return null;
                    }

        });
        mInterface = instance;
    }
    
    /**
     * 显示提示消息对话框
     * @param strContent
     *          界面文字
     */
    public void show(String strContent)
    {
        // Does nothing on an instance made with the boolean constructor, because mDialog is null
        // there.
        if(null != mDialog)
            mDialog.showByString(null, strContent, mContext.getString(R.string.common_ok));
    }
    
    
    /**
     * 显示提示消息对话框
     * @param strContent
     *          界面文字
     */
    public void showNew(CharSequence strContent)
    {
        // Takes a CharSequence so that styled text can reach ConfirmDialogOverride.showByString,
        // where the null title hides the title view.
        if(null != mDialogOverride)
            mDialogOverride.showByString(null, strContent, mContext.getString(R.string.common_ok));
    }
    
    /**
     * 显示
     * @param iContentResId
     *          文字id
     */
    public void show(int iContentResId)
    {
        if(null != mDialog)
            mDialog.showByString(null, mContext.getString(iContentResId), mContext.getString(R.string.common_ok));
    }

    /**
     * 显示
     * @param iTitleResid
     *          标题
     * @param iContentResId
     *          文字id
     */
    public void show(int iTitleResid, int iContentResId)
    {
        if(null != mDialog)
            mDialog.showByString(mContext.getString(iTitleResid), mContext.getString(iContentResId), mContext.getString(R.string.common_ok));
    }
    
    /**
     * 显示
     * @param iTitleResid
     *          标题
     * @param iContentResId
     *          文字id
     * @param iOKResId
     *          确定文字
     */
    public void show(int iTitleResid, int iContentResId, int iOKResId)
    {
        // Lets the caller replace the OK label; the other overloads use R.string.common_ok.
        if(null != mDialog)
            mDialog.showByString(
                    mContext.getString(iTitleResid), 
                    mContext.getString(iContentResId), 
                    mContext.getString(iOKResId));
    }
    
    /**
     * 公共确认对话框是否正在显示
     *        
     * @return 有显示返回true；否则返回false
     */
    public boolean isShowing()
    {
        if (null != mDialog)
        {
            return mDialog.isShowing();
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 公共确认对话框是否正在显示
     *        
     * @return 有显示返回true；否则返回false
     */
    public boolean isShowingNew()
    {
        // Reflects only the override dialog; isShowing covers the other one.
        if (null != mDialogOverride)
        {
            return mDialogOverride.isShowing();
        }
        else
        {
            return false;
        }
    }
        
    /**
     * 隐藏公共确认对话框     
     * 调用此方法前，如果对话框未显示则什么都不做
     */
    public void dismissDialog()
    {
        if (null != mDialog)
        {
            mDialog.dismissDialog();
        }
        
        // Both fields are checked because either constructor could have been used, and each sets
        // only one of them.
        if(null != mDialogOverride)
        {
            mDialogOverride.dismissDialog();
        }
    }
}
