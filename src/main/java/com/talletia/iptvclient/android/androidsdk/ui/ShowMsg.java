/*
 * Shows modal wait dialogs and toast messages for the client UI. Each instance uses one of two
 * dialog back ends, chosen by its constructor: the Context-only constructor builds a spinner
 * ProgressDialog, and the others build a non-cancelable AlertDialog whose content is inflated from
 * a layout resource on every show. Every instance showWaitDialog overload, dismissWaitDialog and
 * isShowing checks these two fields, and an instance only ever has one of them set. The static
 * showToast methods share a single ToastEx, the last message text, and a background and text
 * colour set by the static setters. Messages longer than 100 characters are shown three times
 * through a chain of Timer tasks.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TestSupport;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * CLASS: ShowMsg
 * 
 * DESCRIPTION: Show Message
 * 
 */
public class ShowMsg extends TestSupport
{
	private static final String LOG_TAG = "ShowMsg";

	/**
	 * Set only by the Context-only constructor; when non-null, every showWaitDialog overload takes
	 * the progress-dialog path and ignores the layout fields.
	 */
	private ProgressDialog m_progressDialog = null;

	/**
	 * View id of the title TextView looked up in the inflated layout; stays 0 when the
	 * three-argument constructor is used.
	 */
	private int miTitleResId = 0;

	private int miContentResId = 0;

	/**
	 * Layout inflated on every show of the AlertDialog path; while it is 0 the instance
	 * showWaitDialog overloads show nothing. It is set only in the branches that also set
	 * mdlgWaitDialog, so a positive value implies the dialog exists.
	 */
	private int miViewLayoutResId = 0;

	private Dialog mdlgWaitDialog = null;

	/**
	 * Shared by all showToast calls and replaced only when the text differs from lastMsg, so
	 * repeating the same text reuses the existing toast.
	 */
	private static ToastEx mtoastEx = null;

	private static String lastMsg;

	private static int miBackgroundResource = 0;

	private static int miToastTextColor = 0;

	/**
	 * Used only as a flag: when positive, the inflated view, title (with its Linear or Relative
	 * parent) and content views are passed to DisplayManager.scaleView.
	 */
	private int miLayoutResId = 0;

	public interface IShowMsg
	{
		boolean onShowMsgKey(int keyCode, KeyEvent event);
	}

	/**
	 * Builds the AlertDialog back end with just a layout, leaving the title and content view ids
	 * at 0; with a null context nothing is created and later show calls do nothing.
	 */
	public ShowMsg(Context ctxTarget, int iViewResID, IShowMsg instanceIShowMsg)
	{
		if (null != ctxTarget)
		{
			AlertDialog dlg = new AlertDialog.Builder(ctxTarget).create();

			dlg.setCanceledOnTouchOutside(false);
			dlg.setCancelable(false);

			DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
			{
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					// Back goes to the callback only when one was given, and its return value
					// decides whether the key is consumed; Search is always consumed. Because the
					// dialog is not cancelable, Back with no callback leaves it open.
					if (KeyEvent.KEYCODE_BACK == keyCode && null != instanceIShowMsg)
					{
						return instanceIShowMsg.onShowMsgKey(keyCode, event);
					}
					else if (KeyEvent.KEYCODE_SEARCH == keyCode)
					{
						return true;
					}

					return false;
				}
			};

			dlg.setOnKeyListener(onKeyListener);
			mdlgWaitDialog = dlg;
			miViewLayoutResId = iViewResID;

		}
		else
		{
			LogEx.w(LOG_TAG, "ctx is null!");
		}
	}

	/**
	 * Same as the constructor above, but also records the title and content view ids and the
	 * scaling flag used when the layout is filled in.
	 */
	public ShowMsg(Context ctxTarget, int iViewResID, int iThemeResID, int iLayoutResID, int iTitleCtrlID, int iContentCtrlID,
			IShowMsg instanceIShowMsg)
	{
		if (null != ctxTarget)
		{
			AlertDialog dlg = new AlertDialog.Builder(ctxTarget).create();

			dlg.setCanceledOnTouchOutside(false);
			dlg.setCancelable(false);

			DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
			{
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
				{
					if (KeyEvent.KEYCODE_BACK == keyCode && null != instanceIShowMsg)
					{
						return instanceIShowMsg.onShowMsgKey(keyCode, event);
					}
					else if (KeyEvent.KEYCODE_SEARCH == keyCode)
					{
						return true;
					}

					return false;
				}
			};

			dlg.setOnKeyListener(onKeyListener);

			mdlgWaitDialog = dlg;
			miViewLayoutResId = iViewResID;

			miContentResId = iContentCtrlID;

			miTitleResId = iTitleCtrlID;

			miLayoutResId = iLayoutResID;
		}
		else
		{
			LogEx.w(LOG_TAG, "ctx is null!");
		}
	}

	/**
	 * Builds the spinner back end; touches outside the dialog do not close it, but it is left
	 * cancelable.
	 */
	public ShowMsg(Context ctxTarget)
	{
		if (null != ctxTarget)
		{
			m_progressDialog = new ProgressDialog(ctxTarget)
			{
				@Override
				public boolean onKeyDown(int iKeyCode, KeyEvent event)
				{
					// The callback is the context itself, used only when it implements IShowMsg;
					// otherwise Back passes to the default dialog key handling.
					if (KeyEvent.KEYCODE_BACK == iKeyCode && ctxTarget instanceof IShowMsg)
					{
						IShowMsg instanceIShowMsg = (IShowMsg)ctxTarget;

						if (null != instanceIShowMsg)
						{
							return instanceIShowMsg.onShowMsgKey(iKeyCode, event);
						}
					}
					else if (KeyEvent.KEYCODE_SEARCH == iKeyCode)
					{
						return true;
					}

					return super.onKeyDown(iKeyCode, event);
				}
			};

			m_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			m_progressDialog.setCanceledOnTouchOutside(false);
		}
		else
		{
			LogEx.w(LOG_TAG, "ctx is null!");
		}
	}

	/**
	 * Builds a separate dialog on each call that is not stored, so dismissWaitDialog and isShowing
	 * cannot reach it. The caller passes resource ids for the layout, the two TextView ids and the
	 * two strings.
	 */
	public static void showWaitDialog(Context context, int iViewResID, int iTitleCtrlID, int iContentCtrlID, int iTitleResID,
			int iMsgResID, IShowMsg instanceIShowMsg)
	{
		AlertDialog dlg = new AlertDialog.Builder(context).create();

		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);

		DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
		{
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				// Back closes this dialog even though it is non-cancelable; checking the repeat
				// count means a held key dismisses it only once.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
				{
					dialog.dismiss();
				}

				return false;
			}
		};

		dlg.setOnKeyListener(onKeyListener);
		// The content view is replaced after show() because AlertDialog installs its own layout
		// when it is first shown, which would overwrite a view set earlier.
		dlg.show();

		Window window = dlg.getWindow();

		window.setContentView(iViewResID);

		TextView textViewTitle = (TextView)window.findViewById(iTitleCtrlID);

		if (textViewTitle != null)
		{
			textViewTitle.setText(iTitleResID);
		}

		TextView textViewContent = (TextView)window.findViewById(iContentCtrlID);

		if (textViewContent != null)
		{
			textViewContent.setText(iMsgResID);
		}
	}

	private void setIShowMsg(IShowMsg instance)
	{

	}

	/**
	 * With the AlertDialog back end, a fresh view is inflated on each call, so a title or message
	 * hidden by an earlier null argument reappears once a value is passed again.
	 */
	public void showWaitDialog(String strTitle, String strMsg)
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.setTitle(strTitle);

			m_progressDialog.setMessage(strMsg);

			m_progressDialog.show();
		}
		else if (miViewLayoutResId > 0)
		{
			mdlgWaitDialog.show();

			Window window = mdlgWaitDialog.getWindow();
			View v = window.getLayoutInflater().inflate(miViewLayoutResId, null);

			if (miLayoutResId > 0)
			{
				// The root is scaled before it is attached; the title's parent is scaled
				// separately below only when it is a LinearLayout or RelativeLayout.
				DisplayManager.scaleView(v);
			}
			window.setContentView(v);

			TextView textViewTitle = (TextView)window.findViewById(miTitleResId);

			if (textViewTitle != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewTitle);

					if (textViewTitle.getParent() instanceof LinearLayout)
					{
						LinearLayout layout = (LinearLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}
					else if (textViewTitle.getParent() instanceof RelativeLayout)
					{
						RelativeLayout layout = (RelativeLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}

				}
				// A null title hides the title view instead of showing empty text; the same rule
				// applies to the message below.
				if (strTitle != null)
				{
					textViewTitle.setText(strTitle);
				}
				else
				{
					textViewTitle.setVisibility(View.GONE);
				}
			}

			TextView textViewContent = (TextView)window.findViewById(miContentResId);

			if (textViewContent != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewContent);
				}

				if (strMsg != null)
				{
					textViewContent.setText(strMsg);
				}
				else
				{
					textViewContent.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * A title id of 0 or less clears the progress dialog title and hides the title view in the
	 * layout path.
	 */
	public void showWaitDialog(int iTitleResID, String strMsg)
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.setTitle(iTitleResID > 0 ? m_progressDialog.getContext().getString(iTitleResID) : null);

			m_progressDialog.setMessage(strMsg);

			m_progressDialog.show();
		}
		else if (miViewLayoutResId > 0)
		{
			mdlgWaitDialog.show();

			Window window = mdlgWaitDialog.getWindow();

			View v = window.getLayoutInflater().inflate(miViewLayoutResId, null);

			if (miLayoutResId > 0)
			{
				DisplayManager.scaleView(v);
			}

			window.setContentView(v);

			TextView textViewTitle = (TextView)window.findViewById(miTitleResId);

			if (textViewTitle != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewTitle);
					if (textViewTitle.getParent() instanceof LinearLayout)
					{
						LinearLayout layout = (LinearLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}
					else if (textViewTitle.getParent() instanceof RelativeLayout)
					{
						RelativeLayout layout = (RelativeLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}

				}
				if (iTitleResID > 0)
				{
					textViewTitle.setText(iTitleResID);
				}
				else
				{
					textViewTitle.setVisibility(View.GONE);
				}
			}

			TextView textViewContent = (TextView)window.findViewById(miContentResId);

			if (textViewContent != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewContent);
				}
				if (strMsg != null)
				{
					textViewContent.setText(strMsg);
				}
				else
				{
					textViewContent.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Both arguments are resource ids; a value of 0 or less hides the matching view in the layout
	 * path.
	 */
	public void showWaitDialog(int iTitle, int iMsgResID)
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.setTitle(iTitle > 0 ? m_progressDialog.getContext().getString(iTitle) : null);

			m_progressDialog.setMessage(m_progressDialog.getContext().getString(iMsgResID));

			m_progressDialog.show();
		}
		else if (miViewLayoutResId > 0)
		{
			mdlgWaitDialog.show();

			Window window = mdlgWaitDialog.getWindow();
			View v = window.getLayoutInflater().inflate(miViewLayoutResId, null);

			if (miLayoutResId > 0)
			{
				DisplayManager.scaleView(v);
			}

			window.setContentView(v);

			TextView textViewTitle = (TextView)window.findViewById(miTitleResId);

			if (textViewTitle != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewTitle);
					if (textViewTitle.getParent() instanceof LinearLayout)
					{
						LinearLayout layout = (LinearLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}
					else if (textViewTitle.getParent() instanceof RelativeLayout)
					{
						RelativeLayout layout = (RelativeLayout)textViewTitle.getParent();
						DisplayManager.scaleView(layout);
					}

				}

				if (iTitle > 0)
				{
					textViewTitle.setText(iTitle);
				}
				else
				{
					textViewTitle.setVisibility(View.GONE);
				}
			}

			TextView textViewContent = (TextView)window.findViewById(miContentResId);

			if (textViewContent != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewContent);
				}
				if (iMsgResID > 0)
				{
					textViewContent.setText(iMsgResID);
				}
				else
				{
					textViewContent.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * String title with a resource-id message; a null title or a message id of 0 or less hides the
	 * matching view.
	 */
	public void showWaitDialog(String strTitle, int iMsgResID)
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.setTitle(strTitle);

			m_progressDialog.setMessage(m_progressDialog.getContext().getString(iMsgResID));

			m_progressDialog.show();
		}
		else if (miViewLayoutResId > 0)
		{
			mdlgWaitDialog.show();

			Window window = mdlgWaitDialog.getWindow();

			View v = window.getLayoutInflater().inflate(miViewLayoutResId, null);

			if (miLayoutResId > 0)
			{
				DisplayManager.scaleView(v);
			}

			window.setContentView(v);

			TextView textViewTitle = (TextView)window.findViewById(miTitleResId);

			if (textViewTitle != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewTitle);
					if (textViewTitle.getParent() instanceof LinearLayout)
					{
						LinearLayout layout = (LinearLayout)textViewTitle.getParent();

						DisplayManager.scaleView(layout);
					}
					else if (textViewTitle.getParent() instanceof RelativeLayout)
					{
						RelativeLayout layout = (RelativeLayout)textViewTitle.getParent();

						DisplayManager.scaleView(layout);
					}
				}
				if (strTitle != null)
				{
					textViewTitle.setText(strTitle);

				}
				else
				{
					textViewTitle.setVisibility(View.GONE);
				}
			}

			TextView textViewContent = (TextView)window.findViewById(miContentResId);

			if (textViewContent != null)
			{
				if (miLayoutResId > 0)
				{
					DisplayManager.scaleView(textViewContent);
				}

				if (iMsgResID > 0)
				{
					textViewContent.setText(iMsgResID);
				}
				else
				{
					textViewContent.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * vewDialog chooses the content: if it equals the stored layout, the inflated and possibly
	 * scaled view is used; any other positive id is set directly, so the inflated view is
	 * discarded and the root scaling does not apply. With vewDialog of 0 or less the dialog is
	 * shown but its content and texts are left untouched.
	 */
	public void showWaitDialog(int iTitleResID, int vewDialog, int iMsgResID)
	{
		if (m_progressDialog != null)
		{
			// The progress title is changed only for a positive id, so an earlier title stays
			// otherwise.
			if (iTitleResID > 0)
			{
				m_progressDialog.setTitle(iTitleResID);
			}

			m_progressDialog.setMessage(m_progressDialog.getContext().getString(iMsgResID));

			m_progressDialog.show();
		}
		else if (miViewLayoutResId > 0)
		{
			mdlgWaitDialog.show();

			Window window = mdlgWaitDialog.getWindow();

			View v = window.getLayoutInflater().inflate(miViewLayoutResId, null);

			if (miLayoutResId > 0)
			{
				DisplayManager.scaleView(v);
			}
			if (vewDialog > 0)
			{
				if (vewDialog == miViewLayoutResId)
				{
					window.setContentView(v);
				}
				else
				{
					window.setContentView(vewDialog);
				}

				TextView textViewTitle = (TextView)window.findViewById(miTitleResId);

				if (textViewTitle != null)
				{
					if (miLayoutResId > 0)
					{
						DisplayManager.scaleView(textViewTitle);
						if (textViewTitle.getParent() instanceof LinearLayout)
						{
							LinearLayout layout = (LinearLayout)textViewTitle.getParent();

							DisplayManager.scaleView(layout);
						}
						else if (textViewTitle.getParent() instanceof RelativeLayout)
						{
							RelativeLayout layout = (RelativeLayout)textViewTitle.getParent();

							DisplayManager.scaleView(layout);
						}
					}
					if (iTitleResID > 0)
					{
						textViewTitle.setText(iTitleResID);
					}
					else
					{
						textViewTitle.setVisibility(View.GONE);
					}
				}

				TextView textViewContent = (TextView)window.findViewById(miContentResId);

				if (textViewContent != null)
				{
					if (miLayoutResId > 0)
					{
						DisplayManager.scaleView(textViewContent);
					}

					if (iMsgResID > 0)
					{
						textViewContent.setText(iMsgResID);
					}
					else
					{
						textViewContent.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Closes whichever back end this instance created; a dialog from the static showWaitDialog is
	 * not affected.
	 */
	public void dismissWaitDialog()
	{
		if (m_progressDialog != null)
		{
			m_progressDialog.dismiss();
		}
		else if (mdlgWaitDialog != null)
		{
			mdlgWaitDialog.dismiss();
		}
	}

	/**
	 * Only one of the two dialogs is ever set per instance, so the order of the checks does not
	 * change the result; with neither set it reports false.
	 */
	public boolean isShowing()
	{
		if (mdlgWaitDialog != null)
		{
			return mdlgWaitDialog.isShowing();
		}
		else if (m_progressDialog != null)
		{
			return m_progressDialog.isShowing();
		}
		return false;
	}

	/**
	 * Empty or null text and a null context are only logged. The length picks the ToastEx mode:
	 * for example, a 60-character message gets mode 1, while 30 or 150 characters get mode 0.
	 */
	public static void showToast(Context ctxActivity, String strMsg)
	{
		if ((null != ctxActivity) && (!StringUtil.isEmptyString(strMsg)))
		{
			int iMsgLength = strMsg.length();

			// A new ToastEx is requested only when none exists or the text changed, so the
			// length-based mode of a reused toast comes from the earlier call with the same text.
			if (null == mtoastEx || !strMsg.equals(lastMsg))
			{
				if (iMsgLength > 40 && iMsgLength <= 100)
				{
					mtoastEx = ToastEx.getInstance(ctxActivity, 1);
				}
				else
				{
					mtoastEx = ToastEx.getInstance(ctxActivity, 0);
				}
			}

			// The callback applies the static background and text colour only when they are
			// non-zero, so 0 keeps the ToastEx defaults.
			mtoastEx.setDetail(strMsg, new ToastEx.IToast()
			{
				@Override
				public void displayToastDetail(LinearLayout layout, TextView textView)
				{
					if (miBackgroundResource != 0)
					{
						textView.setBackgroundResource(miBackgroundResource);
					}
					if (miToastTextColor != 0)
					{
						textView.setTextColor(miToastTextColor);
					}
				}
			});

			// Long messages are shown repeatedly so they stay visible long enough to read
			if (iMsgLength > 100)
			{
				initToast(mtoastEx, 0);
			}
			else
			{
				mtoastEx.show();
			}

			// Recorded after showing, so the next call with identical text reuses this toast.
			lastMsg = strMsg;
		}
		else
		{
			LogEx.w(LOG_TAG, "ctxActivity is null or strMsg is null!");
		}
	}

	/**
	 * The string is resolved here only to measure its length and compare it with lastMsg; the
	 * resource id itself is what is handed to ToastEx. Ids of 0 or less are only logged.
	 */
	public static void showToast(Context ctxActivity, int iMsgResID)
	{
		if ((null != ctxActivity) && (iMsgResID > 0))
		{
			String strMsg = ctxActivity.getResources().getString(iMsgResID);

			int iMsgLength = strMsg.length();

			if (null == mtoastEx || !strMsg.equals(lastMsg))
			{

				if (iMsgLength > 40 && iMsgLength <= 100)
				{
					mtoastEx = ToastEx.getInstance(ctxActivity, 1);
				}
				else
				{
					mtoastEx = ToastEx.getInstance(ctxActivity, 0);
				}
			}

			mtoastEx.setDetail(iMsgResID, new ToastEx.IToast()
			{
				@Override
				public void displayToastDetail(LinearLayout layout, TextView textView)
				{
					if (miBackgroundResource != 0)
					{
						textView.setBackgroundResource(miBackgroundResource);
					}

					if (miToastTextColor != 0)
					{
						textView.setTextColor(miToastTextColor);
					}
				}
			});

			if (iMsgLength > 100)
			{
				initToast(mtoastEx, 0);
			}
			else
			{
				mtoastEx.show();
			}

			lastMsg = strMsg;
		}
		else
		{
			LogEx.w(LOG_TAG, "ctxActivity is null or iMsgResID is zero!");
		}
	}

	/**
	 * Stored statically and applied to every later toast from both showToast methods.
	 */
	public static void setToastBackgroundResource(int iBackgroundResource)
	{
		miBackgroundResource = iBackgroundResource;
	}

	public static void setToastTextColor(int iToastTextColor)
	{
		miToastTextColor = iToastTextColor;
	}

	/**
	 * Each step uses its own Timer, which cancels itself when it fires, so no timer thread stays
	 * alive after its single run.
	 */
	private static void execToast(final ToastEx toast, final int cnt)
	{

		final Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				timer.cancel();
				initToast(toast, cnt + 1);
			}
		}, 1500);
	}

	/**
	 * Counts 0, 1 and 2 each show the toast, giving three shows 1.5 seconds apart; the timer
	 * scheduled after count 2 calls this with 3, which does nothing and ends the chain.
	 */
	private static void initToast(final ToastEx toast, final int cnt)
	{
		if (cnt <= 2)
		{
			toast.show();
			execToast(toast, cnt);

		}
	}

}
