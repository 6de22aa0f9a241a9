/*
 * Checks a parental-control password against the limit password stored locally and reports the
 * outcome through a caller-supplied callback. showPasswdInputWindowAndCheck opens a password
 * dialog. Its OK handler checks the input with BaseClientUtil.checkInputIsLegal, then calls
 * unLock, and routes the result to ILimitLevelLockUtil; cancel dismisses the dialog and reports
 * the cancellation. getLimitLevel reads the stored limit level from the same local store. Register
 * the callback before the user presses a button, or the outcomes only show toasts.
 */
package com.talletia.iptvclient.android.baseclient.operation.play;

import android.content.Context;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ErrorCodeConst;
import com.talletia.iptvclient.android.baseclient.ui.CommInputDialog;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

/**
 * 限制级别解锁相关操作管理类
 */
public class LimitLevelLockUtil
{
	public static final String LOG_TAG = "LimitLevelLockMgr";

	private AccessLocalInfo m_localInfo = new AccessLocalInfo();

	private Context mContext = null;

	/**
	 * A new dialog is created on every call to showPasswdInputWindowAndCheck.
	 */
	private CommInputDialog mInputDialog = null;

	/**
	 * Optional callback; every use checks it for null, so with none set the dialog still works but
	 * reports nothing.
	 */
	private ILimitLevelLockUtil mInstance = null;

	public LimitLevelLockUtil(Context cxt)
	{
		this.mContext = cxt;
	}

	/**
	 * 将输入的密码与本地保存的限制级密码比较,成功返回0,否则返回错误码
	 * 
	 * @param strPassword
	 *            输入的密码
	 */
	public int unLock(String strPassword)
	{
		int iErrCode = 0;
		// 比较输入的密码和本地密码
		if (null != strPassword)
		{
			// The stored password is read on every call, so a locally saved change takes effect
			// without recreating this object.
			String strCorrectPassword = m_localInfo.GetInfoByField(
					1, "LimitPwd");

			if (StringUtil.isSameString(strPassword,
					StringUtil.getStringNotNull(strCorrectPassword)))
			{
				LogEx.d(LOG_TAG, "unlock sucessfully!");
				iErrCode = 0;
			}
			else
			{
				LogEx.w(LOG_TAG, "unlock failed!");
				iErrCode = ErrorCodeConst.getErrCode(0,
						101);
			}
		}
		else
		{
			LogEx.w(LOG_TAG, "strPassword is null!");
			iErrCode = ErrorCodeConst.getErrCode(0,
					1);
		}
		
		return iErrCode;
	}

	
	public int getLimitLevel()
	{
		// Returns 0 when the stored value is empty or not an integer, so "abc" gives 0 while "12"
		// gives 12.
		int iLimitLevel = 0;
		
		String strLimitLevel = m_localInfo.GetInfoByField(
				1, "LimitLevel");
		
		LogEx.d(LOG_TAG, "strLimitLevel="+strLimitLevel);

		if (StringUtil.isEmptyString(strLimitLevel))
		{
			LogEx.w(LOG_TAG, "strLimitLevel is empty!");
		}
		else
		{
			try
			{
				iLimitLevel = Integer.parseInt(strLimitLevel);
			}
			catch (NumberFormatException e)
			{
				LogEx.w(LOG_TAG, "Failed to parse strLimitLevel("+strLimitLevel+") as an integer!");
			}
		}
		
		return iLimitLevel;
	}
	
	
	public void showPasswdInputWindowAndCheck()
	{		
		mInputDialog = new CommInputDialog(mContext,
				new CommInputDialog.ICommInputDialog()
				{				
					@Override
					public void onClickOk(String strContent)
					{
						// A null input only shows a toast and does not notify the callback.
						LogEx.i(LOG_TAG, "onConfirmInput start!");
					
						// 获取输入 中的密码
						if (null == strContent)
						{
							// 这里需要定义一个错误码
							ShowMsg.showToast(mContext,
									R.string.pc_passwd_not_correct);
						}
						else
						{
							// Input that fails the legality check is rejected before any
							// comparison, with the same toast as a wrong password plus the failure
							// callback.
							if (!BaseClientUtil.checkInputIsLegal(strContent))
							{
								LogEx.w(LOG_TAG, "inlegal password!");
								ShowMsg.showToast(mContext,
										R.string.pc_passwd_not_correct);
								if (null != mInstance)
								{
									mInstance.OnUnLockFailedReturn();
								}
							}
							else
							{
								// 验证通过
								int iRetCode = unLock(strContent);

								// Only a 0 result counts as success; this handler does not call
								// dismissDialog on either outcome.
								if (0 == iRetCode)
								{
									if (null != mInstance)
									{
										mInstance.OnUnLockSuccReturn();
									}
								}
								else
								{
									LogEx.w(LOG_TAG, "Unlock failed!");
									ShowMsg.showToast(mContext,
											ResMgr.getResourceString(R.string.column_lock_input_error));
									
									if (null != mInstance)
									{
										mInstance.OnUnLockFailedReturn();
									}
								}
							}

						}
					}

					@Override
					public void onClickCancle()
					{
						// The dialog is dismissed before the callback runs.
						mInputDialog.dismissDialog();						
						if (null != mInstance)
						{
							mInstance.OnCancleReturn();
						}
					}
				});

		// 设置为密码输入方式
		mInputDialog.setInputPassword(true);
		mInputDialog.show(R.string.parent_control_lock_password_input,
				R.string.common_btn_confirm, R.string.common_btn_cancel);
	}
	
	
	public void setPwdCheckCallbackInstance(ILimitLevelLockUtil instance)
	{
		// A null argument is ignored, so this method cannot clear an existing callback.
		if(null != instance)
		{
			mInstance = instance;
		}
	}
	
	/**
	 * Callback for the three outcomes of the password dialog: a correct password, a rejected or
	 * wrong one, and cancellation.
	 */
	public interface ILimitLevelLockUtil
	{
		/**
		 * 密码解锁成功后的处理函数
		 * */
		public void OnUnLockSuccReturn();
		
		/*
		 * 密码解锁失败后的处理逻辑
		 * */
		public void OnUnLockFailedReturn();
		
		/*
		 * 密码解锁取消后的处理逻辑
		 * */
		public void OnCancleReturn();
	}
}
