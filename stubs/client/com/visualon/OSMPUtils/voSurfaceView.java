package com.visualon.OSMPUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VisualOn OSMP+ player SDK, which can't be had here: the view the player renders
 * into. The stand-in renderer draws nothing, so the view's holder stands in for a surface too: the
 * surface exists while the view is attached to a window. Its callbacks hear of it (created, then
 * changed with the view's size) on the main looper, including callbacks added once it exists,
 * and hear of its end when the view is detached.
 */
public class voSurfaceView extends SurfaceView
{
    private final Holder mHolder = new Holder();

    public voSurfaceView(Context context)
    {
        super(context);
    }

    public voSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public SurfaceHolder getHolder()
    {
        return mHolder;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mHolder.mCreated = true;
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(mHolder.mCallbacks))
        {
            mHolder.announce(callback);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        mHolder.mCreated = false;
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(mHolder.mCallbacks))
        {
            callback.surfaceDestroyed(mHolder);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mHolder.mCreated)
        {
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(mHolder.mCallbacks))
            {
                callback.surfaceChanged(mHolder, mHolder.mFormat, w, h);
            }
        }
    }

    private class Holder implements SurfaceHolder
    {
        final List<Callback> mCallbacks = new ArrayList<Callback>();

        boolean mCreated = false;

        int mFormat = PixelFormat.OPAQUE;

        /** Tells one callback of the surface, once the main looper comes to it. */
        void announce(final Callback callback)
        {
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mCreated && mCallbacks.contains(callback))
                    {
                        callback.surfaceCreated(Holder.this);
                        callback.surfaceChanged(Holder.this, mFormat, getWidth(), getHeight());
                    }
                }
            });
        }

        @Override
        public void addCallback(Callback callback)
        {
            if (!mCallbacks.contains(callback))
            {
                mCallbacks.add(callback);
                if (mCreated)
                {
                    announce(callback);
                }
            }
        }

        @Override
        public void removeCallback(Callback callback)
        {
            mCallbacks.remove(callback);
        }

        @Override
        public boolean isCreating()
        {
            return false;
        }

        @Override
        public void setType(int type)
        {
        }

        @Override
        public void setFixedSize(int width, int height)
        {
        }

        @Override
        public void setSizeFromLayout()
        {
        }

        @Override
        public void setFormat(int format)
        {
            mFormat = format;
        }

        @Override
        public void setKeepScreenOn(boolean screenOn)
        {
            voSurfaceView.this.setKeepScreenOn(screenOn);
        }

        /** Nothing is drawn: there is no canvas. */
        @Override
        public Canvas lockCanvas()
        {
            return null;
        }

        @Override
        public Canvas lockCanvas(Rect dirty)
        {
            return null;
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas)
        {
        }

        @Override
        public Rect getSurfaceFrame()
        {
            return new Rect(0, 0, getWidth(), getHeight());
        }

        /** No real surface stands behind the stand-in. */
        @Override
        public Surface getSurface()
        {
            return null;
        }
    }
}
