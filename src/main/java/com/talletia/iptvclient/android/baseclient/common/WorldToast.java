/*
 * Singleton relay that wraps a string in a Message with what 0 and the text as obj and sends it to
 * the Handler last given to setHandler, which must be set before showToast.
 */
package com.talletia.iptvclient.android.baseclient.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Forwards messages to the registered handler
 * to be shown in the page
 */
public class WorldToast {

    private static WorldToast instance =  new WorldToast();
    private Handler handler;
    
    public static WorldToast getInstance() {
        return instance;
    }
    
    private WorldToast() {
        
    }
    
    public void setHandler(Handler h) {
        handler = h;
    }
    
    public void showToast(String msg) {
        Message m = new Message();
        m.what = 0;
        m.obj = msg;
        
        Log.d("worldtoast", "shwomsg:" + msg);
        // The message is handled on the handler's own thread.
        handler.sendMessage(m);
    }
}
