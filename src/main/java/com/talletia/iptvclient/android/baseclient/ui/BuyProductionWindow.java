/*
 * Builds and shows a purchase dialog for an order from a layout and an OrderInfo.
 * showOrderPopupWindow runs the steps in a fixed order. It inflates and scales the views, attaches
 * the button listeners, creates or reuses the Dialog and sets the view as its content. It then
 * fills in the texts and finally shows the dialog. The Back key is consumed, so
 * closePopupWindowShowing, also used by the Cancel button, is how the dialog closes.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderInfo;

/**
 * 加载并显示购买框
 * 
 */
public class BuyProductionWindow {
	private LinearLayout mWindowLayout = null;
	private TextView mtxtvewTitle = null;
	private LinearLayout mWindowDescriptionLayout = null;
	private TextView mtxtvewDescription = null;
	private TextView mtxtvewProgramInfoPrice = null;
	private TextView mtxtvewAvalaible = null;
	private LinearLayout mWindowButtonLayout = null;

	private Button mbtnConfirm = null;
	private Button mbtnCancel = null;
	
	private Dialog mOrderDlg = null;
	private View mviewPopWindowOrder;
	private Context mContext = null;
	private Activity mActivity;
	private OrderInfo mOrderInfo = null;

	/**
	 * With a null activity the context stays null, so showOrderPopupWindow must not be called on
	 * such an instance.
	 */
	public BuyProductionWindow(Activity activity, OrderInfo orderInfo) {
		if (activity != null) {
			mActivity = activity;
			mContext = activity;
			mOrderInfo = orderInfo;
		} else {
			LogEx.w("OrderWindow", "Activity is null!");
		}
	}

	/**
	 * showOrderPopupWindow 主要用于显示购买框逻辑处理
	 * 
	 */
	public void showOrderPopupWindow() {
		// The order matters: the views must exist before listeners and content are set, and the
		// texts must be filled in before show.
		bindWidget();
		setPopupWindowListener();
		createLoginPopup();
		initUIData();
		initLoginPopupWindow();
	}

	/**
	 * bindWidget 主要绑定View
	 * 
	 */
	private void bindWidget() {
		LogEx.d("OrderWindow", "bindWidget start!");
		// Inflated without a parent, so each call creates a new view tree that replaces the
		// previous content.
		mviewPopWindowOrder = LayoutInflater.from(mContext).inflate(
				R.layout.vod_buy_dialog, null);

		// Each view is scaled on its own through DisplayManager so the dialog adapts to the
		// display size.
		DisplayManager.scaleView(mviewPopWindowOrder);
		mWindowLayout = (LinearLayout) mviewPopWindowOrder.findViewById(R.id.vod_bundles_window_layout);
		DisplayManager.scaleView(mWindowLayout);
		
		mtxtvewTitle = (TextView) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_title);
		DisplayManager.scaleView(mtxtvewTitle);
		
		mWindowDescriptionLayout = (LinearLayout) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_description);
		DisplayManager.scaleView(mWindowDescriptionLayout);
		
		mtxtvewDescription = (TextView) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_des);
		DisplayManager.scaleView(mtxtvewDescription);
		
		mtxtvewProgramInfoPrice = (TextView) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_price);
		DisplayManager.scaleView(mtxtvewProgramInfoPrice);
		
		mtxtvewAvalaible = (TextView) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_available);
		DisplayManager.scaleView(mtxtvewAvalaible);
		
		mWindowButtonLayout = (LinearLayout) mviewPopWindowOrder.findViewById(R.id.vod_bundles_buy_dialog_button);
		DisplayManager.scaleView(mWindowButtonLayout);
		
		mbtnConfirm = (Button) mviewPopWindowOrder
				.findViewById(R.id.vod_bundles_buy_dialog_confirm_button);
		DisplayManager.scaleView(mbtnConfirm );
		
		mbtnCancel = (Button) mviewPopWindowOrder
				.findViewById(R.id.vod_bundles_buy_dialog_cancel_button);
		DisplayManager.scaleView(mbtnCancel );
	}

	/**
	 * setPopupWindowListener 主要为两个按钮设置监听器
	 * 
	 */
	private void setPopupWindowListener() {
		View.OnClickListener onClickListenerConfirm = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		};
		mbtnConfirm.setOnClickListener(onClickListenerConfirm);

		// Cancel is one of the two ways to close the dialog, since Back is consumed.
		View.OnClickListener onClickListenerCancel = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopupWindowShowing();
			}
		};
		mbtnCancel.setOnClickListener(onClickListenerCancel);
	}

	/**
	 * 关闭弹出框
	 * 
	 */
	public void closePopupWindowShowing() {
		// Guarded, so calling it before the dialog exists or after it closed does nothing.
		if (null != mOrderDlg && mOrderDlg.isShowing()) {
			LogEx.d("OrderWindow", "mLoginDlg dismiss!");
			mOrderDlg.dismiss();
		}
	}
	
	public Boolean isShowing(){
		// Reports false when the dialog has not been created yet.
		return (mOrderDlg != null)?mOrderDlg.isShowing():false;
	}

	/**
	 * createLoginPopup 主要用于创建弹出框
	 * 
	 */
	private void createLoginPopup() {
		LogEx.d("OrderWindow", "createLoginPopup start!");
		// The Dialog is created once and reused on later calls; only its content view is replaced.
		if (null == mOrderDlg) {
			LogEx.d("OrderWindow", "mLoginDlg = null");
			mOrderDlg = new Dialog(mContext);
		}

		// Touching outside does not close the dialog.
		mOrderDlg.setCanceledOnTouchOutside(false);

		DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back events with repeat count 0 are consumed, so Back does not dismiss the
				// dialog; other keys are passed on for normal handling.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					return true;
				} else {
					return false;
				}
			}
		};
		mOrderDlg.setOnKeyListener(onKeyListener);

		Window window = mOrderDlg.getWindow();
		// A transparent background means only the inflated layout is drawn.
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setContentView(mviewPopWindowOrder);
	}
	
	private void initUIData() {
		LogEx.d("OrderWindow", "initUIData start!");
		// Without order info, placeholder texts are shown and the OrderInfo getters are never
		// called.
		if(mOrderInfo == null){
			mtxtvewTitle.setText("No Propram Info");
			mtxtvewDescription.setText("");
			mtxtvewProgramInfoPrice.setText("");
			mtxtvewAvalaible.setText("");
			return;
		}
		
		mtxtvewTitle.setText(mOrderInfo.getTitle());
		mtxtvewDescription.setText(mOrderInfo.getConfirmText());
		// Program info and price are joined with no separator.
		String strTempOne = mOrderInfo.getProgramInfo() + mOrderInfo.getPrice();
		mtxtvewProgramInfoPrice.setText(strTempOne);
		
		// The label from resources is followed directly by the availability value.
		String strTempTwo = mActivity.getResources().getString(R.string.vod_bundles_buy_dialog_available) + mOrderInfo.getAvailableUntil();
		mtxtvewAvalaible.setText(strTempTwo);
	}

	/**
	 * initLoginPopupWindow 主要用于显示弹出框
	 * 
	 */
	public void initLoginPopupWindow() {
		// A dialog already showing is dismissed before show is called again.
		LogEx.d("OrderWindow", "initLoginPopupWindow start!");
		if (null != mOrderDlg) {
			LogEx.d("OrderWindow", "mBasePopupWindow != null");
			if (mOrderDlg.isShowing()) {
				closePopupWindowShowing();
			}
			LogEx.d("OrderWindow", "show mBasePopupWindow!");
			mOrderDlg.show();
		}

	}

	/**
	 * A callback pair that takes a boolean flag for the success and failure cases.
	 */
	public interface ICallBackOfBuyReturn {
		/**
		 * loginSucceedReturn 登陆成功
		 *
		 */
		void loginSucceedReturn(boolean bIsEnabled);

		/**
		 * loginFailedReturn 登陆失败
		 *
		 */
		void loginFailedReturn(boolean bIsEnabled);
	}

}
