/*
 * Wraps an InputDialog from getConfirmInputDialogInstance and forwards the entered text on
 * confirm, and cancel presses, to an IConfirmInputDialog. Callers show it with a title resource
 * id, can place an error message in it and can set the input hint. Every public method skips the
 * call when no dialog was created.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

/**
 * 
 * IPTV对InputDialog封装的类
 *    
 */

public class ConfirmInputDialog 
{
	private Context mContext = null;
	// 输入对话框
	private InputDialog mInputDialog = null;
	/**
	 * Called without a null check from both callbacks, so a non-null instance is required.
	 */
	private IConfirmInputDialog mInstance = null;
	
	public interface IConfirmInputDialog
	{
		public void onClickOK(String strInput);
		
		public void onClickCancel();
	}
	
	/**
	 * 构造函数
	 * @param context
	 *         父类
	 * @param instance
	 *            点击键的监听 参照IConfirmInputDialog
	 */
	public ConfirmInputDialog(Context context,IConfirmInputDialog instance)
	{
		mContext = context;	
		mInstance = instance;
		
		// 获取一个输入对话框的实例
		mInputDialog = IPTVClientUtil.getConfirmInputDialogInstance(mContext, new InputDialog.onInputDialogClickListener() 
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
	 * 显示
	 * @param iResId
	 *          id的文字
	 */
	public void show(int iResId)
	{
		if (null != mInputDialog)
		{
			// The buttons use the common OK and cancel labels; only the title is chosen by the
			// caller.
			mInputDialog.showByResId(iResId, R.string.common_ok,
					R.string.common_cancel);
		}
	}
	
	/**
	 * 显示错误提示文字
	 * @param strResId
	 *          提示文字
	 */
	public void showHintMessage(String strResId)
	{
		if (null != mInputDialog)
		{
			// The text goes to InputDialog.showErrMsg, the dialog's error message area.
			mInputDialog.showErrMsg(strResId);
		}
	}
	
	/**
	 * 显示输入框中提示文字
	 * @param iResId
	 *          提示文字id
	 */
	public void setEditViewHint(int iResId)
	{
		if (null != mInputDialog)
		{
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
        // Without a dialog instance nothing can be on screen, so false is reported.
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
