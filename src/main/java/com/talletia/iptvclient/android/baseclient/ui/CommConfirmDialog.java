/*
 * Wraps a ConfirmDialog obtained from IPTVClientUtil into a two-button confirm dialog whose OK and
 * cancel presses are forwarded to an ICommConfirmDialog callback. Each constructor builds the
 * dialog once. It passes an anonymous listener that reads mInterface at press time and supplies
 * the dialog's size. Every show overload fills in the missing texts from string resources and ends
 * in the four-string show, which hands title, content and both button labels to the dialog.
 * isShowing and dismissDialog delegate to the same dialog and return false or do nothing when the
 * factory gave no instance.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.common.IPTVClientUtil;

/**
 * 
 * 公共确认对话框
 *      
 */
public class CommConfirmDialog 
{
    // 父类实例
    private Context mContext = null;
    // 公共确认对话框
    private ConfirmDialog mDialog = null;

    /**
     * Callback target for both buttons; while it is null, presses are ignored.
     */
    private ICommConfirmDialog mInterface = null;
    
    public interface ICommConfirmDialog
    {
        // 点击确定
        public void onClickOk();
        
        // 点击取消
        public void onClickCancle();
    }
    
    /**
     * Builds a dialog with a fixed design size of 470 by 300, each value converted through
     * DisplayManager before use.
     */
    public CommConfirmDialog(Context context,ICommConfirmDialog instance)
    {
        mContext = context;
        mInterface = instance;
        
        // 获取一个确认对话框的实例
        mDialog = IPTVClientUtil.getConfirmDialogInstance(mContext,
                new ConfirmDialog.IConfirmDialog()
                {
                    @Override
                    public void onConfirmOK()
                    {
                        // The listener reads the field rather than the constructor argument, so
                        // what happens on a press depends on mInterface at that moment.
                        if (null != mInterface)
                        {
                            mInterface.onClickOk();
                        }
                    }
                    
                    @Override
                    public void onConfirmCancel()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickCancle();
                        }
                        
                    }
                    
                    // Called by the dialog to size its layout; a new RelativeLayout.LayoutParams
                    // is built on each call.
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams()
                    {
                        // 470 and 300 are design-size values; getRealWidth and getRealHeight
                        // convert them for the current display before they become the layout size.
                        int iWidth = DisplayManager.getRealWidth(470);
                        int iHeight = DisplayManager.getRealHeight(300);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                iWidth, iHeight);
                        return lp;
                    }
                });
        mInterface = instance;
    }
    
    /**
     * Same as the two-argument constructor except that the height comes from the caller; Hight is
     * final because the anonymous listener captures it, and the width stays at 470.
     */
    public CommConfirmDialog(Context context,ICommConfirmDialog instance,final int Hight)
    {
        mContext = context;
        mInterface = instance;
        
        // 获取一个确认对话框的实例
        mDialog = IPTVClientUtil.getConfirmDialogInstance(mContext,
                new ConfirmDialog.IConfirmDialog()
                {
                    @Override
                    public void onConfirmOK()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickOk();
                        }
                    }
                    
                    @Override
                    public void onConfirmCancel()
                    {
                        if (null != mInterface)
                        {
                            mInterface.onClickCancle();
                        }
                        
                    }
                    
                    @Override
                    public ViewGroup.LayoutParams getLayoutParams()
                    {
                        int iWidth = DisplayManager.getRealWidth(470);
                        // Example: Hight 400 gives a design size of 470 by 400, each then
                        // converted by DisplayManager.
                        int iHeight = DisplayManager.getRealHeight(Hight);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                iWidth, iHeight);
                        return lp;
                    }
                });
        mInterface = instance;
    }
    
    /**
     * 显示IDialog.onConfirmCancel() 功能参照CommHintDialog
     * @param iContentResId
     *          界面文字id
     */
    public void show(int iContentResId)
    {
        // Resolves the resource id through the context and reuses the String overload, so the
        // default OK and cancel labels apply.
        show(mContext.getString(iContentResId));
    }
    
    /**
     * 显示.目前能用参照CommHintDialog
     * @param strContent
     *          界面文字
     */
    public void show(String strContent)
    {
        // A single space, not null, is passed as the title, as in every overload without a title
        // argument; the buttons get the common OK and cancel labels.
        show(" ", strContent, mContext.getString(R.string.common_ok), mContext.getString(R.string.common_cancel));
    }
    
    /**
     * 显示IDialog.onConfirmCancel() 功能参照CommHintDialog
     * @param iContentResId
     *          界面文字id
     * @param iOkResId
     *          确定键文字id
     */
    public void show(int iContentResId,int iOkResId)
    {
        // Only the OK label is customised; cancel keeps the common cancel label.
        show(" ", mContext.getString(iContentResId), mContext.getString(iOkResId), mContext.getString(R.string.common_cancel));
    }
    
    /**
     * 显示IDialog.onConfirmCancel() 功能参照CommHintDialog
     * @param strContent
     *          界面文字
     * @param strOK
     *          确定键文字
     */
    public void show(String strContent,String strOK)
    {
        show(" ", strContent, strOK, mContext.getString(R.string.common_cancel));
    }

    /**
     * 显示.功能参照CommHintDialog
     * @param iTitieResId
     *          title
     * @param iContentResId
     *          文字id
     * @param iOkResId
     *          确定键文字id
     */
    public void show(int iTitieResId, int iContentResId, int iOkResId)
    {
        // All three ids are resolved here, so an unknown id makes getString throw before the
        // dialog is touched.
        show(mContext.getString(iTitieResId),mContext.getString(iContentResId),mContext.getString(iOkResId),mContext.getString(R.string.common_cancel));
    }
    
    /**
     * 显示
     * @param strTitle
     *          标题 
     * @param strContent
     *          文字 
     * @param strOK
     *          确定键文字
     */
    public void show(String strTitle,String strContent,String strOK)
    {
        show(strTitle,strContent,strOK,mContext.getString(R.string.common_cancel));
    }
    
    /**
     * 显示
     * @param strTitle
     *          标题
     * @param strContent
     *          文字 
     * @param strOK
     *          确定键文字
     * @param strCancle
     *          取消键文字
     */
    public void show(String strTitle,String strContent,String strOK,String strCancle)
    {
        // 页面文字
        if(null != mDialog)
            mDialog.showByString(strTitle, strContent, strOK,strCancle);
    }
    
    /**
     * 公共确认对话框是否正在显示
     *        
     * @return 有显示返回true；否则返回false
     */
    public boolean isShowing()
    {
        // Without a dialog instance nothing can be on screen, so false is reported.
        if (null != mDialog)
        {
            return mDialog.isShowing();
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 隐藏公共确认对话框     
     * 调用此方法前，如果对话框未显示则什么都不做
     */
    public void dismissDialog()
    {
        // Dismissal is delegated; with no instance the call does nothing.
        if (null != mDialog)
        {
            mDialog.dismissDialog();
        }
    }
}
