/*
 * Groups two callback interfaces: one through which pages receive a Bundle to refresh their shown
 * data, and one for the back key and OK button of a prompt dialog.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.os.Bundle;

/***********************************************************************************/
/*
 * 公共接口
 */
/************************************************************************************/
public class IPTVClientInterface {
	// ---------------------------------------------------------------------------------
	// 统一接口处理
	// ---------------------------------------------------------------------------------
	/*更新前台页面的接口*/
	public interface InRefreshUIInterface {
		/**
		 * Implemented by pages that redraw from the given Bundle.
		 */
		public void refreshDate(Bundle bundle);
	}
	
    /**
     * 提示对话框按键回调接口
     */
    public static interface InShowToastDialogCallBack {
    	/**
    	 * 回退键返回处理
    	 */
    	void onKeyBackCallBack();

    	/**
    	 * OK键处理
    	 */
    	void onOKClickCallBack();
        
    }


}
