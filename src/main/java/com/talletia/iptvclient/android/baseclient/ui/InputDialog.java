/*
 * Builds a themed input dialog from a caller's layout, binding an EditText, a title, OK and Cancel
 * buttons and optional message views by resource id, and scaling each one through DisplayManager.
 * The three view-based constructors show the dialog at once. Each also attaches a watcher that
 * trims input failing the regular expression and asks for the soft keyboard 500 ms later. OK goes
 * to onConfirmInput with the typed text, and Cancel or Back go to onCancelInput. The pattern,
 * toast text, listener and auto-dismiss flag are read when events fire, so their setters take
 * effect on an open dialog. The button typeface is static and is read only during construction.
 * The two-argument constructor builds no views; its input path is show, which reports through
 * IInputDialog.
 */
package com.talletia.iptvclient.android.baseclient.ui;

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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;

import java.util.Timer;
import java.util.TimerTask;

public class InputDialog
{
	/**
	 * Null only when a constructor was given null; the view-based constructors then return at once
	 * and every view field stays null.
	 */
	Context m_context = null;
	/**
	 * Set only by the two-argument constructor and called from the positive button that show
	 * builds.
	 */
	private IInputDialog m_receiveObj = null;
	private String m_strContent = null;
	private boolean m_bInputPassword = false;
	private TextView mtxtvewTitle = null;
	private TextView mtxtvewErrMsg = null;
	private TextView mtxtvewMidMsg = null;
	private TextView mtxtvewBottomMsg = null;
	
	private EditText mETextInput = null;
	private Button mbtnOK = null;
	private Button mbtnCancel = null;
	private onInputDialogClickListener mClickListener = null;
	/**
	 * The one Dialog created by a view-based constructor; showByResId, showByString, isShowing,
	 * dismissDialog, Back and both buttons all act on it.
	 */
	private Dialog mdlgWaitDialog = null;
	
	/**
	 * Pattern the whole input must match; null or empty turns the filtering in mTextWatcher off.
	 */
	private String mstrRegular = null;
	/**
	 * Consulted only by the OK button; Cancel and Back dismiss regardless.
	 */
	private boolean mbAutoDismiss = true;
	private String mstrErrorInfoString = null;
	
	private String LOG_TAG = "InputDialog";
	/**
	 * Shared by every instance and applied to both buttons during construction, so
	 * setButtonTypeface must run before a dialog is built to affect it.
	 */
	private static Typeface mBtnTypeFace = null;

	private TextWatcher mTextWatcher = new TextWatcher()
	{
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
		{
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}
		@Override
		public void afterTextChanged(Editable s)
		{
			// The whole text must match the pattern, because String.matches is anchored at both
			// ends. On a mismatch the last character is removed, wherever the edit happened, and
			// the error text is toasted; empty text is left as it is. With pattern "[0-9]*", "12a"
			// becomes "12". The delete re-enters this watcher with the shortened text.
			if ( !TextUtils.isEmpty(getStrRegular()) && s.length() > 0 && !s.toString().matches(getStrRegular()))
			{
				int pos = s.length() - 1;
				s.charAt(pos);
				s.delete(pos, pos + 1);

				ShowMsg.showToast(m_context, getErrorInfoString());
			}
		}
	};

	/**
	 * Variant that binds the middle and bottom message views; passing 0 for either leaves it
	 * unbound, and the matching showMidMsg or showBottomMsg overloads then do nothing.
	 */
	public InputDialog(Context context, int iThemeResID, int iViewResID, int iLayoutResId, int iTitleCtrlID, 
			int iEditTextID, int iOKCtrlID, int iCancelCtrlID, int iMidMsg, int iBottomMsg, onInputDialogClickListener listener)
	{
		m_context = context;
		
		if ( m_context == null )
		{
			LogEx.w(LOG_TAG, "create InputDialog failed, context is null");
			return;
		}
		// Back reports a cancel only when a listener is set, and the key is still passed to super,
		// so the dialog's normal Back handling also runs.
		Dialog dlg = new Dialog(context, iThemeResID)
        {
            public boolean onKeyDown(int keyCode, KeyEvent event)
            {

                if (keyCode == KeyEvent.KEYCODE_BACK && mClickListener != null)
                {
                	mdlgWaitDialog.dismiss();
                    mClickListener.onCancelInput();
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dlg.setCanceledOnTouchOutside(false);

        // The dialog is shown before its content is set, so it is visible from construction;
        // showByResId and showByString call show again on the same dialog.
        dlg.show();
        Window window = dlg.getWindow();
        // Colour value 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0)); 
        
		final LayoutInflater inflater = window.getLayoutInflater();

        final View inputPinLayout = inflater.inflate(iViewResID, null);
        DisplayManager.scaleView(inputPinLayout);
		
		// Content is set by resource id, so every findViewById below searches this tree.
		window.setContentView(iViewResID);
		mtxtvewTitle = (TextView) window.findViewById(iTitleCtrlID);
		DisplayManager.scaleView(mtxtvewTitle);
		mETextInput = (EditText) window.findViewById(iEditTextID);
        DisplayManager.scaleView(mETextInput);
		mETextInput.addTextChangedListener(mTextWatcher);

		if (iMidMsg != 0)
		{
			mtxtvewMidMsg = (TextView) window.findViewById(iMidMsg);
			DisplayManager.scaleView(mtxtvewMidMsg);
		}

		if (iBottomMsg != 0)
		{
			mtxtvewBottomMsg = (TextView) window.findViewById(iBottomMsg);
			DisplayManager.scaleView(mtxtvewBottomMsg);
		}

		// Losing focus selects all the text, so the next keystroke replaces it, and hides the
		// keyboard.
		mETextInput.setOnFocusChangeListener(
			new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{
						mETextInput.selectAll();
						closeSoftInput(mETextInput);
					}
				}
			});
		// Runs once, 500 ms after construction, on the Timer's own thread; timer.cancel() then
		// ends that thread.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
			{
			@Override
			public void run()
			{
				InputMethodManager inputManager = (InputMethodManager) mETextInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mETextInput, 0);		
				timer.cancel();
			}
		}, 500);

		mbtnOK = (Button) window.findViewById(iOKCtrlID);
		DisplayManager.scaleView(mbtnOK);
		mbtnCancel = (Button) window.findViewById(iCancelCtrlID);
		DisplayManager.scaleView(mbtnCancel);
		
		mbtnOK.setTypeface(mBtnTypeFace);
		mbtnCancel.setTypeface(mBtnTypeFace);
		
		// The layout id is only checked for being positive; the title's parent is scaled when it
		// is a LinearLayout or RelativeLayout, and any other parent is left unscaled.
		if ( iLayoutResId > 0 )
		{
			if (mtxtvewTitle.getParent() instanceof LinearLayout )
			{
				LinearLayout layout = (LinearLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
			else if ( mtxtvewTitle.getParent() instanceof RelativeLayout)
			{
				RelativeLayout layout = (RelativeLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
		}
		
		mClickListener = listener;
		mdlgWaitDialog = dlg;
		// Order: hide the keyboard while the EditText still has its window, dismiss only when
		// auto-dismiss is on, then hand over the text. With setAutoDismiss(false) the dialog stays
		// open, so showErrMsg can report a rejected value in place.
		mbtnOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mClickListener != null)
				{
					closeSoftInput(mETextInput);
					
					if((mdlgWaitDialog != null) && mbAutoDismiss)
						mdlgWaitDialog.dismiss();
					if (mClickListener != null)
						mClickListener.onConfirmInput(mETextInput.getText().toString());
						
				}
			}
		});
		
		// Cancel always dismisses, whatever mbAutoDismiss holds.
		mbtnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mClickListener != null)
				{
					closeSoftInput(mETextInput);
					mdlgWaitDialog.dismiss();
					if (mClickListener != null)
						mClickListener.onCancelInput();
						
				}
			}
		});
	}

	/**
	 * Variant that binds an error message view instead of the middle and bottom ones; apart from
	 * that its set-up matches the first constructor step for step.
	 */
	public InputDialog(Context context, int iThemeResID, int iViewResID, int iLayoutResId, int iTitleCtrlID, 
			int iEditTextID, int iOKCtrlID, int iCancelCtrlID, int iErrMsgID, onInputDialogClickListener listener)
	{
		m_context = context;
		
		if ( m_context == null )
		{
			LogEx.w(LOG_TAG, "create InputDialog failed, context is null");
			return;
		}
		Dialog dlg = new Dialog(context, iThemeResID)
        {
            public boolean onKeyDown(int keyCode, KeyEvent event)
            {

                if (keyCode == KeyEvent.KEYCODE_BACK && mClickListener != null)
                {
                	mdlgWaitDialog.dismiss();
                    mClickListener.onCancelInput();
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dlg.setCanceledOnTouchOutside(false);

        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0)); 
        
		final LayoutInflater inflater = window.getLayoutInflater();


        final View inputPinLayout = inflater.inflate(iViewResID, null);
        DisplayManager.scaleView(inputPinLayout);
		
		window.setContentView(iViewResID);
		mtxtvewTitle = (TextView) window.findViewById(iTitleCtrlID);
		DisplayManager.scaleView(mtxtvewTitle);
		mETextInput = (EditText) window.findViewById(iEditTextID);
        DisplayManager.scaleView(mETextInput);
		mETextInput.addTextChangedListener(mTextWatcher);

		// With id 0 mtxtvewErrMsg stays null and both showErrMsg overloads do nothing.
		if (iErrMsgID != 0)
		{
			mtxtvewErrMsg = (TextView) window.findViewById(iErrMsgID);

			DisplayManager.scaleView(mtxtvewErrMsg);
		}

		mETextInput.setOnFocusChangeListener(
			new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{
						mETextInput.selectAll();
						closeSoftInput(mETextInput);
					}
				}
			});

		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
            public void run()
            {
            	InputMethodManager inputManager = (InputMethodManager) mETextInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mETextInput, 0);
                timer.cancel();
            }
        }, 500);
		
		mbtnOK = (Button) window.findViewById(iOKCtrlID);
		DisplayManager.scaleView(mbtnOK);
		mbtnCancel = (Button) window.findViewById(iCancelCtrlID);
		DisplayManager.scaleView(mbtnCancel);
		
		mbtnOK.setTypeface(mBtnTypeFace);
		mbtnCancel.setTypeface(mBtnTypeFace);
		
		if ( iLayoutResId > 0 )
		{
			if (mtxtvewTitle.getParent() instanceof LinearLayout )
			{
				LinearLayout layout = (LinearLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
			else if ( mtxtvewTitle.getParent() instanceof RelativeLayout)
			{
				RelativeLayout layout = (RelativeLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
		}
		
		mClickListener = listener;
		mdlgWaitDialog = dlg;
		mbtnOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mClickListener != null)
				{
					closeSoftInput(mETextInput);
					
					if((mdlgWaitDialog != null) && mbAutoDismiss)
						mdlgWaitDialog.dismiss();
					if (mClickListener != null)
						mClickListener.onConfirmInput(mETextInput.getText().toString());
						
				}
			}
		});
		
		mbtnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mClickListener != null)
				{
					closeSoftInput(mETextInput);
					mdlgWaitDialog.dismiss();
					if (mClickListener != null)
						mClickListener.onCancelInput();
						
				}
			}
		});
	}
	
	/**
	 * Variant with no optional message views, so every showErrMsg, showMidMsg and showBottomMsg
	 * call is a no-op.
	 */
	public InputDialog(Context context, int iThemeResID, int iViewResID, int iLayoutResId, int iTitleCtrlID, 
			int iEditTextID, int iOKCtrlID, int iCancelCtrlID, onInputDialogClickListener listener)
	{
		m_context = context;
		
		if ( m_context == null )
		{
			LogEx.w(LOG_TAG, "create InputDialog failed, context is null");
			return;
		}
		Dialog dlg = new Dialog(context, iThemeResID)
        {
            public boolean onKeyDown(int keyCode, KeyEvent event)
            {

                if (keyCode == KeyEvent.KEYCODE_BACK && mClickListener != null)
                {
                	mdlgWaitDialog.dismiss();
                    mClickListener.onCancelInput();
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dlg.setCanceledOnTouchOutside(false);

        dlg.show();
        Window window = dlg.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0)); 
        
		final LayoutInflater inflater = window.getLayoutInflater();

        final View inputPinLayout = inflater.inflate(iViewResID, null);
        DisplayManager.scaleView(inputPinLayout);
		
		window.setContentView(iViewResID);
		mtxtvewTitle = (TextView) window.findViewById(iTitleCtrlID);
		DisplayManager.scaleView(mtxtvewTitle);
		mETextInput = (EditText) window.findViewById(iEditTextID);
        DisplayManager.scaleView(mETextInput);
		mETextInput.addTextChangedListener(mTextWatcher);
		mETextInput.setOnFocusChangeListener(
			new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (!hasFocus)
					{
						mETextInput.selectAll();
						closeSoftInput(mETextInput);
					}
				}
			});

		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
            public void run()
            {
            	InputMethodManager inputManager = (InputMethodManager) mETextInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mETextInput, 0);
                timer.cancel();
            }
        }, 500);
		
		mbtnOK = (Button) window.findViewById(iOKCtrlID);
		DisplayManager.scaleView(mbtnOK);
		mbtnCancel = (Button) window.findViewById(iCancelCtrlID);
		DisplayManager.scaleView(mbtnCancel);
		
		mbtnOK.setTypeface(mBtnTypeFace);
		mbtnCancel.setTypeface(mBtnTypeFace);
		
		if ( iLayoutResId > 0 )
		{
			if (mtxtvewTitle.getParent() instanceof LinearLayout )
			{
				LinearLayout layout = (LinearLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
			else if ( mtxtvewTitle.getParent() instanceof RelativeLayout)
			{
				RelativeLayout layout = (RelativeLayout)(mtxtvewTitle.getParent());
				DisplayManager.scaleView(layout);
			}
		}
		
		mClickListener = listener;
		mdlgWaitDialog = dlg;
		mbtnOK.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(mClickListener != null)
				{
					closeSoftInput(mETextInput);
					
					if((mdlgWaitDialog != null) && mbAutoDismiss)
						mdlgWaitDialog.dismiss();
					
					if (mClickListener != null)
						mClickListener.onConfirmInput(mETextInput.getText().toString());
						
				}
			}
		});
		
		mbtnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mClickListener != null)
				{
					closeSoftInput(mETextInput);
					mdlgWaitDialog.dismiss();
					if (mClickListener != null)
						mClickListener.onCancelInput();
						
				}
			}
		});
	}

	/**
	 * Builds no views, so every view field stays null: showByResId and showByString dereference
	 * them, while show and the null-checked setters still run.
	 */
	public InputDialog(Context context, IInputDialog obj)
	{
		m_context = context;
		m_receiveObj = obj;
	}

	/**
	 * Receives the result of the view-based dialogs: the typed text on OK, or a cancel from the
	 * Cancel button or Back.
	 */
	public interface onInputDialogClickListener
	{
		public void onConfirmInput(String strPinValue);

		public void onCancelInput();

	}

	/**
	 * Receives the text from the positive button built by show.
	 */
	public interface IInputDialog
	{
		public void onInputDone(String strInput);
	}
	
	/**
	 * The buttons and Back read mClickListener when pressed, so a new listener applies to an open
	 * dialog; with null, OK and Cancel do nothing and Back only runs the dialog's default
	 * handling.
	 */
	public void setOnInputDialogClickListener(onInputDialogClickListener listener)
	{
		mClickListener = listener;
	}

	/**
	 * Moves focus to the input, sets the three labels from string resources and shows the dialog
	 * built by the constructor.
	 */
	public void showByResId(int iTitleResID, int iOKResID, int iCancelResID)
	{
		mETextInput.setFocusableInTouchMode(true);
		mETextInput.setFocusable(true);
		mETextInput.requestFocus();

		mtxtvewTitle.setText(iTitleResID);
		mbtnOK.setText(iOKResID);
		mbtnCancel.setText(iCancelResID);
		
		mdlgWaitDialog.show();
	}

	public void showByString(String strTitle, String strOK, String strCancel)
	{
		mETextInput.setFocusableInTouchMode(true);
		mETextInput.setFocusable(true);
		mETextInput.requestFocus();

		mtxtvewTitle.setText(strTitle);
		mbtnOK.setText(strOK);
		mbtnCancel.setText(strCancel);

		mdlgWaitDialog.show();
	}
	
	/**
	 * False when no dialog was built, as with the two-argument constructor or a null context.
	 */
	public boolean isShowing()
	{
		return mdlgWaitDialog != null ? mdlgWaitDialog.isShowing() : false;
	}
	
	public void dismissDialog()
	{
		if(mdlgWaitDialog != null && mdlgWaitDialog.isShowing())
			mdlgWaitDialog.dismiss();
	}
	

	/**
	 * Affects only the EditText that show creates, not the one bound from the layout.
	 */
	public void setInputPassword(boolean bInputPassword)
	{
		m_bInputPassword = bInputPassword;
	}

	/**
	 * Focuses the bound EditText when there is one, then builds an AlertDialog.Builder around a
	 * new EditText. The negative label comes second and the positive label third.
	 */
	public void show(String strTitle, String strNegatiive, String strPositive)
	{

		if (mETextInput != null)
		{
			mETextInput.setFocusableInTouchMode(true);
			mETextInput.setFocusable(true);
			mETextInput.requestFocus();
		}

		AlertDialog.Builder buider = new AlertDialog.Builder(m_context);

		buider.setTitle(strTitle);

		EditText text = new EditText(m_context);
		if (!m_bInputPassword)
		{
			text.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		else
		{
			// Combining the text class with the password variation gives a masked text field.
			text.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
		buider.setView(text);

		buider.setPositiveButton(strPositive, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Keeps the last confirmed text in m_strContent before handing it to the receiver.
				m_strContent = text.getText().toString();
				m_receiveObj.onInputDone(m_strContent);
			}
		});

		buider.setNegativeButton(strNegatiive, null);

	}
	
	public String getStrRegular()
	{
		return mstrRegular;
	}

	/**
	 * Read on every edit with String.matches, so it must describe the whole text; text already in
	 * the field is not checked again until the next edit.
	 */
	public void setRegular(final String strRegular)
	{
		mstrRegular = strRegular;
	}

	public void showErrMsg(int iStringResId)
	{
		if (mtxtvewErrMsg != null)
		{
			mtxtvewErrMsg.setText(iStringResId);
		}
	}

	public void showErrMsg(String strResId)
	{
		if (mtxtvewErrMsg != null)
		{
			mtxtvewErrMsg.setText(strResId);
		}
	}

	/**
	 * Text toasted by mTextWatcher each time it removes a character.
	 */
	public String getErrorInfoString()
	{
		return mstrErrorInfoString;
	}

	public void showMidMsg(int iStringResId)
	{
		if (mtxtvewMidMsg != null)
		{
			mtxtvewMidMsg.setText(iStringResId);
		}
	}

	public void showMidMsg(String strResId)
	{
		if (mtxtvewMidMsg != null)
		{
			mtxtvewMidMsg.setText(strResId);
		}
	}

	public void showBottomMsg(int iStringResId)
	{
		if (mtxtvewBottomMsg != null)
		{
			mtxtvewBottomMsg.setText(iStringResId);
		}
	}

	public void showBottomMsg(String strResId)
	{
		if (mtxtvewBottomMsg != null)
		{
			mtxtvewBottomMsg.setText(strResId);
		}
	}

	public void setEditViewHint(int iResId)
	{
		if (mETextInput != null)
		{
			mETextInput.setHint(iResId);
		}
	}

	public void setEditViewHint(String strResId)
	{
		if (mETextInput != null)
		{
			mETextInput.setHint(strResId);
		}
	}

	/**
	 * Hides the keyboard through the given EditText's window token, and only while the input
	 * method manager reports itself active; with a null context nothing happens.
	 */
	private void closeSoftInput(EditText editText)
	{
		if (m_context!= null)
		{
			InputMethodManager inputMethodManager = (InputMethodManager) m_context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null)
			{
				if(inputMethodManager.isActive())
					{
						inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					}
			}	
		}
	}

	public void setErrorInfoString(String strErrorInfoString)
	{
		mstrErrorInfoString = strErrorInfoString;
	}
	
	/**
	 * Static, so it affects every dialog constructed afterwards but not ones already built.
	 */
	public static void setButtonTypeface (Typeface typeface)
	{
		mBtnTypeFace = typeface;
	}
	
	/**
	 * Null when the two-argument constructor was used or the context was null.
	 */
	public EditText getInputEditText()
	{
		return mETextInput;
	}	
	
	/**
	 * Read by the OK button at click time, so it can be changed while the dialog is open.
	 */
	public void setAutoDismiss(boolean bAutoDismiss)
	{
		mbAutoDismiss = bAutoDismiss;
	}
}
