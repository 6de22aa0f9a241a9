/*
 * Builds an AlertDialog with a custom layout in either constructor and shows it at once, then
 * finds its views in the dialog window and wires the buttons to an IConfirmDialog listener. The
 * long constructor takes the content layout and all view ids from the caller and can hide the
 * cancel button or both titles; the short one uses the fixed hint layout with a title, content
 * text and a single OK button. The showByString methods fill in the texts afterwards and show the
 * stored dialog again, while isShowing, dismissDialog and getMdlgWaitDialog act on that same
 * stored reference.
 */
package com.talletia.iptvclient.android.iptvclient.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.lkhd.R;

public class UpdateDialog extends Activity {
	
    private RelativeLayout mRlLayoutUpdateDlg = null;
    // 标题
    private TextView mtxtvewTitle = null;
    private TextView mtxtvewContentTitle = null;
    // 内容
    private TextView mtxtvewContent = null;
    // OK按钮
    private Button mbtnOK = null;
    // 取消按钮
    private Button mbtnCancel = null;
    // 监听器
    private IConfirmDialog mListener = null;
    // 对话框
    private Dialog mdlgWaitDialog = null;
    // 是否只显示一个按钮
    private boolean mbShowOneBtn = false;
    
	/**
	 * OK calls onConfirmOK and the cancel button calls onConfirmCancel, each after the dialog is
	 * dismissed; cancelling the dialog itself also calls onConfirmCancel.
	 */
	public static interface IConfirmDialog
    { 
        public void onConfirmCancel();
        public void onConfirmOK();
    }
	
	public static final String LOG_TAG = "ConfirmDialog";
	
	/**
	 * Static, so one value set through setButtonTypeface is applied by every instance built
	 * afterwards; instances already built keep the typeface they had.
	 */
	private static Typeface mBtnTypeFace = null;
	
	public UpdateDialog()
	{
		
	}

	/**
	 * Dialog whose views are all found by the caller's resource ids.
	 */
	@SuppressWarnings("deprecation")
	public UpdateDialog(Context context,int iThemeResId, int iViewResId, int iLayoutResId, int iTitleResId, int iContentTitleResId, int iContentResId, int iOKResId, int iCancelResId, Boolean bShowOneBtn, IConfirmDialog listener, Boolean hideTitle)
	{
		// With a null context every field stays null, so the show and dismiss methods do nothing
		// and isShowing returns false.
		if(context == null)
		{
			LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
			return;
		}
		
		// 创建对话框
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.setCanceledOnTouchOutside(false);  
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onConfirmCancel();
				
			}
		});
		
		// show() comes before setContentView because AlertDialog installs its own content when
		// first shown, which would replace a layout set earlier.
		dlg.show();
		
		Window window = dlg.getWindow();
		
		window.setContentView(iViewResId);
		mRlLayoutUpdateDlg = (RelativeLayout)window.findViewById(iLayoutResId);
		mtxtvewTitle = (TextView)window.findViewById(iTitleResId);
		mtxtvewContentTitle = (TextView)window.findViewById(iContentTitleResId);
		mtxtvewContent = (TextView)window.findViewById(iContentResId);
		// Lets text longer than the content view scroll inside it.
		mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		mbtnOK = (Button)window.findViewById(iOKResId);
		mbtnCancel = (Button)window.findViewById(iCancelResId);
		DisplayManager.scaleView(mRlLayoutUpdateDlg);
		DisplayManager.scaleView(mtxtvewTitle);
		DisplayManager.scaleView(mtxtvewContentTitle);
		DisplayManager.scaleView(mtxtvewContent);
		DisplayManager.scaleView(mbtnOK);
		DisplayManager.scaleView(mbtnCancel);

		// The listener and dialog are stored only when both buttons exist; otherwise
		// mdlgWaitDialog stays null, so isShowing reports false and the other methods leave the
		// already shown dialog alone.
		if(mbtnOK != null && mbtnCancel != null)
		{
			// 设置字体为预置的字体
			mbtnOK.setTypeface(mBtnTypeFace);
			mbtnCancel.setTypeface(mBtnTypeFace);
			
			// 保存参数
			mListener = listener;
			mdlgWaitDialog = dlg;
			mbShowOneBtn = bShowOneBtn;

			if(mbShowOneBtn)
			{
				mbtnOK.setVisibility(View.VISIBLE);
				// GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
				mbtnCancel.setVisibility(View.GONE);
			}
			else
			{
				mbtnOK.setVisibility(View.VISIBLE);
				mbtnCancel.setVisibility(View.VISIBLE);
			}
			
			if(hideTitle)
			{
				mtxtvewTitle.setVisibility(View.GONE);
				mtxtvewContentTitle.setVisibility(View.GONE);
			}
			
			// 设置回调
			mbtnOK.setOnClickListener(new View.OnClickListener(){
				// With no listener the click does nothing and the dialog stays open; otherwise the
				// dialog closes before the listener runs.
				public void onClick(View v) {
					if(mListener != null)
					{
						if(mdlgWaitDialog != null)
						mdlgWaitDialog.dismiss();
					    mListener.onConfirmOK();
					}
				}
			});
			mbtnCancel.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					if(mListener != null)
					{
						if(mdlgWaitDialog != null)
						mdlgWaitDialog.dismiss();
					    mListener.onConfirmCancel();

					}
				}
			});
			
		}
		
	}
	
	/**
	 * Single-button dialog on the fixed hint layout, so there is no cancel button or content title
	 * here.
	 */
	@SuppressWarnings("deprecation")
	public UpdateDialog(Context context, IConfirmDialog listener)
	{
		if(context == null)
		{
			LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
			return;
		}
		
		// 创建对话框
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.setCanceledOnTouchOutside(false);  
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onConfirmCancel();
				
			}
		});
		// Not cancelable, so the back key cannot close this dialog and the OK button is the only
		// way out.
		dlg.setCancelable(false);
		dlg.show();
		
		Window window = dlg.getWindow();
		
		window.setContentView(R.layout.common_hint_dialog);
		mtxtvewTitle = (TextView)window.findViewById(R.id.common_hint_dlg_title);
		mtxtvewContent = (TextView)window.findViewById(R.id.common_hint_dlg_content);
		mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		mbtnOK = (Button)window.findViewById(R.id.common_hint_dlg_btn_ok);
		
		if(mbtnOK != null)
		{
			// 设置字体为预置的字体
			mbtnOK.setTypeface(mBtnTypeFace);
			
			// 保存参数
			mListener = listener;
			mdlgWaitDialog = dlg;
			// 设置回调
			mbtnOK.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					if(mListener != null)
					{
						if(mdlgWaitDialog != null)
						mdlgWaitDialog.dismiss();
					    mListener.onConfirmOK();
					}
				}
			});
		}
	}
	
	/**
	 * Fits the short constructor: fills title, content and OK text, skipping any view that was not
	 * found.
	 */
	public void showByString(String strTitle, String strContent, String strOK)
	{
		if(mtxtvewTitle != null)
		{
			mtxtvewTitle.setText(strTitle);
		}
		
		if(mtxtvewContent != null)
		{
			mtxtvewContent.setText(strContent);
		}
		
		if(mbtnOK != null)
		{
			mbtnOK.setText(strOK);
		}
		
		if(mdlgWaitDialog != null)
		{
			// The constructor already showed the dialog, so this call mainly brings it back after
			// a dismiss.
			mdlgWaitDialog.show();
		}
	}
	
	/**
	 * Fits the long constructor's layout, which also has a content title and a cancel button.
	 */
	public void showByString(String strTitle, String strContentTitle, String strContent, String strOK, String strCancel)
	{
		if(mtxtvewTitle != null)
		{
			mtxtvewTitle.setText(strTitle);
		}
		
		if(mtxtvewContentTitle != null)
		{
			mtxtvewContentTitle.setText(strContentTitle);
		}
		
		if(mtxtvewContent != null)
		{
			mtxtvewContent.setText(strContent);
		}
		
		if(mbtnOK != null)
		{
			mbtnOK.setText(strOK);
		}
		
		if(mbtnCancel != null)
		{
			mbtnCancel.setText(strCancel);
		}
		
		if(mdlgWaitDialog != null)
		{
			mdlgWaitDialog.show();
		}
	}
	
	/**
	 * False whenever no dialog was stored, as happens when the context was null or a button was
	 * missing.
	 */
	public boolean isShowing()
	{
		if(mdlgWaitDialog != null)
		{
			return mdlgWaitDialog.isShowing();
		}
		
		return false;
	}
	
	public void dismissDialog()
	{

		// The isShowing check makes repeated calls harmless.
		if(mdlgWaitDialog != null && mdlgWaitDialog.isShowing())
		{
			mdlgWaitDialog.dismiss();
		}
	}
	
	/**
	 * Writes the static field, so the change reaches every instance built afterwards, not this
	 * one.
	 */
	public void setButtonTypeface(Typeface typeface)
	{
		mBtnTypeFace = typeface;
	}

	public Dialog getMdlgWaitDialog() {
		return mdlgWaitDialog;
	}
	
	
}
