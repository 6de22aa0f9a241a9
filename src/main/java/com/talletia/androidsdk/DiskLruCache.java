package com.talletia.androidsdk;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.util.security.MD5;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cache of files in one folder, bounded by total size and evicting the least recently used
 * entries first. Each entry has valueCount values, stored as files named after the MD5 of the
 * key plus the value index. A value is written through an Editor and published by commit (or
 * dropped by abort); readers get a Snapshot of the published files. The "journal" file holds
 * the app version, the value count and the entries' order of use (oldest first); it is written
 * by flush and close and read back by open. A cache made with another app version or value
 * count is emptied on open.
 */
public final class DiskLruCache {
	private static final String LOG_TAG = DiskLruCache.class.getSimpleName();

	private static final String JOURNAL_FILE = "journal";
	private static final String JOURNAL_FILE_TMP = "journal.tmp";
	private static final String DIRTY_SUFFIX = ".tmp";

	private final File directory;
	private final int appVersion;
	private final int valueCount;
	private final long maxSize;
	private long size = 0;
	private boolean closed = false;

	/**
	 * Entries by file name, in order of use: the eldest first.
	 */
	private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(16, 0.75f, true);

	private final class Entry {
		final String name;
		/** Published value lengths, or null while the entry is being created. */
		long[] lengths;
		Editor currentEditor;

		Entry(String name) {
			this.name = name;
		}

		File getCleanFile(int index) {
			return new File(directory, name + "." + index);
		}

		File getDirtyFile(int index) {
			return new File(directory, name + "." + index + DIRTY_SUFFIX);
		}
	}

	private DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
		this.directory = directory;
		this.appVersion = appVersion;
		this.valueCount = valueCount;
		this.maxSize = maxSize;
	}

	/**
	 * Opens the cache in the folder, creating the folder when needed.
	 */
	public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
		if (maxSize <= 0 || valueCount <= 0) {
			throw new IllegalArgumentException("maxSize and valueCount must be positive");
		}
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("cannot create " + directory);
		}
		DiskLruCache cache = new DiskLruCache(directory, appVersion, valueCount, maxSize);
		cache.load();
		return cache;
	}

	private String header() {
		return appVersion + " " + valueCount;
	}

	/**
	 * Rebuilds the entries from the folder: complete entries are kept in journal order, then by
	 * file time; partial entries and unpublished values are deleted.
	 */
	private void load() throws IOException {
		List<String> order = new ArrayList<String>();
		File journal = new File(directory, JOURNAL_FILE);
		if (journal.exists()) {
			BufferedReader reader = new BufferedReader(new FileReader(journal));
			try {
				if (!header().equals(reader.readLine())) {
					LogEx.i(LOG_TAG, "cache format changed, emptying " + directory);
					order = null;
				} else {
					String line;
					while ((line = reader.readLine()) != null) {
						order.add(line.trim());
					}
				}
			} finally {
				reader.close();
			}
		}

		final Map<String, long[]> found = new HashMap<String, long[]>();
		final Map<String, Long> times = new HashMap<String, Long>();
		File[] files = directory.listFiles();
		for (File file : files == null ? new File[0] : files) {
			String fileName = file.getName();
			if (JOURNAL_FILE.equals(fileName)) {
				continue;
			}
			int dot = fileName.lastIndexOf('.');
			int index = -1;
			if (order != null && dot > 0 && !fileName.endsWith(DIRTY_SUFFIX)) {
				try {
					index = Integer.parseInt(fileName.substring(dot + 1));
				} catch (NumberFormatException e) {
					index = -1;
				}
			}
			if (index < 0 || index >= valueCount) {
				deleteIfExists(file);
				continue;
			}
			String name = fileName.substring(0, dot);
			long[] lengths = found.get(name);
			if (lengths == null) {
				lengths = new long[valueCount];
				Arrays.fill(lengths, -1);
				found.put(name, lengths);
			}
			lengths[index] = file.length();
			Long time = times.get(name);
			times.put(name, Math.max(time == null ? 0 : time, file.lastModified()));
		}

		List<String> names = new ArrayList<String>();
		for (Map.Entry<String, long[]> item : found.entrySet()) {
			boolean complete = true;
			for (long length : item.getValue()) {
				complete &= length >= 0;
			}
			if (complete) {
				names.add(item.getKey());
			} else {
				for (int i = 0; i < valueCount; i++) {
					deleteIfExists(new File(directory, item.getKey() + "." + i));
				}
			}
		}
		final Map<String, Integer> positions = new HashMap<String, Integer>();
		for (int i = 0; order != null && i < order.size(); i++) {
			positions.put(order.get(i), i);
		}
		Collections.sort(names, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				int ia = positions.containsKey(a) ? positions.get(a) : -1;
				int ib = positions.containsKey(b) ? positions.get(b) : -1;
				if (ia >= 0 && ib >= 0) {
					return ia - ib;
				}
				if (ia >= 0 || ib >= 0) {
					// Entries missing from the journal were used after it was written.
					return ia >= 0 ? -1 : 1;
				}
				return times.get(a).compareTo(times.get(b));
			}
		});
		for (String name : names) {
			Entry entry = new Entry(name);
			entry.lengths = found.get(name);
			for (long length : entry.lengths) {
				size += length;
			}
			entries.put(name, entry);
		}
		trimToSize();
		writeJournal();
	}

	private static void deleteIfExists(File file) throws IOException {
		if (file.exists() && !file.delete()) {
			throw new IOException("cannot delete " + file);
		}
	}

	private static String toName(String key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}
		return MD5.encrypt(key);
	}

	private void checkNotClosed() {
		if (closed) {
			throw new IllegalStateException("cache is closed");
		}
	}

	/**
	 * The published values of the key, or null when it is not cached. The entry becomes the
	 * most recently used.
	 */
	public synchronized Snapshot get(String key) throws IOException {
		checkNotClosed();
		Entry entry = entries.get(toName(key));
		if (entry == null || entry.lengths == null) {
			return null;
		}
		FileInputStream[] ins = new FileInputStream[valueCount];
		try {
			for (int i = 0; i < valueCount; i++) {
				ins[i] = new FileInputStream(entry.getCleanFile(i));
			}
		} catch (FileNotFoundException e) {
			// A file removed behind the cache's back: the entry is gone.
			for (FileInputStream in : ins) {
				closeQuietly(in);
			}
			removeEntry(entry);
			return null;
		}
		return new Snapshot(ins);
	}

	/**
	 * An editor for the key's values, or null when another edit of it is open.
	 */
	public synchronized Editor edit(String key) throws IOException {
		checkNotClosed();
		String name = toName(key);
		Entry entry = entries.get(name);
		if (entry == null) {
			entry = new Entry(name);
			entries.put(name, entry);
		} else if (entry.currentEditor != null) {
			return null;
		}
		Editor editor = new Editor(entry);
		entry.currentEditor = editor;
		return editor;
	}

	private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
		Entry entry = editor.entry;
		if (entry.currentEditor != editor) {
			throw new IllegalStateException("edit already finished");
		}
		for (OutputStream out : editor.streams) {
			closeQuietly(out);
		}
		if (success && entry.lengths == null) {
			for (int i = 0; i < valueCount; i++) {
				if (!editor.written[i]) {
					LogEx.w(LOG_TAG, "new entry without value " + i + ", edit dropped");
					success = false;
				}
			}
		}
		for (int i = 0; i < valueCount; i++) {
			File dirty = entry.getDirtyFile(i);
			if (success && editor.written[i] && dirty.exists()) {
				File clean = entry.getCleanFile(i);
				long oldLength = entry.lengths == null ? 0 : entry.lengths[i];
				deleteIfExists(clean);
				if (!dirty.renameTo(clean)) {
					throw new IOException("cannot rename " + dirty);
				}
				if (entry.lengths == null) {
					entry.lengths = new long[valueCount];
				}
				entry.lengths[i] = clean.length();
				size += entry.lengths[i] - oldLength;
			} else {
				deleteIfExists(dirty);
			}
		}
		entry.currentEditor = null;
		if (entry.lengths == null) {
			entries.remove(entry.name);
		}
		if (!closed) {
			trimToSize();
		}
	}

	private void removeEntry(Entry entry) throws IOException {
		for (int i = 0; i < valueCount; i++) {
			deleteIfExists(entry.getCleanFile(i));
			if (entry.lengths != null) {
				size -= entry.lengths[i];
			}
		}
		entries.remove(entry.name);
	}

	/**
	 * Evicts the least recently used published entries until the size fits; entries being
	 * edited are left alone.
	 */
	private void trimToSize() throws IOException {
		Iterator<Entry> it = new ArrayList<Entry>(entries.values()).iterator();
		while (size > maxSize && it.hasNext()) {
			Entry entry = it.next();
			if (entry.lengths != null && entry.currentEditor == null) {
				LogEx.d(LOG_TAG, "evict " + entry.name);
				removeEntry(entry);
			}
		}
	}

	private void writeJournal() throws IOException {
		File tmp = new File(directory, JOURNAL_FILE_TMP);
		Writer writer = new FileWriter(tmp);
		try {
			writer.write(header() + "\n");
			for (Entry entry : entries.values()) {
				if (entry.lengths != null) {
					writer.write(entry.name + "\n");
				}
			}
		} finally {
			writer.close();
		}
		File journal = new File(directory, JOURNAL_FILE);
		deleteIfExists(journal);
		if (!tmp.renameTo(journal)) {
			throw new IOException("cannot rename " + tmp);
		}
	}

	/**
	 * Writes the order of use to the journal.
	 */
	public synchronized void flush() throws IOException {
		checkNotClosed();
		trimToSize();
		writeJournal();
	}

	/**
	 * Drops open edits, writes the journal and closes the cache.
	 */
	public synchronized void close() throws IOException {
		if (closed) {
			return;
		}
		for (Entry entry : new ArrayList<Entry>(entries.values())) {
			if (entry.currentEditor != null) {
				completeEdit(entry.currentEditor, false);
			}
		}
		trimToSize();
		writeJournal();
		closed = true;
	}

	public synchronized boolean isClosed() {
		return closed;
	}

	static void closeQuietly(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// already closed or unwritable: nothing more to do
			}
		}
	}

	/**
	 * The published values of one entry, opened when the snapshot was taken.
	 */
	public final class Snapshot {
		private final FileInputStream[] ins;

		private Snapshot(FileInputStream[] ins) {
			this.ins = ins;
		}

		/**
		 * The stream of one value (a FileInputStream); the caller closes it.
		 */
		public InputStream getInputStream(int index) {
			return ins[index];
		}
	}

	/**
	 * Writes the values of one entry. Values not written keep their published content.
	 */
	public final class Editor {
		private final Entry entry;
		private final boolean[] written = new boolean[valueCount];
		private final List<OutputStream> streams = new ArrayList<OutputStream>();

		private Editor(Entry entry) {
			this.entry = entry;
		}

		/**
		 * A new stream for the value; it is closed by commit or abort.
		 */
		public OutputStream newOutputStream(int index) throws IOException {
			synchronized (DiskLruCache.this) {
				if (entry.currentEditor != this) {
					throw new IllegalStateException("edit already finished");
				}
				OutputStream out = new FileOutputStream(entry.getDirtyFile(index));
				written[index] = true;
				streams.add(out);
				return out;
			}
		}

		/**
		 * Publishes the written values.
		 */
		public void commit() throws IOException {
			completeEdit(this, true);
		}

		/**
		 * Drops the written values.
		 */
		public void abort() throws IOException {
			completeEdit(this, false);
		}
	}
}
