package com.talletia.iptvclient.android.iptvclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The upgrade check offers the update when the server's data names a newer version. */
public class UpgradeTest extends AppTestBase {
	/** The stand-in's data folder (setting standin.data), copied with a newer upgrade.VersionName. */
	@BeforeClass
	public static void newerVersionOnTheServer() throws Exception {
		Path from = Paths.get("stubs/server/data");
		Path to = Files.createTempDirectory("standin-data");
		try (Stream<Path> files = Files.walk(from)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				if (!Files.isDirectory(p)) {
					Files.createDirectories(to.resolve(from.relativize(p)).getParent());
					Files.copy(p, to.resolve(from.relativize(p)));
				}
			}
		}
		Path settings = to.resolve("server.properties");
		String text = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8);
		Files.write(settings, text.replace("upgrade.VersionName=0.9.0.0", "upgrade.VersionName=1.0.1.0")
				.getBytes(StandardCharsets.UTF_8));
		System.setProperty("standin.data", to.toString());
	}

	@Test
	public void newerVersionIsOffered() {
		app.launch();
		app.waitFor("This version is no longer supported. Please update.", 20000);
		assertEquals("InitActivity", app.top().getClass().getSimpleName());
		app.run("tap Update");
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
