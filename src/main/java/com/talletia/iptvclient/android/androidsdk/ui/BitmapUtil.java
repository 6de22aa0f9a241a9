package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers that decode, scale, measure and combine bitmaps and drawables.
 */
public class BitmapUtil
{
    private static final String TAG = "BitmapUtil";

    /** Largest decoded size in bytes that readBitmap keeps; 0 means no limit. */
    private static int siMaxBitmapSize = 0;

    public static void setMaxBitmapSize(int iMaxSize)
    {
        siMaxBitmapSize = iMaxSize;
    }

    /**
     * Decodes a file. A bitmap larger than the size set by setMaxBitmapSize is subsampled by
     * powers of two until it fits. Returns null if the file cannot be decoded.
     */
    public static Bitmap readBitmap(String strPath)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strPath, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0)
        {
            LogEx.w(TAG, "Can't decode " + strPath);
            return null;
        }
        int iSample = 1;
        if (siMaxBitmapSize > 0)
        {
            long lBytes = 4L * opts.outWidth * opts.outHeight;
            while (lBytes / ((long) iSample * iSample) > siMaxBitmapSize)
            {
                iSample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = iSample;
        return BitmapFactory.decodeFile(strPath, opts);
    }

    /**
     * Decodes a file subsampled by the largest power of two that keeps it at least iMaxWidth x
     * iMaxHeight, so no more memory than the wanted size needs is used.
     */
    public static Bitmap readBitmapForFixMaxSize(String strPath, int iMaxWidth, int iMaxHeight)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strPath, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0)
        {
            LogEx.w(TAG, "Can't decode " + strPath);
            return null;
        }
        int iSample = 1;
        while (opts.outWidth / (iSample * 2) >= iMaxWidth && opts.outHeight / (iSample * 2) >= iMaxHeight)
        {
            iSample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = iSample;
        return BitmapFactory.decodeFile(strPath, opts);
    }

    /**
     * Decodes a drawable resource in RGB_565, which halves the memory of opaque images.
     */
    public static Bitmap readBitMap(Context context, int iResId)
    {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(iResId);
        try
        {
            return BitmapFactory.decodeStream(is, null, opts);
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                LogEx.w(TAG, "close failed:" + e.getMessage());
            }
        }
    }

    /**
     * Returns the bitmap scaled to iWidth x iHeight and turned by iRotateDegree degrees
     * (0 for none). A null bitmap gives null.
     */
    public static Bitmap scaleBitmap(int iWidth, int iHeight, Bitmap bitmap, int iRotateDegree)
    {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)
        {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) iWidth / bitmap.getWidth(), (float) iHeight / bitmap.getHeight());
        if (iRotateDegree != 0)
        {
            matrix.postRotate(iRotateDegree);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap's memory size in bytes. */
    public static int sizeOfBitmap(Bitmap bitmap)
    {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Joins the drawables side by side, at their intrinsic sizes, into one strip, with iSpace
     * pixels between neighbours.
     */
    public static Drawable joinDrawable(Drawable[] drawables, int iSpace)
    {
        int iWidth = 0;
        int iHeight = 0;
        for (Drawable drawable : drawables)
        {
            iWidth += drawable.getIntrinsicWidth();
            iHeight = Math.max(iHeight, drawable.getIntrinsicHeight());
        }
        iWidth += iSpace * Math.max(0, drawables.length - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, iWidth), Math.max(1, iHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int iLeft = 0;
        for (Drawable drawable : drawables)
        {
            int iW = drawable.getIntrinsicWidth();
            drawable.setBounds(iLeft, 0, iLeft + iW, drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            iLeft += iW + iSpace;
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /** Returns the drawable drawn at iWidth x iHeight. */
    public static Drawable zoomDrawable(Drawable drawable, int iWidth, int iHeight)
    {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, iWidth), Math.max(1, iHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, iWidth, iHeight);
        drawable.draw(canvas);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
}
