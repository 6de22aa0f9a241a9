/*
 * Shows an authentication-failure hint through HintDialog and reports the OK click to an optional
 * listener. show passes a layout id to HintDialog. When HintDialog hands over the window in
 * setDialogWindowLayout, the OK button is looked up, styled, scaled and wired. A click calls the
 * listener first and then dismisses the dialog. Back dismisses without calling the listener.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.HintDialog;

public class AuthFailedHintDialog {
	public interface IAuthFailedHintDialog {
		void onClickOk(AuthFailedHintDialog clickedDialog);
	}
	private Context mContext = null;
	private HintDialog mDialog = null;
	private IAuthFailedHintDialog mInterface = null;
	private int miLayoutResId;
	private int miContentResId;

	public AuthFailedHintDialog(Context context, int iLayoutResId, int iContentResId) {
		mContext = context;
		mDialog = new HintDialog(mContext);
		miLayoutResId = iLayoutResId;
		miContentResId = iContentResId;
	}

	/**
	 * Static, so one typeface applies to every instance; it must be set with setBtnOkTypeface
	 * before show for it to take effect.
	 */
	private static Typeface mTypeface = null;
	private Button mButton;

	/**
	 * iViewResId is the dialog layout and iOkResId the OK button inside it; the button is only
	 * resolved once HintDialog calls setDialogWindowLayout.
	 */
	public void show(final int iViewResId, final int iOkResId) {
		HintDialog.IHintDialog instance = new HintDialog.IHintDialog() {
			@Override
			public void setDialogWindowLayout(Window window) {
				Button btnOk = (Button) window.findViewById(iOkResId);

				if (mTypeface != null) {
					btnOk.setTypeface(mTypeface);
				}

				mButton = btnOk;
				// Scaling only runs when a positive layout id was given to the constructor; it
				// also requires the content view's parent to be a LinearLayout, or the cast fails.
				if(miLayoutResId > 0){
					TextView txtvewContent = (TextView) window.findViewById(miContentResId);
					DisplayManager.scaleView(txtvewContent);
					LinearLayout layout = (LinearLayout) txtvewContent.getParent();
					DisplayManager.scaleView(layout);
					DisplayManager.scaleView(mButton);
				}

				// The listener is called before dismissDialog, so it still sees the dialog as
				// showing.
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mInterface != null) {
							mInterface.onClickOk(AuthFailedHintDialog.this);
						}
						mDialog.dismissDialog();
					}
				};
				btnOk.setOnClickListener(listener);
			}

			@Override
			public boolean onKeyBack() {
				// Back closes the dialog without notifying mInterface and returns true.
				AuthFailedHintDialog.this.mDialog.dismissDialog();
				return true;
			}
		};

		mDialog.show(iViewResId, instance);
	}

	public boolean isShowing(){
		if(mDialog != null){
			return mDialog.isShowing();
		}
		
		return false;
	}
	
	public void dismissDialog() {
		if (mDialog != null) {
			mDialog.dismissDialog();
		}
	}

	/**
	 * Returns null until show has run and the window layout callback has resolved the button.
	 */
	public Button getOkButton() {
		return mButton;
	}

	public static void setBtnOkTypeface(Typeface mTypeface) {
		AuthFailedHintDialog.mTypeface = mTypeface;
	}

	public void setmInterface(IAuthFailedHintDialog mInterface) {
		this.mInterface = mInterface;
	}
}
