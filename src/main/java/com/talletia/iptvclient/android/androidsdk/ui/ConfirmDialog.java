/*
 * Shows a confirmation dialog and reports the user's choice through IConfirmDialog callbacks. The
 * instance constructors show an AlertDialog straight away and replace its content with a caller's
 * layout. They then look up hint, title, content and button views by resource id, pass them to
 * DisplayManager.scaleView and wire the clicks. Afterwards the showBy and set methods fill the
 * stored views with text or hide them, and the showBy methods display the stored dialog again. The
 * two static show methods use the platform AlertDialog layout instead and keep no state. Click
 * handlers read mListener, mdlgWaitDialog, mbAutoDismiss and mExtraContentConfirmListener at click
 * time, so setters called after construction still take effect.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * A confirm mDialog, has two button (OK ane Cancel).
 *
 */
public class ConfirmDialog
{
    /**
     * Log mark string.
     */
    public static final String LOG_TAG = "ConfirmDialog";
    /** Typeface for the dialog buttons. */
    private static Typeface mBtnTypeFace = null;
    /** Title text view. */
    private TextView mtxtvewTitle = null;
    /** Content text view. */
    private TextView mtxtvewContent = null;
    /**
     * An optional clickable text that acts as a third action. Only the constructor taking
     * iContentExtraResId looks it up, and only for a positive id; otherwise it stays null.
     */
    private TextView mtxtvewContentExtra = null;
    /** OK button. */
    private Button mbtnOK = null;
    /** Cancel button. */
    private Button mbtnCancel = null;
    /** listener. */
    private IConfirmDialog mListener = null;
    /**
     * Set through setExtraContentConfirmListener and read when the extra text is clicked. While it
     * is null, a click on that text does nothing, not even dismiss.
     */
    private IConfirmExtraContent mExtraContentConfirmListener = null;
    private IConfirmDialogUIListener mListenerIConfirmDialogUIListener = null;
    /**
     * Dialog object.
     */
    private Dialog mdlgWaitDialog = null;
    /** Hint text view. */
    private TextView mtxtvewHint = null;
    /**
     * Only the hint-style constructors (those taking iHintResId) set this. With the title-style
     * ones it stays null, so the strContentTitle arguments of the showByString overloads are
     * skipped.
     */
    private TextView mtxtvewContentTitle = null;
    /** true means when button is clicked, auto dismiss dialog. */
    private boolean mbAutoDismiss = true;

    /**
     * ConfirmDialog Constructor.
     */
    public ConfirmDialog()
    {
    }

    /**
     * ConfirmDialog Constructor.
     *
     * @param ctxHandler         activity context
     * @param iThemeResId        theme resource for MDialog
     * @param iViewResId         layout resource for MDialog
     * @param iLayoutResId       resource for main layout id
     * @param iHintResId         resource of hint view
     * @param iContentTitleResId resource of content title view, 0 for none
     * @param iContentResId      resource of content view
     * @param iContentExtraResId resource of extra content view, 0 for none
     * @param iOKResId           resource of Ok button
     * @param iCancelResId       resource of Cancel button, 0 for none
     * @param listener           callback listener for click event
     */
    public ConfirmDialog(Context ctxHandler, int iThemeResId, int iViewResId, int iLayoutResId, int iHintResId, int iContentTitleResId, int iContentResId, int iContentExtraResId,
                         int iOKResId, int iCancelResId, final IConfirmDialog listener)
    {

        // With a null context nothing is built and every field stays null. isShowing then returns
        // false, and dismissDialog and the showBy methods do nothing. The set...Text methods need
        // their views, so they cannot be used.
        if (null == ctxHandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxHandler).create();
        // Outside touches are ignored. This dialog closes only through its buttons, the back key
        // (which cancels) or dismissDialog.
        dlgConfirm.setCanceledOnTouchOutside(false);
        dlgConfirm.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            // Runs only on cancel(), such as a back press. The Cancel button calls dismiss(),
            // which does not reach this listener, so each close reports onConfirmCancel once.
            public void onCancel(DialogInterface dialog)
            {
                listener.onConfirmCancel();
            }
        });

        // show() runs the AlertDialog's own setup, which installs its built-in layout. Replacing
        // the window content only afterwards keeps the custom layout in place. The dialog is on
        // screen from here on, without any showBy call.
        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();
        ViewGroup.LayoutParams pp;

        // 先调用setContentView
        window.setContentView(iViewResId);

        // The caller's LayoutParams replace the root layout's own. The view at iLayoutResId must
        // be a RelativeLayout or the cast throws. The params are applied before scaleView, so
        // scaleView works on the caller's values.
        if (null != listener && iLayoutResId > 0 && null != listener.getLayoutParams())
        {
            pp = listener.getLayoutParams();
            RelativeLayout layout = (RelativeLayout) window.findViewById(iLayoutResId);
            layout.setLayoutParams(pp);
            DisplayManager.scaleView(layout);
        }

        // The hint and content views are looked up for any id. The title, extra and Cancel views
        // below are looked up only for a positive id; with 0 their fields stay null.
        mtxtvewHint = (TextView) window.findViewById(iHintResId);
        DisplayManager.scaleView(mtxtvewHint);

        if (iContentTitleResId > 0)
        {
            mtxtvewContentTitle = (TextView) window.findViewById(iContentTitleResId);
            DisplayManager.scaleView(mtxtvewContentTitle);
        }

        mtxtvewContent = (TextView) window.findViewById(iContentResId);
        DisplayManager.scaleView(mtxtvewContent);
        // Lets long content scroll inside its own view. The content view is required, since this
        // call has no null check.
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (iContentExtraResId > 0)
        {
            mtxtvewContentExtra = (TextView) window.findViewById(iContentExtraResId);
            DisplayManager.scaleView(mtxtvewContentExtra);
        }

        mbtnOK = (Button) window.findViewById(iOKResId);
        DisplayManager.scaleView(mbtnOK);

        if (iCancelResId > 0)
        {
            mbtnCancel = (Button) window.findViewById(iCancelResId);
            DisplayManager.scaleView(mbtnCancel);
        }

        // All wiring depends on finding the OK button. Without it, mListener and mdlgWaitDialog
        // stay null and no click is handled, so isShowing reports false even though the dialog was
        // shown above.
        if (mbtnOK != null)
        {
            mListener = listener;
            mdlgWaitDialog = dlgConfirm;
            // The typeface is copied from the static field now, so later setButtonTypeface calls
            // do not change this dialog.
            mbtnOK.setTypeface(mBtnTypeFace);
            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    // Dismissal comes before onConfirmOK, so the callback already sees isShowing()
                    // as false. With setAutoDismiss(false) the dialog stays open until the caller
                    // uses dismissDialog.
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });

            if (mbtnCancel != null)
            {
                mbtnCancel.setTypeface(mBtnTypeFace);
                mbtnCancel.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View btnClose)
                    {
                        // Cancel ignores mbAutoDismiss and always dismisses before calling
                        // onConfirmCancel.
                        if (null != mListener)
                        {
                            // firstly dismiss mDialog.
                            if (null != mdlgWaitDialog)
                            {
                                mdlgWaitDialog.dismiss();
                            }

                            mListener.onConfirmCancel();
                        }
                    }
                });
            }

            // The extra text gets the button typeface and its own listener, separate from
            // mListener.
            if (mtxtvewContentExtra != null)
            {
                mtxtvewContentExtra.setTypeface(mBtnTypeFace);
                mtxtvewContentExtra.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View txtvewExtra)
                    {
                        // This handler checks mExtraContentConfirmListener, not mListener, and
                        // always dismisses whatever mbAutoDismiss holds.
                        if (null != mExtraContentConfirmListener)
                        {
                            // firstly dismiss mDialog.
                            if (null != mdlgWaitDialog)
                            {
                                mdlgWaitDialog.dismiss();
                            }

                            mExtraContentConfirmListener.onConfirmExtraContent();
                        }
                    }
                });
            }
        }
    }

    /** Constructor */
    public ConfirmDialog(Context ctxHandler, int iThemeResId, int iViewResId, int iLayoutResId, int iHintResId, int iContentTitleResId, int iContentResId, int iOKResId, int iCancelResId,
                         final IConfirmDialog listener)
    {
        if (null == ctxHandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        // Same setup as the constructor above but without the extra content view. Here the content
        // title and Cancel views are looked up whatever their ids are.
        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxHandler).create();
        dlgConfirm.setCanceledOnTouchOutside(false);
        dlgConfirm.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                listener.onConfirmCancel();
            }
        });
        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();
        ViewGroup.LayoutParams pp;

        // 先调用setContentView
        window.setContentView(iViewResId);

        // The params are applied before scaling, and the root must again be a RelativeLayout.
        if (null != listener && iLayoutResId > 0 && null != listener.getLayoutParams())
        {
            pp = listener.getLayoutParams();
            RelativeLayout layout = (RelativeLayout) window.findViewById(iLayoutResId);
            layout.setLayoutParams(pp);
            DisplayManager.scaleView(layout);
        }

        mtxtvewHint = (TextView) window.findViewById(iHintResId);
        mtxtvewContentTitle = (TextView) window.findViewById(iContentTitleResId);
        mtxtvewContent = (TextView) window.findViewById(iContentResId);
        // The content view is required here too, as it is used without a null check.
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mbtnOK = (Button) window.findViewById(iOKResId);
        mbtnCancel = (Button) window.findViewById(iCancelResId);

        // 根据屏幕分辨率大小调整字体大小
        DisplayManager.scaleView(mtxtvewHint);
        DisplayManager.scaleView(mtxtvewContentTitle);
        DisplayManager.scaleView(mtxtvewContent);
        DisplayManager.scaleView(mbtnOK);
        DisplayManager.scaleView(mbtnCancel);

        // Both buttons must be found. If either is missing, no click is wired and mListener and
        // mdlgWaitDialog stay null.
        if (mbtnOK != null && mbtnCancel != null)
        {
            mbtnOK.setTypeface(mBtnTypeFace);
            mbtnCancel.setTypeface(mBtnTypeFace);

            mListener = listener;
            mdlgWaitDialog = dlgConfirm;

            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });

            // Unlike OK, Cancel always dismisses, whatever mbAutoDismiss holds.
            mbtnCancel.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if (null != mdlgWaitDialog)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmCancel();
                    }
                }
            });
        }
    }

    /**
     * ConfirmDialog Constructor.
     *
     * @param ctxhandler   handler object.
     * @param textID       text ID.
     * @param okID         okID.
     * @param cancelID     cancelID.
     * @param mIConfirmDialog mIConfirmDialog
     */
    public ConfirmDialog(Context ctxhandler, int iThemeResId, int viewID, int layoutID, int titleID, int textID, int okID, int cancelID,
                         final IConfirmDialog mIConfirmDialog)
    {
        if (null == ctxhandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        // Title-style variant: views are found by titleID rather than a hint id. mtxtvewTitle is
        // set, while mtxtvewHint and mtxtvewContentTitle stay null.
        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxhandler).create();
        dlgConfirm.setCanceledOnTouchOutside(false);
        dlgConfirm.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                mIConfirmDialog.onConfirmCancel();
            }
        });
        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();

        // 先调用setContentView
        View v = window.getLayoutInflater().inflate(viewID, null);
        // The layout is inflated with a null parent, so its root's layout_ attributes are not
        // applied. The whole tree goes through scaleView before it is attached to the window.
        DisplayManager.scaleView(v);
        window.setContentView(v);

        mtxtvewTitle = (TextView) window.findViewById(titleID);
        mtxtvewContent = (TextView) window.findViewById(textID);
        mbtnOK = (Button) window.findViewById(okID);
        mbtnCancel = (Button) window.findViewById(cancelID);

        // 根据屏幕分辨率大小调整对话框大小和字体大小
        if (layoutID > 0)
        {
            ViewGroup.LayoutParams layoutParams = null;
            // The view at layoutID may be a LinearLayout or a RelativeLayout. Any other type is
            // left unscaled, while the title, content and buttons below are still scaled.
            if (window.findViewById(layoutID) instanceof LinearLayout)
            {
                LinearLayout layout = (LinearLayout) window.findViewById(layoutID);
                if (null != mListener && null != mListener.getLayoutParams())
                {
                    layoutParams = mListener.getLayoutParams();
                    layout.setLayoutParams(layoutParams);
                }

                DisplayManager.scaleView(layout);
            }
            else if (window.findViewById(layoutID) instanceof RelativeLayout)
            {
                RelativeLayout layout = (RelativeLayout) window.findViewById(layoutID);
                if (null != mListener && null != mListener.getLayoutParams())
                {
                    layoutParams = mListener.getLayoutParams();
                    layout.setLayoutParams(layoutParams);
                }

                DisplayManager.scaleView(layout);
            }

            // These four views are passed to scaleView only when layoutID is positive.
            DisplayManager.scaleView(mtxtvewTitle);
            DisplayManager.scaleView(mtxtvewContent);
            DisplayManager.scaleView(mbtnOK);
            DisplayManager.scaleView(mbtnCancel);
        }

        // textID must resolve to a TextView, since this call has no null check.
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // As in the constructor above, both buttons must exist before any listener or dialog
        // reference is stored.
        if (mbtnOK != null && mbtnCancel != null)
        {
            mbtnOK.setTypeface(mBtnTypeFace);
            mbtnCancel.setTypeface(mBtnTypeFace);

            mListener = mIConfirmDialog;
            mdlgWaitDialog = dlgConfirm;

            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });

            mbtnCancel.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if (null != mdlgWaitDialog)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmCancel();
                    }
                }
            });
        }
    }

    /**
     * ConfirmDialog Constructor.
     *
     * @param ctxHandler         activity context
     * @param iThemeResId        theme resource for MDialog
     * @param iViewResId         layout resource for MDialog
     * @param iLayoutResId       resource for main layout id
     * @param iHintResId         resource of hint view
     * @param iContentTitleResId resource of content title view
     * @param iContentResId      resource of content view
     * @param iOKResId           resource of Ok button
     * @param listener           callback listener for click event
     * @param bSupportSysCancel  not used, the back key is always blocked
     */
    public ConfirmDialog(Context ctxHandler, int iThemeResId, int iViewResId, int iLayoutResId, int iHintResId, int iContentTitleResId, int iContentResId, int iOKResId,
                         final IConfirmDialog listener, boolean bSupportSysCancel)
    {

        if (null == ctxHandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        // No OnCancelListener is set in this variant. Back presses are consumed below, so only the
        // OK button or dismissDialog closes the dialog.
        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxHandler).create();
        dlgConfirm.setCanceledOnTouchOutside(false);

        //屏蔽后退按键
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // A back press sends a down and an up event, both with repeat count 0, so both are
                // consumed and the dialog is never cancelled. Repeats of a held key return false,
                // but the release is still consumed. Other keys keep their normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        };
        dlgConfirm.setOnKeyListener(keyListener);

        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();
        ViewGroup.LayoutParams pp;

        // 先调用setContentView
        window.setContentView(iViewResId);

        // The params are applied only when the listener supplies them, and iLayoutResId must then
        // name a RelativeLayout.
        if (null != listener && iLayoutResId > 0 && null != listener.getLayoutParams())
        {
            pp = listener.getLayoutParams();
            RelativeLayout layout = (RelativeLayout) window.findViewById(iLayoutResId);
            layout.setLayoutParams(pp);
            DisplayManager.scaleView(layout);
        }

        // There is no Cancel button in this variant. mbtnCancel stays null, so the cancel
        // arguments of showByString are ignored.
        mtxtvewHint = (TextView) window.findViewById(iHintResId);

        mtxtvewContentTitle = (TextView) window.findViewById(iContentTitleResId);
        mtxtvewContent = (TextView) window.findViewById(iContentResId);
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mbtnOK = (Button) window.findViewById(iOKResId);

        DisplayManager.scaleView(mtxtvewHint);
        DisplayManager.scaleView(mtxtvewContentTitle);
        DisplayManager.scaleView(mtxtvewContent);
        DisplayManager.scaleView(mbtnOK);

        // Only the OK button is required. With it missing, nothing is stored and no click is
        // handled.
        if (mbtnOK != null)
        {
            mbtnOK.setTypeface(mBtnTypeFace);

            mListener = listener;
            mdlgWaitDialog = dlgConfirm;

            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });
        }
    }

    /**
     * ConfirmDialog Constructor.
     *
     * @param ctxhandler   handler object.
     * @param textID       text ID.
     * @param okID         okID.
     * @param mIConfirmDialog mIConfirmDialog
     */
    public ConfirmDialog(Context ctxhandler, int iThemeResId, int viewID, int layoutID, int titleID, int textID, int okID,
                         final IConfirmDialog mIConfirmDialog)
    {
        if (null == ctxhandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        // Single-button, title-style variant. It follows the same inflate-and-scale path as the
        // two-button title constructor.
        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxhandler).create();
        dlgConfirm.setCanceledOnTouchOutside(false);
        dlgConfirm.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            public void onCancel(DialogInterface dialog)
            {
                // A back press still cancels this one-button dialog and reports onConfirmCancel,
                // even though it has no Cancel button.
                mIConfirmDialog.onConfirmCancel();
            }
        });
        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();

        // 先调用setContentView
        View v = window.getLayoutInflater().inflate(viewID, null);
        DisplayManager.scaleView(v);
        window.setContentView(v);

        mtxtvewTitle = (TextView) window.findViewById(titleID);
        mtxtvewContent = (TextView) window.findViewById(textID);
        mbtnOK = (Button) window.findViewById(okID);

        // 根据屏幕分辨率大小调整对话框大小和字体大小
        if (layoutID > 0)
        {
            ViewGroup.LayoutParams layoutParams = null;
            // The params come straight from the mIConfirmDialog argument. They are applied
            // whenever it supplies them and the root is a LinearLayout or a RelativeLayout.
            if (window.findViewById(layoutID) instanceof LinearLayout)
            {
                LinearLayout layout = (LinearLayout) window.findViewById(layoutID);
                if (null != mIConfirmDialog && null != mIConfirmDialog.getLayoutParams())
                {
                    layoutParams = mIConfirmDialog.getLayoutParams();
                    layout.setLayoutParams(layoutParams);
                }

                DisplayManager.scaleView(layout);
            }
            else if (window.findViewById(layoutID) instanceof RelativeLayout)
            {
                RelativeLayout layout = (RelativeLayout) window.findViewById(layoutID);
                if (null != mIConfirmDialog && null != mIConfirmDialog.getLayoutParams())
                {
                    layoutParams = mIConfirmDialog.getLayoutParams();
                    layout.setLayoutParams(layoutParams);
                }

                DisplayManager.scaleView(layout);
            }

            DisplayManager.scaleView(mtxtvewTitle);
            DisplayManager.scaleView(mtxtvewContent);
            DisplayManager.scaleView(mbtnOK);
        }

        // The content view is required, as in the other constructors.
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (mbtnOK != null)
        {
            mbtnOK.setTypeface(mBtnTypeFace);

            // The listener and dialog are stored only once the OK button is found. isShowing,
            // dismissDialog and the showBy methods rely on them.
            mListener = mIConfirmDialog;
            mdlgWaitDialog = dlgConfirm;

            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });
        }
    }

    /**
     * ConfirmDialog Constructor, the back key is always blocked.
     *
     * @param ctxhandler        handler object.
     * @param titleID           title ID.
     * @param textID            text ID.
     * @param okID              okID.
     * @param mIConfirmDialog   mIConfirmDialog
     * @param bSupportSysCancel not used.
     */
    public ConfirmDialog(Context ctxhandler, int iThemeResId, int viewID, int layoutID, int titleID, int textID, int okID,
                         final IConfirmDialog mIConfirmDialog, boolean bSupportSysCancel)
    {
        if (null == ctxhandler)
        {
            LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
            return;
        }

        final AlertDialog dlgConfirm = new AlertDialog.Builder(ctxhandler).create();
        // One-button, title-style variant with the back key blocked as in the hint-style blocking
        // constructor.
        dlgConfirm.setCanceledOnTouchOutside(false);

        //屏蔽后退按键
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        };
        dlgConfirm.setOnKeyListener(keyListener);

        dlgConfirm.show();

        Window window = dlgConfirm.getWindow();
        ViewGroup.LayoutParams pp;

        // 先调用setContentView
        window.setContentView(viewID);

        // Unlike the other title-style constructors, this one sets the content by id and casts the
        // root only to RelativeLayout. layoutID must name a RelativeLayout whenever params are
        // supplied.
        if (null != mIConfirmDialog && layoutID > 0 && null != mIConfirmDialog.getLayoutParams())
        {
            pp = mIConfirmDialog.getLayoutParams();
            RelativeLayout layout = (RelativeLayout) window.findViewById(layoutID);
            layout.setLayoutParams(pp);
            DisplayManager.scaleView(layout);
        }

        mtxtvewTitle = (TextView) window.findViewById(titleID);
        mtxtvewContent = (TextView) window.findViewById(textID);
        mbtnOK = (Button) window.findViewById(okID);

        // 根据屏幕分辨率大小调整字体大小
        DisplayManager.scaleView(mtxtvewTitle);
        DisplayManager.scaleView(mtxtvewContent);
        DisplayManager.scaleView(mbtnOK);

        // The content view is required, since it is used without a null check.
        mtxtvewContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        if (mbtnOK != null)
        {
            mbtnOK.setTypeface(mBtnTypeFace);

            mListener = mIConfirmDialog;
            mdlgWaitDialog = dlgConfirm;

            mbtnOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View btnClose)
                {
                    if (null != mListener)
                    {
                        // firstly dismiss mDialog.
                        if ((null != mdlgWaitDialog) && mbAutoDismiss)
                        {
                            mdlgWaitDialog.dismiss();
                        }

                        mListener.onConfirmOK();
                    }
                }
            });
        }
    }

    /**
     * show a system's MDialog.
     *
     * @param ctxHandler contex handler.
     * @param click      parent click listener.
     * @param strTitle   MDialog titile.
     * @param strMessage MDialog message.
     * @param strOK      strOK.
     * @param strCancel  strCancel.
     */
    public static void show(Context ctxHandler, final IConfirmDialog click, String strTitle,
                            String strMessage, String strOK, String strCancel)
    {
        // With a null context nothing is shown and no callback is ever made.
        if (ctxHandler != null)
        {
            AlertDialog.Builder dlgConfirm = new AlertDialog.Builder(ctxHandler);

            dlgConfirm.setTitle(strTitle);

            dlgConfirm.setMessage(strMessage);

            // Fires only on a cancel() call. Both the builder and the dialog are non-cancelable,
            // so back presses and outside touches never reach it.
            dlgConfirm.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                public void onCancel(DialogInterface dialog)
                {
                    click.onConfirmCancel();
                }
            });

            // strOK goes on the negative button and strCancel on the positive one, and each
            // callback matches its label. The platform dialog dismisses itself after either
            // button's listener runs.
            dlgConfirm.setNegativeButton(strOK, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int iWhichButton)
                {
                    click.onConfirmOK();
                }
            });

            dlgConfirm.setPositiveButton(strCancel, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int iWhichButton)
                {
                    click.onConfirmCancel();
                }
            });

            dlgConfirm.setCancelable(false);

            // Cancelable is set false again on the created dialog and outside touches are turned
            // off. The two labelled buttons remain the only way out.
            AlertDialog dlgAlertDialog = dlgConfirm.create();
            dlgAlertDialog.setCancelable(false);
            dlgAlertDialog.setCanceledOnTouchOutside(false);
            dlgAlertDialog.show();
        }
    }

    /**
     * show a system's MDialog.
     *
     * @param ctxHandler context handler.
     * @param mIConfirmDialog mIConfirmDialog.
     * @param strTitle   MDialog titile.
     * @param strMessage MDialog message.
     * @param strOK      strOK.
     */
    public static void show(Context ctxHandler, final IConfirmDialog mIConfirmDialog, String strTitle, String strMessage,
                            String strOK)
    {
        if (ctxHandler != null)
        {
            // The dialog has one button and no cancel listener, and it cannot be cancelled, so
            // onConfirmOK is its only callback. It is neither returned nor stored, so only its
            // button closes it.
            AlertDialog.Builder dlgConfirm = new AlertDialog.Builder(ctxHandler);

            dlgConfirm.setTitle(strTitle);

            dlgConfirm.setMessage(strMessage);

            dlgConfirm.setNegativeButton(strOK, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int iWhichButton)
                {
                    mIConfirmDialog.onConfirmOK();
                }
            });

            AlertDialog dlgAlertDialog = dlgConfirm.create();
            dlgAlertDialog.setCancelable(false);
            dlgAlertDialog.setCanceledOnTouchOutside(false);
            dlgAlertDialog.show();
        }
    }

    /**
     * May be called any time after construction, because the extra text's click handler reads the
     * field when clicked.
     */
    public void setExtraContentConfirmListener(IConfirmExtraContent confirmExtraContentListener)
    {
        mExtraContentConfirmListener = confirmExtraContentListener;
    }

    /**
     * show a custom Dialog.
     *
     * @param iTitleResID   title resource ID, 0 for gone.
     * @param iContentResID content resource ID, 0 for gone.
     * @param iOKResID      OK resource ID, 0 for gone.
     * @param iCancelResID  Cancel resource ID, 0 for gone.
     */
    public void showByResId(int iTitleResID, int iContentResID, int iOKResID, int iCancelResID)
    {
        // The title goes only to mtxtvewTitle, which the title-style constructors set; after a
        // hint-style constructor this argument has no effect. An id of 0 hides the view instead of
        // setting text. For example, 0 for iCancelResID turns a two-button dialog into one with OK
        // only.
        if (mtxtvewTitle != null)
        {
            if (iTitleResID == 0)
            {
                mtxtvewTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewTitle.setText(iTitleResID);
                mtxtvewTitle.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContent != null)
        {
            if (iContentResID == 0)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(iContentResID);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnOK != null)
        {
            if (iOKResID == 0)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(iOKResID);
                mbtnOK.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnCancel != null)
        {
            if (iCancelResID == 0)
            {
                mbtnCancel.setVisibility(View.GONE);
            }
            else
            {
                mbtnCancel.setText(iCancelResID);
                mbtnCancel.setVisibility(View.VISIBLE);
            }
        }

        // The constructor already showed the dialog. Calling show() again brings it back after a
        // button click dismissed it, and the text changes above show either way. Nothing appears
        // when construction stopped early.
        if (mdlgWaitDialog != null)
        {
            mdlgWaitDialog.show();
        }
    }

    /**
     * show a custom Dialog.
     *
     * @param strTitle   title string, null for gone.
     * @param strContent content string, null for gone.
     * @param strOK      OK string, null for gone.
     * @param strCancel  cancel string, null for gone.
     */
    public void showByString(String strTitle, String strContent, String strOK, String strCancel)
    {
        // Uses the same rules as showByResId, with null in place of 0: only null hides a view, and
        // any other string is set and shown.
        if (mtxtvewTitle != null)
        {
            if (strTitle == null)
            {
                mtxtvewTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewTitle.setText(strTitle);
                mtxtvewTitle.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContent != null)
        {
            if (strContent == null)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(strContent);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnOK != null)
        {
            if (strOK == null)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(strOK);
                mbtnOK.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnCancel != null)
        {
            if (strCancel == null)
            {
                mbtnCancel.setVisibility(View.GONE);
            }
            else
            {
                mbtnCancel.setText(strCancel);
                mbtnCancel.setVisibility(View.VISIBLE);
            }
        }

        // Re-shows a dialog that a button closed, so one instance can be reused for repeated
        // prompts.
        if (mdlgWaitDialog != null)
        {
            mdlgWaitDialog.show();
        }
    }

    /**
     * show a custom Dialog.
     *
     * @param strHint           hint string, null for gone.
     * @param strContentTitle   content title string, null for gone.
     * @param strContent        content string, null for gone.
     * @param strOK             OK string, null for gone.
     * @param strCancel         cancel string, null for gone.
     */
    public void showByString(String strHint, String strContentTitle, String strContent, String strOK, String strCancel)
    {
        // The hint-style counterpart fills the hint, content title and content views, which only
        // the iHintResId constructors find. After a title-style constructor, the hint and content
        // title arguments are ignored because those fields are null.
        if (mtxtvewHint != null)
        {
            if (strHint == null)
            {
                mtxtvewHint.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewHint.setText(strHint);
                mtxtvewHint.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContentTitle != null)
        {
            if (strContentTitle == null)
            {
                mtxtvewContentTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContentTitle.setText(strContentTitle);
                mtxtvewContentTitle.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContent != null)
        {
            if (strContent == null)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(strContent);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnOK != null)
        {
            if (strOK == null)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(strOK);
                mbtnOK.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnCancel != null)
        {
            if (strCancel == null)
            {
                mbtnCancel.setVisibility(View.GONE);
            }
            else
            {
                mbtnCancel.setText(strCancel);
                mbtnCancel.setVisibility(View.VISIBLE);
            }
        }

        // As in the other showBy methods, this displays the stored dialog again if a click had
        // dismissed it.
        if (mdlgWaitDialog != null)
        {
            mdlgWaitDialog.show();
        }
    }

    /**
     * show a custom Dialog.
     *
     * @param strTitle   title string, null for gone.
     * @param strContent content string, null for gone.
     * @param strOK      OK string, null for gone.
     */
    public void showByString(String strTitle, String strContent, String strOK)
    {
        // Meant for one-button dialogs. mbtnCancel is not touched, so a Cancel button keeps its
        // current text and visibility.
        if (mtxtvewTitle != null)
        {
            if (strTitle == null)
            {
                mtxtvewTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewTitle.setText(strTitle);
                mtxtvewTitle.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContent != null)
        {
            if (strContent == null)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(strContent);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnOK != null)
        {
            if (strOK == null)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(strOK);
                mbtnOK.setVisibility(View.VISIBLE);
            }
        }

        if (mdlgWaitDialog != null)
        {
            mdlgWaitDialog.show();
        }
    }

    /**
     * show a custom Dialog with hint, content title, content and OK button.
     *
     * @param strHint         hint string, null for gone.
     * @param strContentTitle content title string, null for gone.
     * @param strContent      content string, null for gone.
     * @param strOK           OK string, null for gone.
     * @param bFlag           not used, distinguishes this overload.
     */
    public void showByString(String strHint, String strContentTitle, String strContent, String strOK, boolean bFlag)
    {
        // Works like the five-string hint overload but without a Cancel argument, so Cancel keeps
        // its current state. The boolean sits where that overload has a String, which keeps the
        // two signatures apart.
        if (mtxtvewHint != null)
        {
            if (strHint == null)
            {
                mtxtvewHint.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewHint.setText(strHint);
                mtxtvewHint.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContentTitle != null)
        {
            if (strContentTitle == null)
            {
                mtxtvewContentTitle.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContentTitle.setText(strContentTitle);
                mtxtvewContentTitle.setVisibility(View.VISIBLE);
            }
        }

        if (mtxtvewContent != null)
        {
            if (strContent == null)
            {
                mtxtvewContent.setVisibility(View.GONE);
            }
            else
            {
                mtxtvewContent.setText(strContent);
                mtxtvewContent.setVisibility(View.VISIBLE);
            }
        }

        if (mbtnOK != null)
        {
            if (strOK == null)
            {
                mbtnOK.setVisibility(View.GONE);
            }
            else
            {
                mbtnOK.setText(strOK);
                mbtnOK.setVisibility(View.VISIBLE);
            }
        }

        if (mdlgWaitDialog != null)
        {
            mdlgWaitDialog.show();
        }
    }

    /**
     * interface IConfirmDialog,need implement by paraent class.
     */
    public interface IConfirmDialog
    {
        /**
         * to get the layout .
         *
         * @return LayoutParams
         */
        ViewGroup.LayoutParams getLayoutParams();

        /**
         * if OK is clicked, the function is called.
         */
        void onConfirmOK();

        /**
         * if cancel is clicked, the function is called.
         */
        void onConfirmCancel();
    }

    /**
     * IConfirmExtraContent, interface need implement by parent class.
     */
    public interface IConfirmExtraContent
    {
        /**
         * Called after the dialog is dismissed when the extra content text is clicked. Only the
         * constructor taking iContentExtraResId wires that click.
         */
        void onConfirmExtraContent();
    }

    public interface IConfirmDialogUIListener
    {
        void onUpdateUI(Window window);
    }

    /**
     * to find whether MDialog is showing.
     *
     * @return return MDialog status.
     */
    public boolean isShowing()
    {

        // Returns false when the context was null or the required buttons were not found, because
        // mdlgWaitDialog is then null.
        if (mdlgWaitDialog != null)
        {
            return mdlgWaitDialog.isShowing();
        }
        else
        {
            return false;
        }
    }

    /**
     * dismiss the MDialog.
     */
    public void dismissDialog()
    {
        // Does nothing when no dialog is stored or it is already hidden. The dialog object is
        // kept, so a later showBy call can display it again.
        if ((mdlgWaitDialog != null) && mdlgWaitDialog.isShowing())
        {
            mdlgWaitDialog.dismiss();
        }
    }

    /**
     * 设置对话框按钮字体风格.
     *
     * @param typeface 字体风格
     */
    public static void setButtonTypeface(Typeface typeface)
    {
        // Shared by all instances. Constructors copy it into their buttons and extra text once, so
        // only dialogs built afterwards use the new typeface.
        mBtnTypeFace = typeface;
    }

    /**
     * 设置对话框按钮点击后是否自动消失.
     *
     * @param bAutoDismiss Auto dismiss button.
     */
    public void setAutoDismiss(boolean bAutoDismiss)
    {
        // Only the OK click reads this; Cancel and the extra content text always dismiss. It is
        // read on each click, so it may change after construction.
        mbAutoDismiss = bAutoDismiss;
    }

    /**
     * 设置对话框标题.
     *
     * @param strText the title
     */
    public void setTitle(String strText)
    {
        // Unlike showByString, this does not check the view for null. It needs a title-style
        // constructor, which sets mtxtvewTitle, and it does not show the dialog.
        if (null == strText)
        {
            mtxtvewTitle.setVisibility(View.GONE);
        }
        else
        {
            mtxtvewTitle.setText(strText);
            mtxtvewTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置对话框内容文字.
     *
     * @param strText the content text
     */
    public void setContentText(String strText)
    {
        // Needs the content view found at construction. It changes text and visibility only and
        // leaves the dialog's showing state alone.
        if (null == strText)
        {
            mtxtvewContent.setVisibility(View.GONE);
        }
        else
        {
            mtxtvewContent.setText(strText);
            mtxtvewContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置OK按钮文字.
     *
     * @param strText ok button text
     */
    public void setOKText(String strText)
    {
        // Needs mbtnOK. A null text hides the button, which leaves a one-button dialog with no
        // click that confirms.
        if (null == strText)
        {
            mbtnOK.setVisibility(View.GONE);
        }
        else
        {
            mbtnOK.setText(strText);
            mbtnOK.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Cancel按钮文字.
     *
     * @param strText cancel button text
     */
    public void setCancelText(String strText)
    {
        // Needs a constructor that found a Cancel button. The one-button constructors leave
        // mbtnCancel null.
        if (null == strText)
        {
            mbtnCancel.setVisibility(View.GONE);
        }
        else
        {
            mbtnCancel.setText(strText);
            mbtnCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when construction stopped early or the required buttons were not found. Calling
     * cancel() on it reaches the OnCancelListener where a constructor set one, while dismiss()
     * makes no callback.
     */
    public Dialog getMdlgWaitDialog()
    {
        return mdlgWaitDialog;
    }

}
