package com.talletia.standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talletia.iptvclient.apphost.AppTestBase;
import com.talletia.iptvclient.apphost.WebPages;

/** A priced title asks for an order; unpaid billing refuses it, paid billing lets it through to playback. */
public class OrderTest extends AppTestBase {
	@Test
	public void orderIsRefusedUnpaidAndPlaysOncePaid() {
		startSignedIn("demo", "demo123");
		app.run("tap Storm Front");
		order();
		assertTrue(WebPages.text(app), WebPages.text(app).contains("Payment is not available"));
		WebPages.follow(app, "Close");
		assertEquals("MainFragmentActivity", app.top().getClass().getSimpleName());
		assertEquals(app.top().getWindow().getDecorView(), app.topWindow());

		// The paid flag is static server state, so the finally block below resets it even when a
		// wait or assertion fails, keeping later tests unpaid.
		StandInServer.setPaidForTests(true);
		try {
			order();
			WebPages.follow(app, "Close");
			app.waitFor("02:05:00", 30000);
		} finally {
			StandInServer.setPaidForTests(false);
		}
	}

	private void order() {
		app.run("tap Watch");
		app.waitFor("Choose a product to order:", 30000);
		app.run("tap OK");
		app.run("type common_order_lock_password 1234");
		app.run("click common_order_lock_ok");
	}
}
