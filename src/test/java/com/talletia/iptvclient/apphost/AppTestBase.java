package com.talletia.iptvclient.apphost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.talletia.standin.server.StandInServer;

/** Base of the app tests: the stand-in server on loopback and the app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	protected StandInServer server;
	protected AppDriver app;

	/**
	 * Points the stand-in (setting standin.data) at a copy of its data folder, with the first match of regex in one
	 * file replaced; called from a test class's @BeforeClass.
	 */
	protected static void useDataWith(String file, String regex, String replacement) throws IOException {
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
		String text = new String(Files.readAllBytes(to.resolve(file)), StandardCharsets.UTF_8);
		Files.write(to.resolve(file), text.replaceFirst(regex, replacement).getBytes(StandardCharsets.UTF_8));
		System.setProperty("standin.data", to.toString());
	}

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start();
		app = new AppDriver();
		app.print = Boolean.getBoolean("log");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the app as a guest and leaves it on the home screen, past the first-run guide. */
	protected void startAsGuest() {
		app.launch();
		app.waitFor("Hot Movies", 30000);
		if (app.top().getClass().getSimpleName().equals("GuideActivity")) {
			app.run("click guide_page1_skip_btn");
		}
	}

	/** Starts the app, signs in from the title bar and leaves it on the home screen. */
	protected void startSignedIn(String user, String password) {
		startAsGuest();
		app.run("click main_fragment_btn_login");
		app.run("type login_fragment_user_name_etxt " + user);
		app.run("type login_fragment_password_etxt " + password);
		app.run("click login_fragment_sign_in_btn");
		app.settle(2000);
	}

	/** Starts the pad (a test class with the pad's qualifiers) and signs in from its menu. */
	protected void startSignedInOnPad(String user, String password) {
		app.launch();
		app.waitFor("Hot Movies", 30000);
		app.run("tap Sign In");
		app.run("type login_fragment_user_name_etxt_pad " + user);
		app.run("type login_fragment_password_etxt_pad " + password);
		app.run("click login_fragment_sign_in_btn_pad");
		app.settle(3000);
	}

	/** Signs in on the pad as renew, a subscriber, and opens a series from Subscriptions, Series. */
	protected void openSubscribedSeriesOnPad(String series) {
		startSignedInOnPad("renew", "renew123");
		app.run("tap Subscriptions");
		app.settle(2000);
		app.run("tap Series");
		app.settle(2000);
		app.waitFor(series, 30000);
		app.run("tap " + series);
	}
}
