/*
 * Decodes images from assets, resources, raw resources, files, file descriptors and streams into
 * Bitmaps, and turns Bitmaps into compressed bytes or Drawables, with ResMgr supplying the
 * Resources and AssetManager. Each decoder has a plain form and a sized form. The sized form first
 * decodes only the image bounds, passes them to calculateInSampleSize, then decodes again with
 * that power-of-two sample size. It falls back to the plain form when either requested dimension
 * is zero or negative. The handled failures, OutOfMemoryError among them, are logged or swallowed
 * and show up as a null return. The static DEFAULT_DECODE_Storage_LENGTH, changed through
 * setDecodeStorage, is shared by the sized decoders that size an inTempStorage buffer.
 */
package com.talletia.androidsdk;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.uiframe.ResMgr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * All members are static, so a threshold set through setDecodeStorage applies to every later call
 * in the process.
 */
public class BitmapUtils {

    private static final String LOG_TAG = BitmapUtils.class.getSimpleName();
    
    /**
     * Pixel format requested by every sized decoder; ARGB_8888 uses four bytes per pixel.
     */
    private static final Bitmap.Config DEFAULT_AGRB = Bitmap.Config.ARGB_8888;
    
    /**
     * Used by compressBitmap when the caller passes a null format.
     */
    private static final CompressFormat DEFAULT_COMPRESS_FORMAT = CompressFormat.JPEG;
    
    /**
     * Used by compressBitmap when the caller passes a quality of zero or below.
     */
    private static final int DEFAULT_COMPRESS_QUALITY = 70;
    
    /**
     * Byte threshold for the sized decoders: the input gets an inTempStorage buffer of exactly its
     * available() length only when that length is below this value (2097152 bytes, 2 MiB). Larger
     * inputs leave the buffer to BitmapFactory. The field is not final, so setDecodeStorage
     * changes it for all later calls.
     */
    private static int DEFAULT_DECODE_Storage_LENGTH = 2097152;
    
    @Deprecated
    public static void setDecodeStorage(int length) {
        // Zero or negative lengths are ignored, keeping the previous threshold.
        if (length > 0) {
            DEFAULT_DECODE_Storage_LENGTH = length;
        }
    }
    
    /**
     * A null bitmap gives null. Otherwise the bitmap is wrapped with ResMgr's Resources, which
     * supply the display density, and anti-aliasing and bitmap filtering are turned on for
     * smoother scaling.
     */
    public static Drawable getDrawable(Bitmap b) {
        Drawable drawable = null;
        if (b != null) {
            drawable = new BitmapDrawable( ResMgr.getResources(), b);
            ((BitmapDrawable)drawable).setAntiAlias(true);
            ((BitmapDrawable)drawable).setFilterBitmap(true);
        }
        
        return drawable;
    }
    
    public static boolean compressBitmap(Bitmap b, OutputStream out) {
        // Passes null and 0, which the full overload turns into JPEG and quality 70.
        return compressBitmap(b, null, 0, out);
    }
    
    public static boolean compressBitmap(Bitmap b, CompressFormat format, OutputStream out) {
        return compressBitmap(b, format, 0, out);
    }
    
    public static boolean compressBitmap(Bitmap b, int quality, OutputStream out) {
        return compressBitmap(b, null, quality, out);
    }
    
    /**
     * A null format becomes JPEG and a quality of zero or below becomes 70. Values above 100 go to
     * Bitmap.compress unchanged. The result depends only on both arguments being non-null, not on
     * what compress returns. The stream is not closed here, so the caller keeps ownership of it.
     */
    public static boolean compressBitmap(Bitmap b, CompressFormat format, int quality, OutputStream out) {
        boolean success = false;
        if (b != null && out != null) {
            if (format == null) {
                format = DEFAULT_COMPRESS_FORMAT;
            }
            
            if (quality <= 0) {
                quality = DEFAULT_COMPRESS_QUALITY;
            }
            
            b.compress(format, quality, out);
            success = true;
        }

        return success;
    }

    /**
     * 通过BitmapFactory.Options 以及   ResizeBitmap的出复合要求的图片大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        // Starts at 1, meaning no subsampling. This is also the result for null options and for an
        // image that exceeds the request in neither direction.
        int inSampleSize = 1;
        if (options == null) {
            return inSampleSize;
        }

        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {

            // Halving first means each doubling in the loop is accepted only if the decoded size
            // would still be larger than the request in both dimensions.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halved sides still exceed the request, so the result is a power
            // of two. Example: a 4000x3000 image with a 500x500 request has halves of 2000 and
            // 1500. At 1 both exceed 500, giving 2. At 2 they are 1000 and 750, giving 4. At 4 the
            // height 375 fails, so the result is 4 and the decode is 1000x750.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    
    /**
     * A null or blank name gives null. decodeStream closes the opened asset stream. A missing
     * asset (IOException) and an out-of-memory error are logged and give null.
     */
    public static Bitmap decodeAssert(String name) {
        Bitmap b = null;
        if (name != null && !"".equals(name.trim())) {
            try {
                b = decodeStream( ResMgr.getAsserts().open(name));
            } catch (IOException e) {
                LogEx.w(LOG_TAG, name + " is not exist.");
            } catch (OutOfMemoryError e) {
                LogEx.w(LOG_TAG, name + " for bitmap is to big.Ignore.");
            }
        }
        
        return b;
    }
    
    /**
     * A null or blank name, or a null AssetManager from ResMgr, gives null. A non-positive width
     * or height falls back to decodeAssert(name) instead.
     */
    public static Bitmap decodeAssert(String name, int width, int height) {
        Bitmap b = null;
        if (width > 0 && height > 0) {
            if (name != null && !"".equals(name.trim()) && ResMgr.getAsserts() != null) {
                // These decode options recur in every sized decoder: ARGB_8888, no dithering,
                // purgeable and input-shareable pixel memory, and a bounds-only first pass that
                // allocates no pixels.
                Options opts = new Options();
                opts.inPreferredConfig = DEFAULT_AGRB;
                opts.inDither = false;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                opts.inJustDecodeBounds = true;
                InputStream bounds = null;
                InputStream is = null;
                try {
                    // The bounds-only pass consumes this stream, so a fresh stream of the same
                    // asset is opened for the real decode.
                    bounds = ResMgr.getAsserts().open(name);
                    BitmapFactory.decodeStream(bounds, null, opts);
                    opts.inSampleSize = calculateInSampleSize(opts, width, height);
                    // inJustDecodeBounds must be cleared before the second decode, or it would
                    // again fill in only outWidth and outHeight and return no bitmap.
                    opts.inJustDecodeBounds = false;
                    is =  ResMgr.getAsserts().open(name);
                    // The fresh stream's available() count sizes the temporary decode buffer when
                    // it is below the shared threshold.
                    int len = is.available();
                    if (len < DEFAULT_DECODE_Storage_LENGTH) {
                        opts.inTempStorage = new byte[len];
                    }
                    b = BitmapFactory.decodeStream(is, null, opts);
                } catch (IOException e) {
                    LogEx.w(LOG_TAG, name + " is not exist.");
                } catch (OutOfMemoryError e) {
                    LogEx.w(LOG_TAG, name + " for bitmap is to big.Ignore.");
                } finally {
                    // Both streams go to DiskLruCache.closeQuietly in finally, whichever step
                    // failed.
                    DiskLruCache.closeQuietly(bounds);
                    DiskLruCache.closeQuietly(is);
                }
            }
        } else {
            b = decodeAssert(name);
        }
        
        return b;
    }
    
    public static Bitmap decodeResource(int id) {
        Bitmap b = null;
        // Without Resources from ResMgr, no decode is attempted and null is returned. Only
        // OutOfMemoryError is caught.
        if ( ResMgr.getResources() != null) {
            try {
                 b = BitmapFactory.decodeResource( ResMgr.getResources(), id);
            } catch (OutOfMemoryError e) {
                LogEx.w(LOG_TAG, "Resource " + id + " for bitmap is to big.Ignore.");
            }
        }
        
        return b;
    }
    
    public static Bitmap decodeResource(int id, int width, int height) {
        Bitmap b = null;
        if (width > 0 && height > 0) {
            if ( ResMgr.getResources() != null) {
                Options opts = new Options();
                opts.inPreferredConfig = DEFAULT_AGRB;
                opts.inDither = false;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                opts.inJustDecodeBounds = true;
                try {
                    // The resource can be read twice by id without reopening anything, because
                    // each BitmapFactory.decodeResource call opens it again.
                    BitmapFactory.decodeResource( ResMgr.getResources(), id, opts);
                    opts.inSampleSize = calculateInSampleSize(opts, width, height);
                    opts.inJustDecodeBounds = false;
                    b = BitmapFactory.decodeResource( ResMgr.getResources(), id, opts);
                } catch (OutOfMemoryError e) {
                    LogEx.w(LOG_TAG, "Resource " + id + " for bitmap is to big.Ignore.");
                }
            }
        } else {
            // A non-positive width or height decodes at full size.
            b = decodeResource(id);
        }
        
        return b;
    }
    
    public static Bitmap decodeRaw(int id) {
        Bitmap b = null;
        try {
            // ResMgr.getRawsResource supplies the stream and decodeStream closes it. An unknown id
            // raises Resources.NotFoundException, which is logged and gives null.
            b = decodeStream( ResMgr.getRawsResource(id));
        } catch (android.content.res.Resources.NotFoundException e) {
            LogEx.w(LOG_TAG, "Raw " + id + " not found.");
        } catch (OutOfMemoryError e) {
            LogEx.w(LOG_TAG, "Raw " + id + " for bitmap is to big.Ignore.");
        }
        
        return b;
    }
    
    public static Bitmap decodeRaw(int id, int width, int height) {
        Bitmap b = null;
        if (width > 0 && height > 0) {
            Options opts = new Options();
            opts.inPreferredConfig = DEFAULT_AGRB;
            opts.inDither = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inJustDecodeBounds = true;
            
            InputStream is = null;
            InputStream raw = null;
            try {
                is = ResMgr.getRawsResource(id);
                // If available() throws, inTempStorage stays unset and decoding goes on.
                try {
                    int len = is.available();
                    if (len < DEFAULT_DECODE_Storage_LENGTH) {
                        opts.inTempStorage = new byte[len];
                    }
                } catch (IOException e) {
                }
                BitmapFactory.decodeStream(is, null, opts);
                opts.inSampleSize = calculateInSampleSize(opts, width, height);
                opts.inJustDecodeBounds = false;
                raw = ResMgr.getRawsResource(id);
                b = BitmapFactory.decodeStream(raw, null, opts);
            } catch (android.content.res.Resources.NotFoundException e) {
                LogEx.w(LOG_TAG, "Raw " + id + " not found.");
            } catch (OutOfMemoryError e) {
                LogEx.w(LOG_TAG, "Raw " + id + " for bitmap is to big.Ignore.");
            } finally {
                // Both raw streams go to DiskLruCache.closeQuietly, whether the decode succeeded
                // or failed.
                DiskLruCache.closeQuietly(is);
                DiskLruCache.closeQuietly(raw);
            }
        } else {
            b = decodeRaw(id);
        }
        
        return b;
    }
    
    public static Bitmap decodeFile(String filePath) {
        Bitmap b = null;
        // A null or blank path, a missing file or a directory gives null without logging.
        if (filePath != null && !"".equals(filePath.trim())) {
            File f = new File(filePath);
            if (f.exists() && !f.isDirectory()) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(f);
                    FileDescriptor fd = fis.getFD();
                    // The file is decoded through its descriptor first. Only if that yields null
                    // is it decoded again by path.
                    b = BitmapFactory.decodeFileDescriptor(fd);
                    if (b == null) {
                        b = BitmapFactory.decodeFile(filePath);
                    }
                } catch (IOException e) {
                    // An IOException while opening or reading the descriptor gives null without a
                    // log entry. Only out-of-memory is logged.
                    b = null;
                } catch (OutOfMemoryError e) {
                    b = null;
                    LogEx.w(LOG_TAG, "File " + filePath + " for bitmap is to big.Ignore.");
                } finally {
                    // The FileInputStream is closed on every path that opened it.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        
        return b;
    }
    
    public static Bitmap decodeFile(String filePath, int width, int height) {
        Bitmap b = null;
        // A non-positive width or height falls back to decodeFile(filePath). Otherwise the same
        // path, existence and directory checks apply.
        if (width > 0 && height > 0) {
            if (filePath != null && !"".equals(filePath.trim())) {
                File f = new File(filePath);
                if (f.exists() && !f.isDirectory()) {
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(f);
                        FileDescriptor fd = fis.getFD();
                        Options opts = new Options();
                        opts.inPreferredConfig = DEFAULT_AGRB;
                        opts.inDither = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inJustDecodeBounds = true;
                        // For a freshly opened file stream, available() reports the bytes left,
                        // which here is the whole file. That count sizes the temp buffer when it
                        // is below the threshold.
                        int len = fis.available();
                        if (len < DEFAULT_DECODE_Storage_LENGTH) {
                            opts.inTempStorage = new byte[len];
                        }
                        // Both the bounds pass and the pixel pass read through the same
                        // descriptor.
                        BitmapFactory.decodeFileDescriptor(fd, null, opts);
                        opts.inSampleSize = calculateInSampleSize(opts, width, height);
                        opts.inJustDecodeBounds = false;
                        b = BitmapFactory.decodeFileDescriptor(fd, null, opts);
                    } catch (IOException e) {
                        b = null;
                    } catch (OutOfMemoryError e) {
                        b = null;
                        LogEx.w(LOG_TAG, "File " + filePath + " for bitmap is to big.Ignore.");
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                // ignore
                            }
                        }
                    }
                }
            }
        } else {
            b = decodeFile(filePath);
        }
        
        return b;
    }
    
    public static Bitmap decodeFD(FileDescriptor fd) {
        Bitmap b = null;
        // A null descriptor gives null. Only OutOfMemoryError is caught.
        if (fd != null) {
            try {
                b = BitmapFactory.decodeFileDescriptor(fd);
            } catch (OutOfMemoryError e) {
                LogEx.w(LOG_TAG, "FileDescriptor for bitmap is to big.Ignore.");
            }
        }
        
        return b;
    }
    
    public static Bitmap decodeFD(FileDescriptor fd, int width, int height) {
        Bitmap b = null;
        // Both passes read the same descriptor. A non-positive width or height falls back to
        // decodeFD(fd).
        if (width > 0 && height > 0) {
            Options opts = new Options();
            opts.inPreferredConfig = DEFAULT_AGRB;
            opts.inDither = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inJustDecodeBounds = true;
            
            try {
                BitmapFactory.decodeFileDescriptor(fd, null, opts);
                opts.inSampleSize = calculateInSampleSize(opts, width, height);
                opts.inJustDecodeBounds = false;
                b = BitmapFactory.decodeFileDescriptor(fd, null, opts);
            } catch (OutOfMemoryError e) {
                LogEx.w(LOG_TAG, "FileDescriptor for bitmap is to big.Ignore.");
            }
        } else {
            b = decodeFD(fd);
        }
        
        return b;
    }
    
    public static Bitmap decodeStream(InputStream is) {
        Bitmap b = null;
        // A null stream returns null straight away. Any other stream is closed in finally whatever
        // the outcome, so callers must not use it afterwards.
        if (is == null) {
            return b;
        }
        
        try {
            // A FileInputStream is decoded through its descriptor. Any other stream is decoded
            // directly.
            if (is instanceof FileInputStream) {
                b = BitmapFactory.decodeFileDescriptor(((FileInputStream) is).getFD());
            } else {
                b = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            // An IOException can come only from getFD here. It is logged with its message and
            // gives null.
            b = null;
            LogEx.w(LOG_TAG, "FileInputStream " + e.getMessage());
        } catch (OutOfMemoryError e) {
            b = null;
            LogEx.w(LOG_TAG, "InputStream for bitmap is to big.Ignore.");
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return b;
    }
    
    public static Bitmap decodeStream(InputStream is, int width, int height) {
        Bitmap b = null;
        // A plain InputStream cannot be rewound for the second pass, so the sized form first
        // copies the whole stream into memory.
        if (width > 0 && height > 0) {
            if (is != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The copy runs one byte at a time until read returns -1. An IOException during
                // the copy is printed and returns null at once.
                while (true) {
                    try {
                        int ch = is.read();
                        if (-1 == ch) {
                            break;
                        }
                        bos.write(ch);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return b;
                    }
                }
                
                // imgdata holds the complete encoded image and is decoded twice, first for bounds
                // and then for pixels.
                byte[] imgdata = bos.toByteArray();
                Options opts = new Options();
                opts.inPreferredConfig = DEFAULT_AGRB;
                opts.inDither = false;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                opts.inJustDecodeBounds = true;
                try {
                    int len = is.available();
                    if (len < DEFAULT_DECODE_Storage_LENGTH) {
                        opts.inTempStorage = new byte[len];
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                
                try {
                    // After the copy, the caller's stream is closed here, as decodeStream(is)
                    // does.
                    is.close();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                
                try {
                    // decodeByteArray reads from the array, so both passes see the same bytes
                    // without reopening anything.
                    BitmapFactory.decodeByteArray(imgdata, 0, imgdata.length, opts);
                    opts.inSampleSize = calculateInSampleSize(opts, width, height);
                    opts.inJustDecodeBounds = false;
                    b = BitmapFactory.decodeByteArray(imgdata, 0, imgdata.length, opts);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    LogEx.w(LOG_TAG, "InputStream for bitmap is to big.Ignore.");
                }
            }
        } else {
            // A non-positive width or height goes to decodeStream(is), which also closes the
            // stream.
            b = decodeStream(is);
        }
        
        return b;
    }
    
}
