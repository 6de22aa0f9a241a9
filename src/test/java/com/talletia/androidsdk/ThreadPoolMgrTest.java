package com.talletia.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tagged pools the downloads and UDP sends run on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreadPoolMgrTest {
	@Test
	public void cancelledTagGetsNewPool() throws Exception {
		ThreadPoolMgr mgr = ThreadPoolMgr.getInstance();
		// what DataDownload.init does: cancel the download pool, then ask for it again
		ExecutorService first = mgr.getThreadPool("download", 5);
		mgr.cancelTask("download");
		ExecutorService second = mgr.getThreadPool("download", 5);
		assertNotSame(first, second);
		assertEquals("ran", second.submit(() -> "ran").get());
		// the cancelled pool's threads are free again: a second cancel and ask still gets its own pool
		mgr.cancelTask("download");
		ExecutorService third = mgr.getThreadPool("download", 10);
		assertEquals(10, ((ThreadPoolExecutor) third).getCorePoolSize());
	}
}
