/*
 * Wraps an InputDialog from IPTVClientUtil and forwards confirmed text and cancel presses to an
 * ICommInputDialog. The anonymous listener passes the entered string through unchanged and drops
 * events while mInterface is null. Callers can switch the field to password mode, read the current
 * input, show the dialog with a title and button labels given as resource ids, check visibility
 * and dismiss it.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

/**
 *  公共输入对话框
 *  InputDialog 封装
 *    
 */

public class CommInputDialog
{
    // 父类Activity
    private Context mContext = null;
    // 输入对话框
    private InputDialog mDialog = null;

    private ICommInputDialog mInterface = null;
    
    public interface ICommInputDialog
    {
        // 点击确定
        public void onClickOk(String strInput);
        
        // 点击取消
        public void onClickCancle();
    }
    
    public CommInputDialog(Context context,ICommInputDialog instance)
    {
        mContext = context;
        mInterface = instance;

        // 获取输入对话框实例
        mDialog = IPTVClientUtil.getInputDialogInstance(mContext,
                new InputDialog.onInputDialogClickListener()
                {
                    @Override
                    public void onConfirmInput(String strInput)
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickOk(strInput);
                        }
                    }
                    
                    @Override
                    public void onCancelInput()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickCancle();
                        }
                        
                    }
                });
    }
    
    
    /**
     * EditView是否为密码模式（为密码模式时，不显示明文）
     * 
     * @param bPassword EditView为true时，密码模式；否则为false
     */
    public void setInputPassword(boolean bPassword)
    {
        // Requires a dialog from the factory, because mDialog is used here and in getInput without
        // a null check.
        mDialog.setInputPassword(bPassword);
    }
    
    /**
     * 获取输入内容
     * 
     * @return 输入内容
     */
    public String getInput()
    {
        // Reads the text from InputDialog.getStrRegular on demand, independently of the onClickOk
        // callback.
        return mDialog.getStrRegular();
    }
    
    /**
     * 显示公共输入对话框
     * @param iTitleResID
     *          标题文字id
     */
    public void show(int iTitleResID)
    {
        if (null != mDialog)
        {
            // The default cancel label here is R.string.common_btn_cancel, not the
            // R.string.common_cancel used by the other input dialog wrappers.
            mDialog.showByResId(iTitleResID,R.string.common_ok,R.string.common_btn_cancel);
        }
    }
    
    /**
     * 显示公共输入对话框
     * @param iTitleResID
     *          标题文字id
     */
    public void show(int iTitleResID,int iOKResID,int iCancelResID)
    {
        // The title and both button labels come from the caller as resource ids.
        if (null != mDialog)
        {
            mDialog.showByResId(iTitleResID,iOKResID,iCancelResID);
        }
    }
    
    /**
     * 输入对话框是否正在显示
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
     * 隐藏输入对话框.  
     * 调用此方法前，如果对话框未显示则什么都不做
     */
    public void dismissDialog()
    {
        // Dismissal is delegated; with no dialog instance the call does nothing.
        if (null != mDialog)
        {
            mDialog.dismissDialog();
        }
    }
}
