/*
 * Keeps a size-capped DiskLruCache in a chosen directory, where each key holds one file. Callers
 * set the directory and size first, then call initDiskCache to open the cache. Entries are written
 * once per key, either by a callback or by copying a stream, and are read back as an input stream.
 * Every cache access is serialized on mDiskCacheLock, and readers wait on that lock until
 * initialization has finished, whether it succeeded or failed.
 */
package com.talletia.androidsdk;

import android.os.StatFs;

import com.talletia.androidsdk.util.AndroidUtils;
import com.talletia.androidsdk.util.IoUtils;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskAccesser {
	private static final String LOG_TAG = DiskAccesser.class.getSimpleName();
	
	/**
	 * Each entry holds a single value because the cache is opened with valueCount 1, so index 0 is
	 * the only stream for an entry.
	 */
	private final static int DISK_CACHE_INDEX = 0;
	
	/**
	 * The buffer is 32 * 1024 = 32768 bytes, used for the buffered output stream and for the
	 * stream copy.
	 */
	private final static int DEFAULT_BUFFER_SIZE = 32 * 1024;
	
	/**
	 * Null until initDiskCache opens the cache, and set back to null by a successful close; every
	 * cache operation checks for null first.
	 */
	private DiskLruCache mDiskLruCache;
	
	/**
	 * Stays true until initDiskCache has run, whether or not it succeeds; readers in
	 * getInputStreamFromDiskCache block on mDiskCacheLock until then.
	 */
	private boolean	mDiskCacheStarting = true;
	
	private final Object mDiskCacheLock = new Object();
	
	/**
	 * Null when setDiskDir was given null or a path to an existing non-directory, and in that case
	 * initDiskCache fails.
	 */
	private File mDiskCacheDir;
	
	private long mDiskCacheSize;

	/**
	 * The callback writes an entry's body into the editor's stream; a RuntimeException thrown from
	 * it aborts the edit.
	 */
	public static interface IWriterImpl {
		void writeAction(OutputStream os);
	}
	
	/**
	 * Returns false when the size is not positive, the directory is missing or cannot be created,
	 * no space is usable, or open throws. It returns true if the cache is already open. Every
	 * path, failed or not, clears mDiskCacheStarting so blocked readers wake.
	 */
	public boolean initDiskCache() {
	    if (mDiskCacheSize <= 0 || mDiskCacheDir == null) {
	        return finishStarting(false);
	    }
		synchronized (mDiskCacheLock) {
            if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
                if (!mDiskCacheDir.exists()) {
                    if (!mDiskCacheDir.mkdirs()) {
                        return finishStarting(false);
                    }
                }

                // This minimum only checks that some space is free; for example, with 0 usable
                // bytes it is 0 and init fails. The configured mDiskCacheSize is still passed to
                // open.
                final long realCacheSize = Math.min(getUsableSpace(mDiskCacheDir), mDiskCacheSize);

                if (realCacheSize <= 0) {
                    LogEx.d(LOG_TAG,"Disk space not enough");
                    return finishStarting(false);
                }
                try {
                    int appVersion = 1;
                    int valueCount = 1;
                    mDiskLruCache = DiskLruCache.open(mDiskCacheDir, appVersion, valueCount, mDiskCacheSize);
                    LogEx.d(LOG_TAG,"Disk cache initialized");
                } catch (final IOException e) {
                    LogEx.e(LOG_TAG, "initDiskCache - " + e.getMessage());
                    return finishStarting(false);
                }
            }
            mDiskCacheStarting = false;
            mDiskCacheLock.notifyAll();
	    }
		return true;
	}
	
	/**
	 * Clears the starting flag and wakes waiters under the lock, then passes ok back as the
	 * result.
	 */
	private boolean finishStarting(boolean ok) {
		synchronized (mDiskCacheLock) {
			mDiskCacheStarting = false;
			mDiskCacheLock.notifyAll();
		}
		return ok;
	}
	
	/**
	 * Returns 0 for a null path. The older StatFs branch casts each factor to long before
	 * multiplying, so 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 without int
	 * overflow.
	 */
	public static long getUsableSpace(final File path) {
        if (path == null) {
            return 0;
        }
        if (AndroidUtils.hasGingerbread()) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }
    
	/**
	 * Does nothing if the cache is not open; an IOException is logged, not thrown.
	 */
	public void flush() {
		synchronized (mDiskCacheLock) {
	        if (mDiskLruCache != null) {
	            try {
	                mDiskLruCache.flush();
	                LogEx.d(LOG_TAG,"Disk cache flushed");
	            } catch (final IOException e) {
	                LogEx.e(LOG_TAG,"flush - " + e.getMessage());
	            }
	        }
		}
	}
	
	/**
	 * The field is nulled only after close succeeds, so a later initDiskCache can reopen the
	 * cache. If close throws, the closed-check in initDiskCache still allows a reopen.
	 */
	public void close() {
		synchronized (mDiskCacheLock) {
	        if (mDiskLruCache != null) {
	            try {
	                if (!mDiskLruCache.isClosed()) {
	                    mDiskLruCache.close();
	                    mDiskLruCache = null;
	                    LogEx.d(LOG_TAG,"Disk cache closed");
	                }
	            } catch (final IOException e) {
	                LogEx.e(LOG_TAG,"close - " + e.getMessage());
	            }
	        }
		}
	}
	
	/**
	 * Writes only when the key has no entry yet; an existing entry is left unchanged. If edit
	 * returns null, nothing is written. A callback RuntimeException is rethrown after the abort,
	 * then caught and logged by the outer handler, so callers never see it.
	 */
	public void add2DiskCache(final String dataKey, IWriterImpl writerImpl) {
        if (dataKey == null || writerImpl == null) {
            return;
        }

        synchronized (mDiskCacheLock) {
            if (mDiskLruCache != null) {
                OutputStream out = null;

                try {

                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(dataKey);

                    if (snapshot == null) {

                        final DiskLruCache.Editor editor = mDiskLruCache.edit(dataKey);

                        if (editor != null) {

                            out = editor.newOutputStream(DISK_CACHE_INDEX);
                        
                            try {
                                writerImpl.writeAction(out);
                            } catch (RuntimeException e) {
                                editor.abort();
                                throw e;
                            }
                            
                            editor.commit();
                        }

                    } else {
                        // On a hit, the snapshot's stream is opened and closed at once and nothing
                        // is written.
                        snapshot.getInputStream(DISK_CACHE_INDEX).close();
                    }
                } catch (final IOException e) {
                    LogEx.e(LOG_TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    LogEx.e(LOG_TAG, "addBitmapToCache - " + e);
                } finally {
                    // The output stream is closed after commit or abort, whichever path was taken.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {}
                    }
                }
            }
        }
    }
	
    /**
     * Returns true without writing for a null key or stream. It also returns true when the key
     * already existed or the copy failed and was aborted. It returns false only when the cache is
     * closed or an exception occurs.
     */
    public boolean add2DiskCache(final String dataKey, final InputStream is) {
        if (dataKey == null || is == null) {
            return true;
        }

        boolean result = false;
        
        synchronized (mDiskCacheLock) {
            // Add to disk cache
            if (mDiskLruCache != null) {
                OutputStream out = null;
                try {

                    DiskLruCache.Snapshot snapshot = mDiskLruCache.get(dataKey);

                    if (snapshot == null) {

                        final DiskLruCache.Editor editor = mDiskLruCache.edit(dataKey);

                        if (editor != null) {

                            out = new BufferedOutputStream(editor.newOutputStream(DISK_CACHE_INDEX), DEFAULT_BUFFER_SIZE);
                        
                            boolean copied = IoUtils.copyStream(is, out, null, DEFAULT_BUFFER_SIZE);
                            
                            // Commit runs only when the copy reports success; otherwise abort
                            // drops the partial entry.
                            if (copied) {
                                editor.commit();
                            } else {
                                editor.abort();
                            }
                        }

                    } else {
                        snapshot.getInputStream(DISK_CACHE_INDEX).close();
                    }
                    result = true;
                } catch (final IOException e) {
                    LogEx.e(LOG_TAG, "addBitmapToCache - " + e);
                } catch (Exception e) {
                    LogEx.e(LOG_TAG, "addBitmapToCache - " + e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {}
                    }
                }
            }
        }
        return result;
    }
    
	/**
	 * Blocks until initialization has finished; an interrupt is swallowed and the loop checks the
	 * flag again. Returns null when the cache is not open, the key misses, or get throws. The
	 * caller owns the returned stream.
	 */
	public InputStream getInputStreamFromDiskCache(final String dataKey) {
		synchronized (mDiskCacheLock) {
			// Wait for disk cache to initialize
			while (mDiskCacheStarting) {
				try {
					mDiskCacheLock.wait();
				} catch (final InterruptedException e) {}
	        }

	        if (mDiskLruCache != null) {

	        	InputStream inputStream = null;

	            try {
	            	final DiskLruCache.Snapshot snapshot = mDiskLruCache.get(dataKey);
	                if (snapshot == null) {
	                    return null;
	                }
					LogEx.d(LOG_TAG,"Disk cache hit");
                    inputStream = (FileInputStream) snapshot.getInputStream(DISK_CACHE_INDEX);
	            } catch (final IOException e) {
	                LogEx.e(LOG_TAG, "getBitmapFromDiskCache - " + e.getMessage());
	            }
	            
	            return inputStream;
	        }
	        
	        return null;
		}
	}
	
	/**
	 * Accepts a directory or a path that does not exist yet, which is created with mkdirs; that
	 * call's result is not checked here. An existing regular file clears the directory.
	 */
	public void setDiskDir(File fDir) {
        if (fDir != null && (!fDir.exists() || fDir.isDirectory())) {
            mDiskCacheDir = fDir;
            if (fDir != null && !mDiskCacheDir.exists()) {
                mDiskCacheDir.mkdirs();
            }
        } else {
            mDiskCacheDir = null;
        }
    }
	
    /**
     * A null string clears the directory instead of building a File.
     */
    public void setDiskDir(String strDir) {
        if (strDir == null) {
            mDiskCacheDir = null;
        } else {
            LogEx.d(LOG_TAG, "Disk cache path:" + strDir);
            setDiskDir(new File(strDir));
        }
    }
	
	/**
	 * Must be set before initDiskCache; a zero or negative size makes init fail.
	 */
	public void setDiskCacheSize(long size) {
	    mDiskCacheSize = size;
	}
}
