/*
 * Shows a full-screen popup with a recommended poster, which is a static image, an animated GIF or
 * a web page chosen from the URL's extension. The two-argument constructor inflates the layout,
 * sets up the popup, looks up the three media views, makes touches dismiss it, and then calls
 * setDisplayView. setDisplayView picks the view to show, hides the others and starts loading.
 * Image content arrives later through ImageLoader callbacks that fill the chosen view. The
 * one-argument constructor only sets up the touch-to-dismiss background and leaves the three media
 * fields null.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talletia.androidsdk.ImageLoader;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.gifview.GifImageView;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;

public class HomeRecomPostPopWindow extends PopupWindow{

    private static final String LOG_TAG = "HomeRecomPostPopWindow";
    /**
     * Never assigned by either constructor, so it stays null.
     */
    private Context mContext = null;

    private RelativeLayout mimgBckg;
    private ImageView mImage;
    private GifImageView mGifImage;
    private WebView mWeb;
    
    /**
     * Builds only the background popup; it never calls setDisplayView, which would need the media
     * fields this constructor leaves null.
     */
    public HomeRecomPostPopWindow(Context context)  
    {  
           LayoutInflater inflater = (LayoutInflater) context  
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
           View view = inflater.inflate(R.layout.home_fragment_reco_dialog, null);  

           /*设置弹出窗口特征*/  
    // 设置View  
           this.setContentView(view);  
    // 设置弹出窗体的宽  
           this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
    // 设置弹出窗体的高  
           this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);  

    // 设置弹出窗体的背景  
           this.setBackgroundDrawable(new BitmapDrawable());  

           // 设置外部可点击  
           this.setOutsideTouchable(true);  

    // 设置弹出窗体可点击  
           this.setFocusable(true);  

           mimgBckg = (RelativeLayout) view.findViewById(R.id.home_reco_llayout);  

           // Any touch event, starting with ACTION_DOWN, closes the popup at once.
           mimgBckg.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {




                 dismiss();




              // Returning false leaves the event unconsumed, so other handlers can still receive
              // it after dismissal.
              return false;

            }
       });  
    }

    /**
     * The setup up to the background lookup matches the other constructor. The media views must be
     * found before setDisplayView runs, because it changes their visibility and loads content into
     * them.
     */
    public HomeRecomPostPopWindow(Context context, String strURL) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_fragment_reco_dialog, null);

        /* 设置弹出窗口特征 */
        // 设置View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // 设置外部可点击
        this.setOutsideTouchable(true);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        mimgBckg = (RelativeLayout) view.findViewById(R.id.home_reco_llayout);

        mImage = (ImageView) view.findViewById(R.id.home_reco_img);
        DisplayManager.scaleView(mImage);

        mGifImage=(GifImageView) view.findViewById(R.id.home_reco_gif);
        DisplayManager.scaleView(mGifImage);

        mWeb = (WebView) view.findViewById(R.id.home_reco_web);
        DisplayManager.scaleView(mWeb);

        mimgBckg.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {


                dismiss();

                return false;

            }
        });

        // The web page gets its own dismiss listener, so the first touch on the page closes the
        // popup instead of letting the user scroll or tap links.
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {


                dismiss();

                return false;

            }
        });

        // Called last, after every view field has been assigned, because the image callbacks and
        // the web setup use those fields.
        setDisplayView(strURL);

    }

    private void setDisplayView(String strURL) {

        LogEx.d(LOG_TAG, "strURL=" + strURL);

        // An empty or missing URL only logs a message and leaves all three views with their layout
        // defaults.
        if (StringUtil.isEmptyString(strURL)) {
            LogEx.d(LOG_TAG, "strURL is null");
        } else {

            // URL without a dot has no extension
            int dotIndex = strURL.lastIndexOf(".");
            // The extension is everything from the last dot onward, dot included. For example, a
            // URL ending "promo.PNG" gives ".PNG", which matches the png case ignoring case. A URL
            // ending "a.jpg?v=2" gives ".jpg?v=2" and falls into the final else. If the only dot
            // is in the host name, the rest of the URL becomes the extension.
            final String strEnd = dotIndex < 0 ? "" : strURL.substring(dotIndex);

            if (StringUtil.isEmptyString(strEnd)) {
                LogEx.d(LOG_TAG, "strEnd is null, " + strURL);
            } else {

                // The view is chosen by extension alone, with no check of the content type.
                if (strEnd.equalsIgnoreCase(".jpg")
                        || strEnd.equalsIgnoreCase(".jpeg")
                        || strEnd.equalsIgnoreCase(".png")) {
                    mImage.setVisibility(View.VISIBLE);
                    mGifImage.setVisibility(View.GONE);
                    mWeb.setVisibility(View.GONE);
                    // Loading is asynchronous, so the view is made visible first and stays empty
                    // until onImageLoaded sets the drawable. A failure only logs a warning.
                    ImageLoader.getInstance().loadImage(strURL,
                            new ImageLoader.IImageLoadedListener() {
                                @Override
                                public void onImageLoaded(Drawable draw,
                                        String localUrl, String extra)
                                {

                                    LogEx.d(LOG_TAG,"image show");

                                    mImage.setImageDrawable(draw);

                                }

                                @Override
                                public void onFailed(String reason) {
                                    LogEx.w("Player",
                                            "getGifDownLoader failed!");
                                }
                            });



                } else if (strEnd.equalsIgnoreCase(".gif")) {
                    mImage.setVisibility(View.GONE);
                    mGifImage.setVisibility(View.VISIBLE);
                    mWeb.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadImage(strURL,
                            new ImageLoader.IImageLoadedListener() {
                                @Override
                                public void onImageLoaded(Drawable draw,
                                        String localUrl, String extra) {
                                    if (strEnd.equalsIgnoreCase(".gif"))
                                    {
                                        LogEx.d(LOG_TAG, "gif show");
                                        // Instead of the decoded Drawable, the GIF view is given a
                                        // stream read from the locally stored copy at localUrl, so
                                        // it can decode the frames itself.
                                        mGifImage.setImageStream(ImageDisplayMgr
                                                .getInstance().getLocalImgStream(
                                                        localUrl));
                                    } else {

                                        LogEx.d(LOG_TAG, "image show");
                                        mGifImage.setImageDrawable(draw);
                                    }
                                }

                                @Override
                                public void onFailed(String reason) {
                                    LogEx.w("Player",
                                            "getGifDownLoader failed!");
                                }
                            });
                } else if (strEnd.equalsIgnoreCase(".jsp")
                        || strEnd.equalsIgnoreCase(".html")
                        || strEnd.equalsIgnoreCase(".htm")) {

                    mImage.setVisibility(View.GONE);
                    mGifImage.setVisibility(View.GONE);
                    mWeb.setVisibility(View.VISIBLE);

                    // JavaScript, plugins and script-opened windows are turned on for the page.
                    // The wide viewport together with overview mode fits the page's width to the
                    // view.
                    mWeb.getSettings().setJavaScriptEnabled(true);
                    mWeb.getSettings().setSupportZoom(true);
                    // Zero is the inside-overlay scrollbar style, so scrollbars are drawn over the
                    // content without taking up layout space.
                    mWeb.setScrollBarStyle(0);
                    mWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
                    mWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    mWeb.getSettings().setUseWideViewPort(true);
                    mWeb.getSettings().setLoadWithOverviewMode(true);
                    // With caching off, each showing fetches the page from the network again.
                    mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // Setting any WebViewClient, even an empty one, keeps link navigation inside
                    // this WebView rather than handing it to an external browser.
                    mWeb.setWebViewClient(new WebViewClient() {
                    });

                    mWeb.loadUrl(strURL);

                } else {
                    // Unknown extensions show the image view without loading anything into it, and
                    // the URL is only logged.
                    mImage.setVisibility(View.VISIBLE);
                    mGifImage.setVisibility(View.GONE);
                    mWeb.setVisibility(View.GONE);
                    LogEx.w(LOG_TAG, "strURL is invalid," + strURL);
                }

            }
        }
    }  
  
}
