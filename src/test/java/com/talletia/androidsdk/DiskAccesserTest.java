package com.talletia.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image disk cache: bounded by size, least recently used out first, kept across a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiskAccesserTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static DiskAccesser open(File dir) {
		DiskAccesser cache = new DiskAccesser();
		cache.setDiskDir(dir);
		cache.setDiskCacheSize(250);
		assertTrue(cache.initDiskCache());
		return cache;
	}

	private static void put(DiskAccesser cache, String key, char fill) {
		byte[] data = new byte[100];
		Arrays.fill(data, (byte) fill);
		assertTrue(cache.add2DiskCache(key, new ByteArrayInputStream(data)));
	}

	private static String read(DiskAccesser cache, String key) throws IOException {
		try (InputStream in = cache.getInputStreamFromDiskCache(key)) {
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.US_ASCII).substring(0, 1);
		}
	}

	@Test
	public void leastRecentlyUsedGoesFirstAndSurvivesReopen() throws IOException {
		File dir = new File(tmp.getRoot(), "images");
		DiskAccesser cache = open(dir);
		put(cache, "poster-a", 'a');
		put(cache, "poster-b", 'b');
		assertEquals("a", read(cache, "poster-a"));
		put(cache, "poster-c", 'c');
		// 300 bytes over a 250 limit: b, the least recently used, is dropped
		assertNull(read(cache, "poster-b"));
		assertEquals("a", read(cache, "poster-a"));
		// a value already cached is kept, not overwritten
		put(cache, "poster-c", 'x');
		assertEquals("c", read(cache, "poster-c"));
		assertEquals("a", read(cache, "poster-a"));
		cache.close();

		// reopened, the order of use is kept: c (read before a, though written after it) goes now
		cache = open(dir);
		put(cache, "poster-d", 'd');
		assertNull(read(cache, "poster-c"));
		assertEquals("a", read(cache, "poster-a"));
		assertEquals("d", read(cache, "poster-d"));
		cache.close();
	}
}
