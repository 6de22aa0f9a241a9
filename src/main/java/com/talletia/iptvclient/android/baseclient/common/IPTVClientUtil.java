/*
 * Static factories that build the app's dialogs and show VOD posters, each binding a library
 * dialog class to a fixed style, layout and view IDs from R. Each call returns a new object and
 * nothing is cached, so callers own and show the instance themselves. The library constructor
 * overload is chosen by how many view IDs are passed, so the listed layout must contain every ID
 * given.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.content.Context;
import android.widget.ImageView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.ConfirmDialog;
import com.talletia.iptvclient.android.androidsdk.ui.RatingBarDialog;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;
import com.talletia.iptvclient.android.baseclient.ui.ConfirmDialogOverride;
import com.talletia.iptvclient.android.baseclient.ui.InputDialog;

/**
 * 该类为通用的工具类，提供实例
 */
public class IPTVClientUtil {

	private static final String LOG_TAG = "IPTVClientUtil";

	/**
	 * 显示vod海报
	 * @param strURL
	 */
    public static void showVODPoster(String strURL, ImageView imgview)
    {
        // The app's default poster drawable is passed as the placeholder image; the URL and view
        // go straight through to ImageDisplayMgr.
        int defaultResId = R.drawable.common_default_poster;
        ImageDisplayMgr.getInstance().showImageView(strURL,
        		imgview, ResMgr.getResourceDrawable(defaultResId), 0, 0, 0);
    }

	/**
	 * 获得显示msg请求提示框的实例
	 */
    public static ShowMsg getShowMsgInstance(Context ctxTarget, ShowMsg.IShowMsg instance)
    {
        // The wait-message layout supplies the container, title and content views; the callback
        // instance is handed on unchanged.
        return new ShowMsg(ctxTarget, R.layout.common_wait_dialog, R.style.logoutdialog,
        		R.id.llayout_common_wait_dialog, R.id.comon_wait_dlg_title, R.id.comon_wait_dlg_content, instance);
    }
    
    /**
     * 获得显示确认提示框的实例
     */
    public static ConfirmDialog getConfirmDialogInstance(Context ctxTarget, ConfirmDialog.IConfirmDialog listener)
    {
        // Passes two button IDs, ok and cancel, after the title and content views.
        return new ConfirmDialog(ctxTarget, R.style.FullScreenDialog,
                R.layout.common_confirm_dialog, R.id.common_confirm_dlg_layout,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
                R.id.common_confirm_dlg_ok, R.id.common_confirm_dlg_cancel, listener);
    }
    
    /**
     * 获得显示续播提示框的实例
     */
    public static ConfirmDialog getResumeDialogInstance(Context ctxTarget, ConfirmDialog.IConfirmDialog listener)
    {
        // Reuses the two-button ConfirmDialog with the resume layout; player_btn_ok and
        // player_btn_resume fill the slots that common_confirm_dlg_ok and
        // common_confirm_dlg_cancel fill in getConfirmDialogInstance.
        return new ConfirmDialog(ctxTarget, R.style.FullScreenDialog,
                R.layout.popupwindow_resume, R.id.rlayout_resume_button,R.id.rlayout_resume_title,
                R.id.rlayout_resume_content, R.id.player_btn_ok, R.id.player_btn_resume, listener);
    }
    
    /**
     * 获得显示提示框的实例
     */
    public static ConfirmDialog getCommHintDialog(Context ctxTarget, ConfirmDialog.IConfirmDialog listener)
    {
        // Only one button ID is passed, so this uses the single-button ConfirmDialog overload.
        return new ConfirmDialog(ctxTarget, R.style.FullScreenDialog,
                R.layout.common_hint_dialog, R.id.common_confirm_dlg_llayout, R.id.common_hint_dlg_title,
                R.id.common_hint_dlg_content, R.id.common_hint_dlg_btn_ok, listener);
    }
    
    /**
     * 获得显示提示框的实例
     */
    public static ConfirmDialogOverride getCommHintDialogSel(Context ctxTarget, ConfirmDialog.IConfirmDialog listener)
    {
        // Takes the same arguments as getCommHintDialog but builds a ConfirmDialogOverride.
        return new ConfirmDialogOverride(ctxTarget, R.style.FullScreenDialog,
                R.layout.common_hint_dialog, R.id.common_confirm_dlg_llayout, R.id.common_hint_dlg_title,
                R.id.common_hint_dlg_content, R.id.common_hint_dlg_btn_ok, listener);
    }

    /**
     * 获得显示输入窗口的实例
     */
    public static InputDialog getInputDialogInstance(Context ctxTarget, InputDialog.onInputDialogClickListener instance)
    {
        return new InputDialog(ctxTarget, R.style.FullScreenDialog, R.layout.common_input_dialog,
                R.id.common_input_rlayout, R.id.common_input_title, R.id.common_input_edit_txt, R.id.common_input_ok,
                R.id.common_input_cancel, instance);
    }

    /**
     * 获得显示VOD评分的实例
     */
    public static RatingBarDialog getRatingDialogInstance(Context ctxTarget, float fNumStars, RatingBarDialog.IRatingBarDialog instance)
    {
        // The two drawables are passed after the rating views, and fNumStars is handed through as
        // given.
        return new RatingBarDialog(ctxTarget, R.style.FullScreenDialog, R.layout.vod_rating_dialog,
                R.id.vod_rating_num_dialog, R.id.vod_dialog_ratebar,
                ResMgr.getResourceDrawable(R.drawable.vod_rate_popup_star),
                ResMgr.getResourceDrawable(R.drawable.vod_rate_popup_icon_gray),
                fNumStars, instance);
    }

    /**
     * 获得显示绑定DTV输入窗口的实例
     */
    public static InputDialog getConfirmInputDialogInstance(Context ctxTarget, InputDialog.onInputDialogClickListener instance)
    {
        // An extra dtvbind_hint view ID follows the cancel button, which picks a different
        // InputDialog overload from getInputDialogInstance.
        return new InputDialog(ctxTarget, R.style.FullScreenDialog, R.layout.dtvbind_input_dialog,
                R.id.dtvbind_input_rlayout, R.id.dtvbind_input_title, R.id.dtvbind_input_edit_txt,
                R.id.dtvbind_input_ok, R.id.dtvbind_input_cancel, R.id.dtvbind_hint,  instance);
    }
    
    /**
     * 获得显示PIN输入窗口的实例
     */
    public static InputDialog getConfirmInfoInputDialogInstance(Context ctxTarget, InputDialog.onInputDialogClickListener instance)
    {
        // Two prompt view IDs follow the cancel button, so the PIN layout must contain both.
        return new InputDialog(ctxTarget, R.style.FullScreenDialog, R.layout.verify_pin_input_dialog,
                R.id.verify_pin_input_rlayout, R.id.verify_pin_input_title, R.id.verify_pin_input_edit_txt,
                R.id.verify_pin_input_ok, R.id.verify_pin_input_cancel, R.id.verify_pin_prompt_mid, R.id.verify_pin_prompt_bottom, instance);
    }
    
    /**
     * 获得显示绑定设备对话框
     */
    public static ConfirmDialog getBindDeviceDialogInstance(Context ctxTarget, ConfirmDialog.IConfirmDialog listener)
    {
    	// Uses the common confirm dialog's view IDs with a different layout, so
    	// bind_device_confirm_dialog must declare those same IDs.
    	return new ConfirmDialog(ctxTarget, R.style.FullScreenDialog,
				R.layout.bind_device_confirm_dialog, R.id.common_confirm_dlg_layout,
				R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
				R.id.common_confirm_dlg_ok, R.id.common_confirm_dlg_cancel, listener);
    }
}
