/*
 * Forwards toast text through one shared instance to a registered Handler, as a Message with what
 * 0 and the text in obj.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class WorldToast {
	private static WorldToast instance = new WorldToast();
	private Handler handler;
	public static WorldToast getInstance(){
		return instance;
	}

	private WorldToast() {

	}

	public void setHandler(Handler handler){
		this.handler = handler;
	}
	public void showToast(String msg) {
		Message message = new Message();
		message.what = 0;
		message.obj = msg;
		Log.d("worldtoast","shwomsg:"+msg);
		// Until setHandler is called, the text is only logged and then dropped.
		if (handler!=null){
			handler.sendMessage(message);
		}
	}
}
