package com.talletia.iptvclient.android.androidsdk.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Facebook's interface.
 */

public interface IFacebook extends ISNSWrapper
{
    /**
     * handle the activity result
     * 
     * @param requestCode An int containing the request code
     * @param resultCode An int containing the result code
     * @param data An Intent containing the result data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    
    /**
     * save the state when activity is destroyed.
     * 
     * @param outState A Bundle.
     */
    void onSaveInstanceState(Bundle outState);
    
    /**
     * resume facebook
     * 
     * @param activity A context
     */
	void onResume(Context activity);
    
    /**
     * pause facebook
     * 
     * @param activity A context
     */
	void onPause(Context activity);
    
    /**
     * create facebook
     * 
     * @param savedInstanceState A Bundle
     * @param activity A context
     */
	void onCreate(Bundle savedInstanceState, Context activity);

    /**
     * destroy facebook
     */
    void onDestroy();
}
