/*
 * Wraps a ConfirmDialog obtained from IPTVClientUtil.getResumeDialogInstance and relays its OK and
 * cancel events to an ICommConfirmDialog. The show overloads fill in any missing text with a
 * single-space title and the common_ok and common_cancel labels. All of them end in the
 * four-string show, which passes the text to showByString. Each call does nothing when no dialog
 * was returned.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

public class ResumeConfirmDialog {
	private Context mContext = null;
	private ConfirmDialog mDialog = null; 
	private ICommConfirmDialog mInterface = null;

	public ResumeConfirmDialog(Context context, ICommConfirmDialog instance) {
		mContext = context;
		mInterface = instance;
		// The callbacks read mInterface when the button is pressed and skip the call if it is
		// null.
		mDialog = IPTVClientUtil.getResumeDialogInstance(mContext, new ConfirmDialog.IConfirmDialog() {
			@Override
			public void onConfirmOK() {
				if(null!=mInterface)
				{
					mInterface.onClickOk();
				}
			}

			@Override
			public void onConfirmCancel() {
				if(null!=mInterface)
				{
					mInterface.onClickCancle();
				}
			}

			@Override
			public ViewGroup.LayoutParams getLayoutParams() {
				// Asks for 470 by 350 design units, converted to screen sizes by DisplayManager,
				// as RelativeLayout parameters.
				int iWidth = DisplayManager.getRealWidth(470);
                int iHeight = DisplayManager.getRealHeight(350);
                return new RelativeLayout.LayoutParams(iWidth, iHeight);
			}
		});
		mInterface = instance;
	}

	public void show(int iContentResId) {
		// getString throws Resources.NotFoundException for an unknown id, and this happens before
		// the dialog is checked for null.
		show(mContext.getString(iContentResId));
	}

	public void show(String strContent) {

		show(" ", strContent, mContext.getString(R.string.common_ok),
				mContext.getString(R.string.common_cancel));
	}

	public void show(int iContentResId, int iOkResId) {
		show(" ", mContext.getString(iContentResId),
				mContext.getString(iOkResId),
				mContext.getString(R.string.common_cancel));
	}

	public void show(String strContent, String strOK) {
		show(" ", strContent, strOK, mContext.getString(R.string.common_cancel));
	}

	public void show(int iTitieResId, int iContentResId, int iOkResId) {
		show(mContext.getString(iTitieResId),
				mContext.getString(iContentResId),
				mContext.getString(iOkResId),
				mContext.getString(R.string.common_cancel));
	}

	public void show(String strTitle, String strContent, String strOK) {
		show(strTitle, strContent, strOK,
				mContext.getString(R.string.common_cancel));
	}

	public void show(String strTitle, String strContent, String strOK, String strCancle) {
		if(mDialog != null)
		{
			mDialog.showByString(strTitle, strContent, strOK, strCancle);
		}
		
	}

	
	public boolean isShowing()
	{
		// Reports false when no dialog exists instead of failing.
		return mDialog != null ? mDialog.isShowing() : false;
	}
	
	public void dismissDialog() {
		if(mDialog != null)
		{
			mDialog.dismissDialog();
		}
		
	}

	/**
	 * Listens for the ok and cancel events of the dialog.
	 */
	public interface ICommConfirmDialog {
		public void onClickOk();

		public void onClickCancle();
	}
}
