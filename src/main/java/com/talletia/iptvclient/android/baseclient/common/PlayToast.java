/*
 * Builds a table from short keys to localized strings read from the app resources, for playback,
 * unlock, purchase and login hints.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.content.Context;

import com.talletia.iptvclient.android.R;

import java.util.HashMap;
import java.util.Map;

public class PlayToast {
    
    /**
     * Replaced by a new map on every getPlayToastMap call, so maps returned earlier are not
     * updated, and it is null until the first call.
     */
    public static Map<String, String> m_mapPlayToast;
    
    /**
     * Each call reads the strings through the given context, so their language follows that
     * context's resources at call time; the context must be non-null.
     */
    public static Map<String, String> getPlayToastMap(Context context)
    {
        m_mapPlayToast = new HashMap<String, String>();
        
        m_mapPlayToast.put("load_data", context.getString(R.string.app_hint_load_data));
        m_mapPlayToast.put("password_hint", context.getString(R.string.login_activity_login_passwd));
        m_mapPlayToast.put("unlock_showinfo", context.getString(R.string.column_unlock_dialog_title));
        m_mapPlayToast.put("unlock_ok", context.getString(R.string.unlock_activity_btn_ok));
        m_mapPlayToast.put("unlock_NO", context.getString(R.string.common_btn_cancel));
        m_mapPlayToast.put("unlock_failed", context.getString(R.string.column_lock_input_error));
        m_mapPlayToast.put("auth_failed_purchase", context.getString(R.string.auth_failed_purchase));
        m_mapPlayToast.put("auth_failed", context.getString(R.string.auth_failed));
        m_mapPlayToast.put("play_failed", context.getString(R.string.play_activity_play_failed));   
        m_mapPlayToast.put("valid_characters_input", context.getString(R.string.valid_characters_input));
        m_mapPlayToast.put("langtype", context.getString(R.string.login_activity_user_language));
        m_mapPlayToast.put("product_price_unit", context.getString(R.string.product_subscribe_currency_unit));
        m_mapPlayToast.put("subscribe_failed", context.getString(R.string.product_subscribe_failed));
        
        return m_mapPlayToast;
    }
}
