/*
 * Builds a settings file from the packaged iptvclientsys.ini asset with one key changed, and
 * writes it to the app's files folder so that a test can change a launch setting before launching.
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.robolectric.RuntimeEnvironment;

/** Writes the app's files-folder copy of iptvclientsys.ini, as the technician window does. */
final class LaunchSettings {
	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private LaunchSettings() {
	}

	static void set(String key, String value) throws IOException {
		Properties ini = new Properties();
		// The asset is always the base, so a second call drops the change made by the first.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("iptvclientsys.ini")) {
			ini.load(in);
		}
		ini.setProperty(key, value);
		try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "iptvclientsys.ini"))) {
			for (String name : ini.stringPropertyNames()) {
				// Writes plain key=value lines, with no header or escaping; line order follows
				// stringPropertyNames.
				out.write(name + "=" + ini.getProperty(name) + "\n");
			}
		}
	}
}
