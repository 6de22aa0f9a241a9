/*
 * Builds and immediately shows an AlertDialog whose content is an inflated layout holding a
 * RatingBar, restyles that bar's stars through RatingBarUtil and reports the result through
 * IRatingBarDialog. Cancelling by touching outside reports the bar's current rating, while the
 * Back key reports -1 and dismisses without going through cancel. The cancel callback reads
 * mRatingBar, which is only assigned after show() and setContentView. The second constructor gates
 * every DisplayManager.scaleView call on bNeedScale and registers no rating change listener, so
 * its cancel always reports false for the clicked flag.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class RatingBarDialog
{
   public static final String LOG_TAG = "RatingBarDialog";
   /**
    * Assigned from the inflated content in a constructor and read later by the cancel callback;
    * stays null when the context is null.
    */
   private RatingBar mRatingBar = null;
   /**
    * Set true by the first constructor's change listener and reset to false after each cancel
    * report.
    */
   private Boolean mbIsCliked = false;
   /**
    * Defaults to true and is changed only by the second constructor.
    */
   private boolean mbNeedScale = true;

   public RatingBarDialog()
   {
   }

   public interface IRatingBarDialog
   {
      /**
       * fRatingNum is the bar's rating on cancel or -1 when Back closes the dialog; bIsCliked
       * tells whether the rating changed after it was first set.
       */
      public abstract void onSetRatingNum(float fRatingNum, boolean bIsCliked);
   }

   /**
    * Dialog中显示RatingBar框
    * 
    * @param context 上下文的引用
    * @param iThemeResId 风格主题 如 R.style.Dialog
    * @param iViewResId 显示该对话框View的Id 如：R.layout.ratingbar_dialog
    * @param iLayoutResId RatingBar的上一级LinearLayout或RelativeLayout的id值
    * @param iRatingBarResId 显示RatingBar的Id
    * @param dRatingBarYellowStar 有积分时显示的图片
    * @param dRatingBarGreyStar 背景图片
    * @param fNumStars 选中星数
    * @param listener 点击事件
    **/
   public RatingBarDialog(Context context, int iThemeResId, int iViewResId, int iLayoutResId, int iRatingBarResId,
         Drawable dRatingBarYellowStar, Drawable dRatingBarGreyStar, float fNumStars, IRatingBarDialog listener)
   {
      // With no context the constructor returns before any dialog exists, so no callback will ever
      // fire.
      if (null == context)
      {
         LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
         return;
      }
      final AlertDialog dlg = new AlertDialog.Builder(context).create();
      // A touch outside the window cancels the dialog, which is what triggers the onCancel report
      // below.
      dlg.setCanceledOnTouchOutside(true);
      dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
      {
         @Override
         public void onCancel(DialogInterface dialog)
         {
            listener.onSetRatingNum(mRatingBar.getRating(), mbIsCliked);
            // Cleared after each report so the next report starts from false again.
            mbIsCliked = false;
         }
      });
      DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
      {
         @Override
         public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
         {
            // Only the first event of a held Back key counts; returning true consumes it, so the
            // default Back cancel never runs and onCancel is not also called, because dismiss()
            // does not fire the cancel listener.
            if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getRepeatCount() == 0))
            {
               listener.onSetRatingNum(-1, false);
               dlg.dismiss();
               return true;
            }
            return false;
         }
      };
      dlg.setOnKeyListener(onKeyListener);
      // show() runs before the window content is set, so the AlertDialog has already built its own
      // layout and the setContentView below replaces it.
      dlg.show();
      Window window = dlg.getWindow();

      View v = window.getLayoutInflater().inflate(iViewResId, null);
      // The whole inflated tree is passed to DisplayManager.scaleView before it becomes the window
      // content.
      DisplayManager.scaleView(v);

      window.setContentView(v);
      mRatingBar = (RatingBar) window.findViewById(iRatingBarResId);
      // iLayoutResId is only tested for being positive; the layout actually handled is the
      // RatingBar's direct parent, taken from getParent(), not looked up by this id.
      if (iLayoutResId > 0)
      {
         // 缩放RatingBar的父布局
         if (mRatingBar.getParent() instanceof LinearLayout)
         {
            LinearLayout layout = (LinearLayout) mRatingBar.getParent();
            DisplayManager.scaleView(layout);
         } else if (mRatingBar.getParent() instanceof RelativeLayout)
         {
            RelativeLayout layout = (RelativeLayout) mRatingBar.getParent();
            DisplayManager.scaleView(layout);
         }
         // The RatingBar itself is also passed to scaleView after its parent.
         DisplayManager.scaleView(mRatingBar);
      }
      // 设置星星图片
      RatingBarUtil.setCustomProgressDrawable(mRatingBar, dRatingBarYellowStar, dRatingBarGreyStar);
      // The rating is set before the change listener is attached, so this initial value does not
      // mark the bar as clicked; any later change, user or programmatic, does, since fromUser is
      // ignored.
      mRatingBar.setRating(fNumStars);
      mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
      {
         @Override
         public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
         {
            mbIsCliked = true;
            LogEx.d(LOG_TAG, "mbIsCliked" + String.valueOf(mbIsCliked));
         }
      });
      LogEx.d(LOG_TAG, "mRatingBar.setRating: " + Float.toString(fNumStars));

   }

   /**
    * Dialog中显示RatingBar框
    * 
    * @param context 上下文的引用
    * @param iThemeResId 风格主题 如 R.style.Dialog
    * @param iViewResId 显示该对话框View的Id 如：R.layout.ratingbar_dialog
    * @param iLayoutResId RatingBar的上一级LinearLayout或RelativeLayout的id值
    * @param iRatingBarResId 显示RatingBar的Id
    * @param dRatingBarYellowStar 有积分时显示的图片
    * @param dRatingBarGreyStar 背景图片
    * @param fNumStars 选中星数
    * @param listener 点击事件
    * @param bNeedScale 是否缩放视图
    **/
   public RatingBarDialog(Context context, int iThemeResId, int iViewResId, int iLayoutResId, int iRatingBarResId,
         Drawable dRatingBarYellowStar, Drawable dRatingBarGreyStar, float fNumStars, IRatingBarDialog listener,
         boolean bNeedScale)
   {
      // Stored before the null check, so the flag is kept even when no dialog is built.
      mbNeedScale = bNeedScale;
      if (null == context)
      {
         LogEx.d(LOG_TAG, "create ConfirmDialog failed, context is null");
         return;
      }
      final AlertDialog dlg = new AlertDialog.Builder(context).create();
      dlg.setCanceledOnTouchOutside(true);
      dlg.setOnCancelListener(new DialogInterface.OnCancelListener()
      {
         @Override
         public void onCancel(DialogInterface dialog)
         {
            // This variant has no change listener, so it always reports false for the clicked
            // flag.
            listener.onSetRatingNum(mRatingBar.getRating(), false);
         }
      });
      DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
      {
         @Override
         public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
         {
            if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getRepeatCount() == 0))
            {
               listener.onSetRatingNum(-1, false);
               dlg.dismiss();
               return true;
            }
            return false;
         }
      };
      dlg.setOnKeyListener(onKeyListener);
      dlg.show();
      Window window = dlg.getWindow();

      View v = window.getLayoutInflater().inflate(iViewResId, null);
      // Every scaleView call in this constructor is skipped when mbNeedScale is false.
      if (mbNeedScale)
      {
         DisplayManager.scaleView(v);
      }

      window.setContentView(v);
      mRatingBar = (RatingBar) window.findViewById(iRatingBarResId);
      if (iLayoutResId > 0)
      {
         // 缩放RatingBar的父布局
         if (mRatingBar.getParent() instanceof LinearLayout)
         {
            LinearLayout layout = (LinearLayout) mRatingBar.getParent();
            if (mbNeedScale)
            {
               DisplayManager.scaleView(layout);
            }
         } else if (mRatingBar.getParent() instanceof RelativeLayout)
         {
            RelativeLayout layout = (RelativeLayout) mRatingBar.getParent();
            if (mbNeedScale)
            {
               DisplayManager.scaleView(layout);
            }
         }
         if (mbNeedScale)
         {
            DisplayManager.scaleView(mRatingBar);
         }
      }
      // 设置星星图片
      RatingBarUtil.setCustomProgressDrawable(mRatingBar, dRatingBarYellowStar, dRatingBarGreyStar);
      // No change listener is registered here, unlike the first constructor.
      mRatingBar.setRating(fNumStars);
      LogEx.d(LOG_TAG, "mRatingBar.setRating: " + Float.toString(fNumStars));

   }
}
