/*
 * Holds string keys shared by the social network code: a preference name, the permission scope
 * asked for at authorization, keys for storing Sina Weibo login details in preferences, and field
 * names used in Sina Weibo data.
 */
package com.talletia.iptvclient.android.androidsdk.sns;

/**
 * Store the constants.
 */

public interface Constants
{
    static final String PREFERENCE_NAME = "SNS";
    
    /**
     * The scope is one comma-separated string with no spaces, joined from the literal parts at
     * compile time.
     */
    static final String SCOPE = "email," + "direct_messages_read," + "direct_messages_write," + "friendships_groups_read," + "friendships_groups_write," + "statuses_to_me_read," + "follow_app_official_microblog";
    
    /**
     * save code to preference
     */
    static final String PREF_SINA_CODE = "SINA_ACCESS_CODE";
    
    /**
     * save token to preference
     */
    static final String PREF_SINA_ACCESSTOKEN = "SINA_ACCESS_TOKEN";
    
    /**
     * save uid to preference
     */
    static final String PREF_SINA_UID = "SINA_UID";
    
    /**
     * save userName to preference
     */
    static final String PREF_SINA_USERNAME = "SINA_USER_NAME";
    
    /**
     * save remindIn to preference
     */
    static final String PREF_SINA_REMINDIN = "SINA_REMIND_IN";
    
    /**
     * save expiresTime to preference
     */
    static final String PREF_SINA_EXPIRESTIME = "SINA_EXPIRES_TIME";
    
    /**
     * These are field names in Sina Weibo data, separate from the PREF_ keys used for local
     * storage.
     */
    static final String SINA_WEIBO_CODE = "code";
    
    static final String SINA_WEIBO_ACCESSTOKEN = "access_token";
    
    static final String SINA_WEIBO_EXPIRESIN = "expires_in";
    
    static final String SINA_WEIBO_REMINDIN = "remind_in";
    
    static final String SINA_WEIBO_UID = "uid";
    
    /**
     * The user's name
     */
    static final String SINA_WEIBO_USERNAME = "userName";
    
    /**
     * Key for the error text; the error code has its own key below.
     */
    static final String SINA_WEIBO_RESPONSE_ERROR = "error";
    
    static final String SINA_WEIBO_RESPONSE_ERRORCODE = "error_code";
    
    static final String SINA_WEIBO_RESPONSE_REQUEST = "request";
    
    static final String SINA_WEIBO_NAME = "name";
    
}
