package com.talletia.iptvclient.apphost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import com.talletia.standin.server.StandInServer;

/**
 * The start: `mvn -B test -Dtest=AppHost [-Dactions=FILE] [-Dlog=true] [-Dqualifiers=SCREEN]`. Starts the stand-in
 * server on loopback, launches the app's launcher activity on the phone screen below (or SCREEN, e.g. the pad's
 * w1280dp-h800dp-land-mdpi) and plays the actions file (see AppDriver), printing the top window after each line
 * and saving screens under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	@Test
	public void start() throws Exception {
		if (Boolean.getBoolean("log")) {
			ShadowLog.stream = System.out;
		}
		if (!System.getProperty("qualifiers", "").isEmpty()) {
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		}
		StandInServer server = StandInServer.start();
		try {
			AppDriver app = new AppDriver();
			app.launch();
			app.settle(3000);
			System.out.println(app.describe());
			app.shot("start");
			String actions = System.getProperty("actions");
			if (actions != null && !actions.isEmpty()) {
				for (String line : Files.readAllLines(Paths.get(actions), StandardCharsets.UTF_8)) {
					if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
						app.run(line);
					}
				}
			}
		} finally {
			server.stop();
		}
	}
}
