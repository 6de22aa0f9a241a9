/*
 * Wraps an InputDialog from getConfirmInfoInputDialogInstance and forwards confirmed text and
 * cancel presses to an IConfirmInfoInputDialog. Besides show, it lets callers put messages into
 * the dialog's middle and bottom text areas, given either as strings or as resource ids, and set
 * the input field's hint. Every public method passes the call on only when the factory returned a
 * dialog.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

/**
 * 获取用户输入信息（非验证码，非数字密码）对话框
 *
 */

public class ConfirmInfoInputDialog 
{
	private Context mContext = null;
	private InputDialog mInputDialog = null;
	/**
	 * Used without a null check in both callbacks, so the instance given to the constructor must
	 * be non-null when the user presses a button.
	 */
	private IConfirmInfoInputDialog mInstance ;
	
	public interface IConfirmInfoInputDialog
	{
		public void onClickCancel();
		
		public void onClickOK(String strInput);
	}
	
	public ConfirmInfoInputDialog(Context contxt,IConfirmInfoInputDialog instance)
	{
		mContext = contxt;
		mInstance = instance;
		
		mInputDialog = IPTVClientUtil.getConfirmInfoInputDialogInstance(mContext, new InputDialog.onInputDialogClickListener() 
		{		
			@Override
			public void onConfirmInput(String strInput) 
			{
				mInstance.onClickOK(strInput);	
			}
			
			@Override
			public void onCancelInput() 
			{
				mInstance.onClickCancel();	
			}
		});
	}
	
	/**
	 * 显示获取信息对话框
	 * @param iResId
	 *          标题文字id
	 */
	public void show(int iResId)
	{
		if (null != mInputDialog)
		{
			// The title comes from the caller; the buttons use the common OK and cancel labels.
			mInputDialog.showByResId(iResId, R.string.common_ok, R.string.common_cancel);
		}
	}
	
	/**
	 * 显示中层提示文字
	 * @param strResId
	 *          中层提示文字
	 */
	public void showMidMessage(String strResId)
	{
		if (null != mInputDialog)
		{
			mInputDialog.showMidMsg(strResId);
		}
	}
	
	/**
	 * Passes the int straight to InputDialog.showMidMsg, the resource-id form of the String
	 * overload above.
	 */
	public void showMidMessage(int strResId)
	{
		if (null != mInputDialog)
		{
			mInputDialog.showMidMsg(strResId);
		}
	}
	
	/**
	 * 显示底层提示文字
	 * @param strResId
	 *          底层提示文字
	 */
	public void showBottomMessage(String strResId)
	{
		if (null != mInputDialog)
		{
			mInputDialog.showBottomMsg(strResId);
		}
	}
	
	/**
	 * Passes the int straight to InputDialog.showBottomMsg, like showMidMessage(int).
	 */
	public void showBottomMessage(int strResId)
	{
		if (null != mInputDialog)
		{
			mInputDialog.showBottomMsg(strResId);
		}
	}
	
	/**
	 * 显示输入提示文字
	 * @param iResId
	 *          提示文字id
	 */
	public void setEditViewHint(int iResId)
	{
		if (null != mInputDialog)
		{
			// Sets the hint of the dialog's input field from a resource id.
			mInputDialog.setEditViewHint(iResId);
		}
	}

    /**
     * 确认对话框是否正在显示
     *        
     * @return 有显示返回true；否则返回false
     */
    public boolean isShowing()
    {
        if (null != mInputDialog)
        {
            return mInputDialog.isShowing();
        }
        else
        {
            return false;
        }
    }
	
	/**
     * 隐藏确认对话框.
     * 调用此方法前，如果对话框未显示则什么都不做
     */
    public void dismissDialog()
    {
    	if (null != mInputDialog)
    	{
    		mInputDialog.dismissDialog();
    	}
    }
}
