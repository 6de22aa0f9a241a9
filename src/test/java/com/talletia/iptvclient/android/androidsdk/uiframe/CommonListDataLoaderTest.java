/*
 * Pages channel lists from a StandInServer holding six channels, after a sign-in per test. It
 * covers loading every page at once, loading later pages only when a position is asked for, the
 * page size a favourites request sends, and a time-out that hits only an unanswered request. The
 * last test restores the default request time-out afterwards.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talletia.iptvclient.android.androidsdk.SdkSignIn;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.baseclient.operation.favorite.FavoriteTVListLoader;
import com.talletia.standin.server.StandInServer;

/** List paging against the stand-in server (six channels): pages by pageno/numperpage up to totalcount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonListDataLoaderTest {
	private StandInServer server;

	@Before
	public void signIn() throws Exception {
		server = StandInServer.start();
		SdkSignIn.prepare();
		assertEquals("0", SdkSignIn.signIn("demo", "demo123"));
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void allDataLoadsEveryPage() {
		ChannelPageLoader loader = new ChannelPageLoader(2);
		// At two rows a page, six channels take three pages. The loop then reads every position
		// without waiting, and code returns null for an unloaded page, so all three pages must be
		// in.
		loader.setMaxNumberPerPage(2);
		loader.prepareAllData();
		assertTrue(SdkSignIn.await(() -> loader.ready != null, 10000));
		assertEquals(0, (int) loader.ready);
		assertEquals(6, loader.getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals("CH00" + (i + 1), loader.code(i));
		}
	}

	@Test
	public void laterPagesLoadWhenAskedFor() {
		ChannelPageLoader loader = new ChannelPageLoader(2);
		loader.prepareFirstPageData();
		assertTrue(SdkSignIn.await(() -> loader.ready != null, 10000));
		assertEquals(0, (int) loader.ready);
		assertEquals(6, loader.getCount());
		assertEquals("CH002", loader.code(1));
		// After the first page only positions 0 and 1 are held. Asking for position 4 returns null
		// and starts loading its page, which the next wait picks up.
		assertNull(loader.code(4));
		assertTrue(SdkSignIn.await(() -> loader.code(4) != null, 10000));
		assertEquals("CH005", loader.code(4));
		assertEquals("CH006", loader.code(5));
	}

	/** The favourite channels' raw request pages its rows by the page size it asks the server for. */
	@Test
	public void favouriteChannelPagesUseTheSizeAsked() {
		// The anonymous subclass overrides the no-argument getRequest; the test calls the overload
		// that takes a page size of 2.
		BaseRequest req = new FavoriteTVListLoader() {
			@Override
			public BaseRequest getRequest() {
				return null;
			}
		}.getRequest(2);
		assertEquals(req.getRequestParamsMap().get("numperpage"), String.valueOf(req.getRecordNumPerPage()));
	}

	@Test
	public void onlyAnUnansweredRequestTimesOut() throws Exception {
		int interval = AndroidSDKMgr.getDefaultRequestTimeoutInterval();
		AndroidSDKMgr.setDefaultRequestTimeoutInterval(2000);
		// The socket listens but never reads or replies, so a request sent to it can only end by
		// time-out.
		try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			ChannelPageLoader answered = new ChannelPageLoader(10);
			answered.prepareFirstPageData();
			assertTrue(SdkSignIn.await(() -> answered.ready != null, 5000));
			ChannelPageLoader unanswered = new ChannelPageLoader(10);
			// The requestIP param points only this loader's request at the silent socket's port.
			unanswered.params.put("requestIP", "127.0.0.1:" + silent.getLocalPort());
			unanswered.prepareFirstPageData();
			assertTrue(SdkSignIn.await(() -> unanswered.ready != null, 8000));
			// With a 2 s time-out, the unanswered list reports the code built from 3000 and 3 and
			// holds no rows.
			assertEquals(ErrCode.getErrCode(3000, 3), (int) unanswered.ready);
			assertEquals(0, unanswered.getCount());
			// the answered list's session ended with its reply: no time-out follows
			assertEquals(0, (int) answered.ready);
			assertEquals(6, answered.getCount());
		} finally {
			// Runs even when an assertion fails, so later tests keep the original interval.
			AndroidSDKMgr.setDefaultRequestTimeoutInterval(interval);
		}
	}
}
