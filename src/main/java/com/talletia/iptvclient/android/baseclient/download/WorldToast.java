/*
 * Process-wide singleton that forwards toast requests as Messages to a registered Handler: what 0
 * carries text, what 1 an integer message id. Each request is logged, but it is dropped while no
 * Handler has been set.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class WorldToast {
	private static WorldToast ins = new WorldToast();

	private Handler h;

	public static WorldToast getInstance() {
		return ins;
	}

	private WorldToast() {
	}

	public void setHandler(Handler h) {
		this.h = h;
	}

	public void showToast(String msg) {
		Message m = new Message();
		m.what = 0;
		m.obj = msg;
		Log.d("worldtoast", "shwomsg:" + msg);
		if (h != null) {
			h.sendMessage(m);
		}
	}

	public void showToast(int msgid) {
		Message m = new Message();
		m.what = 1;
		m.obj = msgid;
		Log.d("worldtoast", "shwomsg:" + msgid);
		if (h != null) {
			h.sendMessage(m);
		}
	}
}
