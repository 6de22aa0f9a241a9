/*
 * Plays an animated GIF inside an ImageView. A stream or raw resource goes to GifHelper, which
 * reports back through onImageReady. On success the view settles its target size, takes the first
 * frame and starts a worker thread. The worker only schedules redraws and sleeps for each frame
 * delay, while onDraw on the UI thread paints the current bitmap and then fetches the next one.
 * The volatile mbStopGif flag is the only signal between the threads.
 */
package com.talletia.iptvclient.android.androidsdk.ui.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;

import java.io.InputStream;

public class GifImageView extends ImageView implements Runnable,
        GifHelper.IGifHelperListener
{
    // /////////////////////////////////////////////////////////////////////////////////////////////////
    public static final String LOG_TAG = GifImageView.class.getSimpleName();
    // /////////////////////////////////////////////////////////////////////////////////////////////////
    private GifHelper mhelperGifOpen = new GifHelper();
    /**
     * Volatile because start and stop write it on the caller's thread while run reads it on the
     * worker.
     */
    private volatile boolean mbStopGif = false;
    /**
     * Extra milliseconds added to every positive frame delay from the helper; zero unless setDelay
     * is called.
     */
    private int miDelayMS = 0;
    private int miImgViewWidth;
    private int miImgViewHeight;
    private Bitmap mbmpCurFrame = null;
    private Thread mthreadUpdateGifFrame = null;
    /**
     * Once setWidthAndHeight has run, getImgViewSize keeps the given size instead of the measured
     * one.
     */
    private boolean sizeDecided = false;
    private Paint mPaint;
    
    // /////////////////////////////////////////////////////////////////////////////////////////////////
    public GifImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        dealStyle(context, attrs);
        mhelperGifOpen.setGifHelperListener(this);
    }
    
    public GifImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        dealStyle(context, attrs);
        mhelperGifOpen.setGifHelperListener(this);
    }
    
    public GifImageView(Context context)
    {
        this(context, null);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mhelperGifOpen.setGifHelperListener(this);
    }
    
    // /////////////////////////////////////////////////////////////////////////////////////////////////
    private void dealStyle(Context context, AttributeSet attrs)
    {
    }
    
    // /////////////////////////////////////////////////////////////////////////////////////////////////
    
    public void stop()
    {
        mbStopGif = true;
        
        // the update thread only exists once start() has run
        if (mthreadUpdateGifFrame == null)
        {
            return;
        }
        
        // Blocks the caller until the worker exits. Because the flag is checked only between
        // sleeps, this can take up to one full sleep.
        try
        {
            mthreadUpdateGifFrame.join();
        }
        
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        
    }
    
    public void start()
    {
        mbStopGif = false;
        
        // Each call creates a fresh worker and replaces the stored reference, so stop() joins only
        // the latest one.
        mthreadUpdateGifFrame = new Thread(this);
        mthreadUpdateGifFrame.start();
        
    }
    
    @Override
    public void run()
    {
        // An interrupt does not end the loop, because the catch below only prints it. Only the
        // flag stops the thread.
        while (!mbStopGif)
        {
            postInvalidate();
            
            // 通过函数NextDelay判断Gif图片是否读取完毕,
            // 完毕睡眠100,不完毕延迟显示时间
            int iNextDelay = mhelperGifOpen.nextDelay();
            
            try
            {
                if (iNextDelay > 0)
                {
                    // For example, setDelay(50) with a frame delay of 100 sleeps 150 ms. A result
                    // of zero or less falls back to a fixed 100 ms.
                    Thread.sleep(miDelayMS + iNextDelay);
                }
                else
                {
                    Thread.sleep(100);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            
        }
    }
    
    public void setImageStream(InputStream is)
    {
        mhelperGifOpen.read(is);
    }
    
    // 支持设置静态Gif
    public void setImageRawResource(int resId)
    {
        mhelperGifOpen.read(getResources().openRawResource(resId));
    }
    
    @Override
    public void onImageReady(int status)
    {
        // Status zero means success. Size and first frame must be ready before start(), because
        // the worker's first postInvalidate leads straight to onDraw.
        if (status == 0)
        {
            getImgViewSize();
            regetCurFrame();
            
            // 然后开始分线程显示Gif图片
            start();
        }
        else
        {
            LogEx.w(LOG_TAG, "Failed to load gif!");
        }
        
    }
    
    public void setDelay(int iSeconds)
    {
        miDelayMS = iSeconds;
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        LogEx.d("test","onDraw------------");
        // Until a frame exists, the ImageView draws as usual. Fetching the next frame right after
        // painting means any redraw, not only the worker's, moves the animation on.
        if (mbmpCurFrame != null)
        {
            canvas.drawBitmap(mbmpCurFrame, 0, 0, mPaint);
            regetNextFrame();
            LogEx.d("test", "width:" + miImgViewWidth);
            LogEx.d("test", "height:" + miImgViewHeight);
        }
        else
        {
            super.onDraw(canvas);
        }
    }
    
    // 重新读取控件宽度
    private void getImgViewSize()
    {
    	LogEx.d("test","getImgViewSize------------");
		LogEx.d("test", "width:" + miImgViewWidth);
        LogEx.d("test", "height:" + miImgViewHeight);
        // Before layout, getWidth and getHeight return zero, and frames then keep their own size
        // through the fallback branches below.
        if(!sizeDecided)
        {
	        miImgViewHeight = this.getHeight();
	        miImgViewWidth = this.getWidth();
        }
    }
    
    private void regetCurFrame()
    {
    	LogEx.d("test","regetCurFrame-----------");
        LogEx.d("test", "width:" + miImgViewWidth);
        LogEx.d("test", "height:" + miImgViewHeight);
        // get first frame from gifhelper
        if (miImgViewHeight > 0 && miImgViewWidth > 0)
        {
            mbmpCurFrame = BitmapUtil.scaleBitmap(miImgViewWidth,
                    miImgViewHeight,
                    mhelperGifOpen.getImage(),
                    0);
        }
        else
        {
            mbmpCurFrame = mhelperGifOpen.getImage();
        }
    }
    
    private void regetNextFrame()
    {
    	LogEx.d("test","regetNextFrame-----------");
        LogEx.d("test", "width:" + miImgViewWidth);
        LogEx.d("test", "height:" + miImgViewHeight);
        // get next frame from gifhelper
        if (miImgViewHeight > 0 && miImgViewWidth > 0)
        {
            mbmpCurFrame = BitmapUtil.scaleBitmap(miImgViewWidth,
                    miImgViewHeight,
                    mhelperGifOpen.nextBitmap(),
                    0);
        }
        else
        {
            mbmpCurFrame = mhelperGifOpen.nextBitmap();
        }
    }

	/**
	 * Affects frames fetched after the call. Calling it before the image loads also sizes the
	 * first frame.
	 */
	public void setWidthAndHeight(int width, int height) 
	{
		LogEx.d("test", "set size");
		sizeDecided = true;
		miImgViewWidth = width;
        miImgViewHeight = height;
        LogEx.d("test", "width:" + miImgViewWidth);
        LogEx.d("test", "height:" + miImgViewHeight);
	}
}
