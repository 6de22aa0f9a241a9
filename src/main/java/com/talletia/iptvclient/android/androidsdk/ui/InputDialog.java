/*
 * Builds a modal text-input dialog in one of two ways. The two longer constructors show a themed
 * Dialog from a caller's layout and look up its title, input box, buttons and optional error text
 * by id. They scale each of these views through DisplayManager and route OK, Cancel and the back
 * key to an onInputDialogClickListener; showByResId or showByString then fill in the texts. The
 * two-argument constructor leaves those views null and relies on show, which builds an AlertDialog
 * with its own EditText and reports through IInputDialog. The regex, error text and auto-dismiss
 * flag are read at edit or click time, but the static button font only at construction.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @ingroup openplatform_backup
 * @brief
 * 
 *        定义输入对话框类（密码输入对话框），主要功能如下 1）定义对话框控件ID 2）根据是否输入密码，控制输入框的显示“*”或输入的文字 3）根据是否要求显示错误提示文本，显示错误提示文字；
 *        4）设置“确定”“取消”按钮的字体
 */
public class InputDialog {

	/**
	 * IPTV安全输入回调接口,用来与外部Activity类通信。
	 */
	public interface IInputDialog {
		/**
		 * 输完密码后响应该回调函数 ,Activity类应继承此接口
		 * 
		 * @param strContent
		 */
		public void onInputDone(String strContent);
	}

	/**
	 * Used by the AlertDialog path, the toast in the text watcher and closeSoftInput; when null,
	 * the longer constructors return before building anything, leaving every view field and the
	 * dialog null.
	 */
	Context m_context = null;
	// 回调类参考
	private IInputDialog m_receiveObj = null;
	/**
	 * Set only by the positive button of show, just before it is passed to onInputDone.
	 */
	private String m_strContent = null; // 输入的内容
	/**
	 * Read only by show to choose the AlertDialog's input type; the layout-based dialogs ignore
	 * it.
	 */
	private boolean m_bInputPassword = false; // 是否安全输入，如安全输入，输入密码显示为“*”号

	private TextView mtxtvewTitle = null; // 对话框标题控件
	/**
	 * Assigned only by the constructor given a non-zero iErrMsgID, so both showErrMsg overloads do
	 * nothing for the other constructors.
	 */
	private TextView mtxtvewErrMsg = null; // 对话框错误提示文本控件
	private EditText mETextInput = null; // 内容输入框控件
	private Button mbtnOK = null; // “确定”按钮
	private Button mbtnCancel = null; // “取消”按钮
	/**
	 * Read at click and key time rather than captured, so setOnInputDialogClickListener can
	 * replace it after construction; while it is null the OK, Cancel and back handlers neither
	 * dismiss nor call back.
	 */
	private onInputDialogClickListener mClickListener = null; // 按钮监听器
	/**
	 * Null unless a layout-based constructor ran to the end, which is what isShowing and
	 * dismissDialog check.
	 */
	private Dialog mdlgWaitDialog = null; // 对话框实例
	private String mstrRegular = null; // 内容输入框文本必须要满足的正则匹配字符串，为null或空时无需判断
	/**
	 * Affects only OK; Cancel and back always dismiss. With false the dialog stays open, so the
	 * caller can check the input in onConfirmInput and report a problem with showErrMsg.
	 */
	private boolean mbAutoDismiss = true; // 点击按钮时，对话框是否自动消失，默认是对话框会消失
	private String mstrErrorInfoString = null; // 当输入的信息不匹配正则表达式时，Toast显示的错误信息，默认为null
	/**
	 * Static, so one font is shared by every instance; each constructor reads it once for its two
	 * buttons, so setButtonTypeface must run before construction to take effect.
	 */
	private static Typeface mBtnTypeFace = null; // 成员变量对话框按钮字体

	private String LOG_TAG = "InputDialog";

	// 内容输入框文字监听器：输入不匹配正则时删除最后一个字符，并Toast显示错误信息
	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after each edit when a non-empty pattern is set, and the whole text must match,
			// not just contain it. With pattern [0-9]{0,3}, typing 1234 fails, the final character
			// of the text is removed leaving 123, and the error toast shows. Deleting from the
			// Editable calls this method again, so removal repeats until the text matches or is
			// empty, with one toast per removed character.
			if (!TextUtils.isEmpty(getStrRegular()) && s.length() > 0
					&& !s.toString().matches(getStrRegular())) {
				int pos = s.length() - 1;
				s.delete(pos, pos + 1);
				ShowMsg.showToast(m_context, getErrorInfoString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        显示IPTV安全输入对话框类,该Dialog带居中的内容文本信息提示。 对注册事件，设置控件事件回调响应的处理函数
	 * 
	 * @param context
	 *            对话框 上下文
	 * @param iThemeResID
	 *            对话框Theme id
	 * @param iViewResId
	 *            对话框view 资源(layout)id
	 * @param iLayoutResId
	 *            对话框layout 资源id
	 * @param iTitleCtrlID
	 *            生成的对话框显示标题资控件id
	 * @param iEditTextID
	 *            对话框输入框内容控件id
	 * @param iOKCtrlID
	 *            对话框“确定”按钮的控件资源id
	 * @param iCancelCtrlID
	 *            对话框“取消”按钮的控件资源id
	 * @Param listener 定义点击“确定”“取消”后的事件监听器。
	 */
	public InputDialog(Context context, int iThemeResID, int iViewResID,
			int iLayoutResId, int iTitleCtrlID, int iEditTextID,
			int iOKCtrlID, int iCancelCtrlID, onInputDialogClickListener listener) {
		m_context = context;
		if (m_context == null) {
			LogEx.w(LOG_TAG, "create InputDialog failed, context is null");
			return;
		}

		// The anonymous subclass makes the back key dismiss and call onCancelInput before the
		// default handling runs; with no listener set the back key keeps only its default
		// behaviour.
		Dialog dlg = new Dialog(context, iThemeResID) {
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mClickListener != null) {
						mdlgWaitDialog.dismiss();
						mClickListener.onCancelInput();
					}
				}
				return super.onKeyDown(keyCode, event);
			}
		};

		dlg.setCanceledOnTouchOutside(false); // 拦截对话框外的其他触屏事件，使用户只能操作当前对话框
		// The dialog is shown already here, before its content view is set, so it appears as soon
		// as the constructor runs; the show methods call show again after filling in the texts.
		dlg.show();

		Window window = dlg.getWindow();
		// An ARGB value of 0 is fully transparent, so only the layout's own backgrounds are drawn.
		window.setBackgroundDrawable(new ColorDrawable(0));

		// 适配对话框、标题、输入框、OK及Cancel按钮
		LayoutInflater factory = window.getLayoutInflater();
		View view = factory.inflate(iViewResID, null);
		DisplayManager.scaleView(view);

		// The content is inflated from the resource id here, and every lookup below goes through
		// the window, so all control ids must belong to iViewResID.
		window.setContentView(iViewResID);
		mtxtvewTitle = (TextView) window.findViewById(iTitleCtrlID);
		DisplayManager.scaleView(mtxtvewTitle);
		mETextInput = (EditText) window.findViewById(iEditTextID);
		DisplayManager.scaleView(mETextInput);
		mETextInput.addTextChangedListener(mTextWatcher);
		// On losing focus the whole text is selected and the soft keyboard hidden.
		mETextInput.setOnFocusChangeListener(new OnFocusChangeListener() {		
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				//如果输入框失去焦点，便关闭软键盘
				if (hasFocus == false) {
					//设置输入框内的内容被选中
					mETextInput.selectAll();
					closeSoftInput(mETextInput);
				}
			}
		});
		// 延迟弹出软键盘，等待编辑框获得焦点
		final Timer timer = new Timer();
		// The task runs once on the Timer's own background thread 500 ms after construction,
		// giving the box time to take focus; cancelling inside run ends that thread after the
		// single run.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 触发键盘
				InputMethodManager inputManager = (InputMethodManager) mETextInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mETextInput, 0);
				timer.cancel();
			}
		}, 500);
		mbtnOK = (Button) window.findViewById(iOKCtrlID);
		DisplayManager.scaleView(mbtnOK);
		mbtnCancel = (Button) window.findViewById(iCancelCtrlID);
		DisplayManager.scaleView(mbtnCancel);

		//设置按钮字体
		mbtnOK.setTypeface(mBtnTypeFace);
		mbtnCancel.setTypeface(mBtnTypeFace);

		// iLayoutResId is only tested for being positive; when it is, the title's parent is scaled
		// as well, but only if it is a LinearLayout or RelativeLayout.
		if (iLayoutResId > 0) {
			if (mtxtvewTitle.getParent() instanceof LinearLayout) {
				LinearLayout layout = (LinearLayout) mtxtvewTitle.getParent();
				DisplayManager.scaleView(layout);
			} else if (mtxtvewTitle.getParent() instanceof RelativeLayout) {
				RelativeLayout layout = (RelativeLayout) mtxtvewTitle
						.getParent();
				DisplayManager.scaleView(layout);
			}
		}
		// Stored only after every lookup has been made; the handlers below read these fields when
		// an event arrives.
		mClickListener = listener;
		mdlgWaitDialog = dlg;

		// 注册点击”确定“按钮事件
		mbtnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mClickListener != null) {
					// The keyboard is hidden first, then the dialog may close, and the listener
					// gets the text last, as an empty string when nothing was typed.
					closeSoftInput(mETextInput);
					// 若mbAutoDismiss为false，表示按钮点击时不主动关闭对话框
					if (mdlgWaitDialog != null && mbAutoDismiss) {
						mdlgWaitDialog.dismiss();
					}

					if (mClickListener != null) {
						mClickListener.onConfirmInput(mETextInput.getText()
								.toString());
					}
				}
			}
		});
		// 注册点击”取消“按钮事件
		mbtnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					closeSoftInput(mETextInput);
					// Cancel dismisses regardless of mbAutoDismiss.
					mdlgWaitDialog.dismiss();
					if (mClickListener != null) {
						mClickListener.onCancelInput();
					}
				}
			}
		});
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        显示IPTV安全输入对话框类,该Dialog带居中的内容文本信息提示。 对注册事件，设置控件事件回调响应的处理函数
	 * 
	 * @param context
	 *            对话框 上下文
	 * @param iThemeResID
	 *            对话框Theme id
	 * @param iViewResId
	 *            对话框view 资源(layout)id
	 * @param iLayoutResId
	 *            对话框layout 资源id
	 * @param iTitleCtrlID
	 *            生成的对话框显示标题资控件id
	 * @param iEditTextID
	 *            对话框输入框内容控件id
	 * @param iOKCtrlID
	 *            对话框“确定”按钮的控件资源id
	 * @param iCancelCtrlID
	 *            对话框“取消”按钮的控件资源id
	 * @param iErrMsgID
	 *            对话框错误文本信息控件Id
	 * @Param listener 定义点击“确定”“取消”后的事件监听器。
	 */
	public InputDialog(Context context, int iThemeResID, int iViewResID,
			int iLayoutResId, int iTitleCtrlID, int iEditTextID,
			int iOKCtrlID, int iCancelCtrlID, int iErrMsgID,
			onInputDialogClickListener listener) {
		// Follows the constructor above step for step, adding only the error text view lookup.
		m_context = context;
		if (m_context == null) {
			LogEx.w(LOG_TAG, "create InputDialog failed, context is null");
			return;
		}

		Dialog dlg = new Dialog(context, iThemeResID) {
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mClickListener != null) {
						mdlgWaitDialog.dismiss();
						mClickListener.onCancelInput();
					}
				}
				return super.onKeyDown(keyCode, event);
			}
		};

		dlg.setCanceledOnTouchOutside(false); // 拦截对话框外的其他触屏事件，使用户只能操作当前对话框
		dlg.show();

		Window window = dlg.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0));

		// 适配对话框、标题、输入框、OK及Cancel按钮
		LayoutInflater factory = window.getLayoutInflater();
		View view = factory.inflate(iViewResID, null);
		DisplayManager.scaleView(view);

		window.setContentView(iViewResID);
		mtxtvewTitle = (TextView) window.findViewById(iTitleCtrlID);
		DisplayManager.scaleView(mtxtvewTitle);
		mETextInput = (EditText) window.findViewById(iEditTextID);
		DisplayManager.scaleView(mETextInput);
		mETextInput.addTextChangedListener(mTextWatcher);

		// Zero means the layout has no error text view, and mtxtvewErrMsg then stays null.
		if (iErrMsgID != 0) {
			mtxtvewErrMsg = (TextView) window.findViewById(iErrMsgID);
			DisplayManager.scaleView(mtxtvewErrMsg);
		}
		mETextInput.setOnFocusChangeListener(new OnFocusChangeListener() {		
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				//如果输入框失去焦点，便关闭软键盘
				if (hasFocus == false) {
					//设置输入框内的内容被选中
					mETextInput.selectAll();
					closeSoftInput(mETextInput);
				}
			}
		});
		// 延迟弹出软键盘，等待编辑框获得焦点
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// 触发键盘
				InputMethodManager inputManager = (InputMethodManager) mETextInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mETextInput, 0);
				timer.cancel();
			}
		}, 500);
		mbtnOK = (Button) window.findViewById(iOKCtrlID);
		DisplayManager.scaleView(mbtnOK);
		mbtnCancel = (Button) window.findViewById(iCancelCtrlID);
		DisplayManager.scaleView(mbtnCancel);
		//设置按钮字体
		mbtnOK.setTypeface(mBtnTypeFace);
		mbtnCancel.setTypeface(mBtnTypeFace);
		if (iLayoutResId > 0) {
			if (mtxtvewTitle.getParent() instanceof LinearLayout) {
				LinearLayout layout = (LinearLayout) mtxtvewTitle.getParent();
				DisplayManager.scaleView(layout);
			} else if (mtxtvewTitle.getParent() instanceof RelativeLayout) {
				RelativeLayout layout = (RelativeLayout) mtxtvewTitle
						.getParent();
				DisplayManager.scaleView(layout);
			}
		}
		mClickListener = listener;
		mdlgWaitDialog = dlg;

		// 注册点击”确定“按钮事件
		mbtnOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					closeSoftInput(mETextInput);
					// 若mbAutoDismiss为false，表示按钮点击时不主动关闭对话框
					if (mdlgWaitDialog != null && mbAutoDismiss) {
						mdlgWaitDialog.dismiss();
					}
					if (mClickListener != null) {
						mClickListener.onConfirmInput(mETextInput.getText()
								.toString());
					}
				}
			}
		});
		// 注册点击”取消“按钮事件
		mbtnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					closeSoftInput(mETextInput);
					mdlgWaitDialog.dismiss();
					if (mClickListener != null) {
						mClickListener.onCancelInput();
					}
				}
			}
		});
	}

	// 显示安全输入对话框,设置对话框回调对象
	// 回调类 为Activity类
	public InputDialog(Context context, IInputDialog obj) {
		// Leaves every view field and mdlgWaitDialog null, so only show, the setters, isShowing
		// (false) and dismissDialog (no effect) apply; showByResId and showByString need a
		// layout-based constructor.
		m_context = context;
		m_receiveObj = obj;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 设置点击按钮监听器。
	 */
	public void setOnInputDialogClickListener(
			onInputDialogClickListener listener) {
		// Passing null turns off both the callbacks and the dismissal done by OK, Cancel and the
		// back key.
		mClickListener = listener;
	}

	// 注册点击”确定“或”取消“按钮事件回调函数
	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        注册点击”确定“或”取消“按钮事件回调函数 定义接口回调函数
	 */
	public interface onInputDialogClickListener {
		/**
		 * 此函数用来定义点击“确定”按钮的动作。
		 * 
		 * @param strInput
		 *            　EditText控件中的内容
		 */
		void onConfirmInput(String strInput);

		/**
		 * 此函数用来定义点击“取消”按钮的动作。
		 */
		void onCancelInput();
	}

	// 显示安全输入对话框
	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 显示IP对话框。
	 * 
	 * @param iTitleResID
	 *            对话框标题
	 * @param iOKResID
	 *            对话框“确定”按钮显示的内容
	 * @param iCancelResID
	 *            对话框“取消”按钮显示的内容
	 */
	public void showByResId(int iTitleResID, int iOKResID, int iCancelResID) {
		// Needs a layout-based constructor; the three arguments are string resource ids resolved
		// by setText.
		mETextInput.setFocusableInTouchMode(true);
		mETextInput.setFocusable(true);
		mETextInput.requestFocus();

		mtxtvewTitle.setText(iTitleResID);
		mbtnOK.setText(iOKResID);
		mbtnCancel.setText(iCancelResID);
		mdlgWaitDialog.show();
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        显示对话框，无提示信息输入框内容格式
	 * @param strTitle
	 *            弹出框标题
	 * @param strOK
	 *            “确定”按钮显示的内容
	 * @param strCancel
	 *            “取消”按钮显示的内容
	 */
	public void showByString(java.lang.String strTitle,
			java.lang.String strOK, java.lang.String strCancel) {
		// Same steps as showByResId with literal strings; a null string shows as empty text.
		mETextInput.setFocusableInTouchMode(true);
		mETextInput.setFocusable(true);
		mETextInput.requestFocus();

		mtxtvewTitle.setText(strTitle);
		mbtnOK.setText(strOK);
		mbtnCancel.setText(strCancel);
		mdlgWaitDialog.show();
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        判断对话框是否显示
	 * @return 对话框显示，返回true 不显示，返回false
	 */
	public boolean isShowing() {
		// False when no layout-based dialog exists, as after the two-argument constructor or a
		// null context.
		boolean bReturn = false;
		if (mdlgWaitDialog != null) {
			bReturn = mdlgWaitDialog.isShowing();
		}
		return (bReturn);
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        关闭对话框。
	 */
	public void dismissDialog() {
		// Does nothing if no dialog was built or it is already hidden; the instance keeps its
		// views, so a show method can display it again.
		if ((mdlgWaitDialog != null) && (mdlgWaitDialog.isShowing() == true)) {
			mdlgWaitDialog.dismiss();
		}
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        设置输入内容是否进行安全输入
	 * @param bInputPassword
	 *            是否安全输入，如安全输入，输入密码显示为“*”号，否则为默认
	 */
	public void setInputPassword(boolean bInputPassword) {
		// Takes effect only at the next call to show.
		m_bInputPassword = bInputPassword;
	}

	// 新建一个对话框构造器（EditTextDialog）用于提示用户输入文字，支持密码
	public void show(String strTitle, String strNegatiive, String strPositive) {
		// 使EditText能够触屏输入
		if (mETextInput != null) {
			// mETextInput is non-null only when a layout-based constructor built this instance;
			// the AlertDialog below uses its own EditText either way.
			mETextInput.setFocusableInTouchMode(true);
			mETextInput.setFocusable(true);
			mETextInput.requestFocus();
		}

		// The first text argument labels the negative button and the second the positive one, the
		// reverse of the OK-then-Cancel order of the showBy methods.
		AlertDialog.Builder buider = new AlertDialog.Builder(m_context);
		buider.setTitle(strTitle);

		final EditText text = new EditText(m_context);
		if (!m_bInputPassword) {
			text.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			// TYPE_TEXT_VARIATION_NORMAL is zero, so this is plain text with the password
			// variation, which masks the typed characters.
			text.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_NORMAL
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}

		buider.setView(text);

		buider.setPositiveButton(strPositive,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// m_receiveObj comes only from the two-argument constructor and is called
						// without a null check.
						m_strContent = text.getText().toString();

						m_receiveObj.onInputDone(m_strContent);
					}
				});
		// A null listener means the negative button just closes the AlertDialog without any
		// callback.
		buider.setNegativeButton(strNegatiive, null);
		buider.show();
	}


	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 为检测输入框的内容设置正则字符串
	 * 
	 * @param strRegular
	 *            设置正则字符串
	 */
	public void setRegular(String strRegular) {
		// Null or empty turns checking off; text already in the box is not rechecked until the
		// next edit.
		this.mstrRegular = strRegular;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 获取当前正则字符串
	 * 
	 * @return 正则字符串
	 */
	public String getStrRegular() {
		return mstrRegular;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 设置错误信息
	 * 
	 * @param iStringResId
	 *            描述信息
	 */
	public void showErrMsg(int iStringResId) {
		if (mtxtvewErrMsg != null) {
			mtxtvewErrMsg.setText(iStringResId);
		}
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief 设置错误信息
	 * 
	 * @param strResId
	 *            错误描述信息
	 */
	public void showErrMsg(String strResId) {
		if (mtxtvewErrMsg != null) {
			mtxtvewErrMsg.setText(strResId);
		}
	}


	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        在内容输入框中，显示提示信息String
	 * 
	 * @param iResId
	 *            提示信息String Id
	 */
	public void setEditViewHint(int iResId) {
		// Does nothing for the two-argument constructor, whose mETextInput stays null.
		if (mETextInput != null) {
			mETextInput.setHint(iResId);
		}
	}
	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        在内容输入框中，显示提示信息String
	 * 
	 * @param strResId
	 *            提示信息String
	 */
	public void setEditViewHint(String strResId) {
		if (mETextInput != null) {
			mETextInput.setHint(strResId);
		}
	}

	//关闭软输入键盘
	private void closeSoftInput(EditText editText) {
		if (m_context != null) {
			InputMethodManager inputMethodManager = (InputMethodManager)m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// isActive() without arguments reports whether any view is active in the input
				// method; the hide request uses the box's window token, so it targets the window
				// holding the box.
				boolean isActive = inputMethodManager.isActive();
				if (isActive == true) {
					inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				}
			}
		}
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        设置错误信息
	 * 
	 * @param strErrorInfoString
	 *            错误信息
	 */
	public void setErrorInfoString(String strErrorInfoString) {
		// Shown as a toast by the text watcher for each rejected character, passed to
		// ShowMsg.showToast as is, null included.
		this.mstrErrorInfoString = strErrorInfoString;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        获取错误信息字符串
	 * 
	 * @return 错误信息字符串
	 */
	public String getErrorInfoString() {
		return mstrErrorInfoString;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        设置按钮的字体
	 * 
	 * @param typeface
	 */
	public static void setButtonTypeface(Typeface typeface) {
		// Applies only to instances constructed afterwards.
		mBtnTypeFace = typeface;
	}

	/**
	 * @ingroup CDN
	 * @brief 获取输入框
	 * 
	 * @return EditText控件
	 */
	public EditText getInputEditText() {
		// Null for the two-argument constructor or a null context; otherwise callers can change
		// the box directly, for example its input type.
		return mETextInput;
	}

	/**
	 * @ingroup iptv_upgradeNew
	 * @brief
	 * 
	 *        设置点击按钮时对话框是否主动消失
	 * 
	 * @param bAutoDismiss
	 *            默认是自动消失
	 */
	public void setAutoDismiss(boolean bAutoDismiss) {
		// Read at each OK click, so it can be changed while the dialog is open.
		this.mbAutoDismiss = bAutoDismiss;
	}
}
