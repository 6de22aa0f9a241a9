/*
 * Names string keys for playback prompts: loading, input checks, authentication and purchase
 * failures, password hints, subscription and price, and unlock results. Some values differ from
 * their field names, so callers should use these constants rather than retyping keys.
 */
package com.talletia.iptvclient.android.baseclient;

public class PlayToastConst
{
    
    public final static String LOAD_DATA                   = "load_data";
    /**
     * The key is "valid_characters_input", not a lowercase form of the field name.
     */
    public final static String VALIDATE_INPUT              = "valid_characters_input";
    public final static String AUTH_FAILED                 = "auth_failed";
    public final static String PASSWORD_HINT               = "password_hint";
    public final static String PLAY_FAILED                 = "play_failed";
    public final static String PRODUCT_SUBSCRIBE_FAILED    = "subscribe_failed";
    public final static String PRODUCT_PRICE_UNIT          = "product_price_unit";
    /**
     * Unlike its neighbours, this key keeps an uppercase "NO", so a case-sensitive lookup needs
     * this exact spelling.
     */
    public final static String UNLOCK_NO                   = "unlock_NO";
    public final static String UNLOCK_OK                   = "unlock_ok";
    public final static String UNLOCK_FAILED               = "unlock_failed";
    public final static String UNLOCK_SHOWINFO             = "unlock_showinfo";
    public final static String AUTH_FAILED_PURCHASE        = "auth_failed_purchase";
 }
