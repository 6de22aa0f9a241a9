package com.talletia.androidsdk.http;

import java.util.HashMap;
import java.util.Map;

/**
 * JSESSIONID store of the HTTP helpers, keyed by "host:port/first-path-segment" or "host:port".
 */
public class SessionMgr {

	private static final SessionMgr mInstance = new SessionMgr();

	private final Map<String, String> mSessionMap = new HashMap<String, String>();

	public static SessionMgr getInstance() {
		return mInstance;
	}

	/**
	 * The id stored for the key, or null.
	 */
	public String getSessionID(String key) {
		if (key == null) {
			return null;
		}
		synchronized (mSessionMap) {
			return mSessionMap.get(key);
		}
	}

	/**
	 * Stores the id under the key; a null id forgets the key.
	 */
	public void putSessionID(String key, String sessionId) {
		if (key == null) {
			return;
		}
		synchronized (mSessionMap) {
			if (sessionId == null) {
				mSessionMap.remove(key);
			} else {
				mSessionMap.put(key, sessionId);
			}
		}
	}
}
