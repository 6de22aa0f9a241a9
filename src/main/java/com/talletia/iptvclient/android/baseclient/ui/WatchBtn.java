/*
 * Provides a focusable button view that inflates a layout chosen at runtime, holding a name label,
 * a remaining-time label, a progress bar and an inner clickable layout. Resource ids and the
 * typeface live in static fields, so setLayoutWatchBtn, the id setters and setTypeface must run
 * before any instance is built. Callers fill a WatchBtnInfo and pass it to setBtnInfo, which
 * copies its texts, visibilities, progress and clickability onto the child views. Clicks on the
 * inner layout reach onClick, which sends them to the normal listener or, for an unauthorized
 * info, to the auth-fail callbacks.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;

public class WatchBtn extends RelativeLayout implements View.OnClickListener
{
    private static int m_iStyle = 0;

    /**
     * Shared by every instance; for an unauthorized button onClick calls it before the
     * per-instance auth-fail listener.
     */
    public static IWatchBtn mInterfaceWatchBtn = null;

    public interface IWatchBtn {
        void onAuthFail(WatchBtn watchBtn);
    }

    Context mContext = null;

    WatchBtnInfo mBtnInfo = null;

    private TextView m_tvewName = null;

    private TextView m_tvewRemaintime = null;

    private ProgressBar m_progbar = null;

    private RelativeLayout m_common_llayout = null;

    /**
     * Stored here rather than registered on the view, because setOnClickListener is overridden so
     * that onClick can check authorization first.
     */
    OnClickListener m_implClickListener;

    /**
     * Applied to both labels only in the constructors, so a later setTypeface leaves existing
     * buttons unchanged.
     */
    private static Typeface m_tf;

    /**
     * This layout id and the four view ids below all default to 0 and must be set through the
     * static setters before the first button is created.
     */
    private static int miLayoutWatchBtn = 0;

    private static int miIDCommonTwewWatchName = 0;

    private static int miIDCommonItemRemaintime = 0;

    private static int miIDCommonItemProgress = 0;

    private static int miIDCommonTvewWatchLlayout = 0;

    private OnClickWhenAuthFailListener monClickWhenAuthFailListener = null;

    public interface OnClickWhenAuthFailListener {
        void onClickWhenAuthFail(WatchBtn watchBtn);
    }

    /**
     * The child views found here are used without null checks, so every id must exist in the
     * layout. The progress bar max is fixed at 100, so setProgress values read as percentages.
     */
    public WatchBtn(Context context)
    {
        super(context);
        LogEx.d("WatchBtn", "WatchBtn Start");
        mContext = context;

        this.setFocusable(true);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(miLayoutWatchBtn, this);
        m_tvewName = (TextView) findViewById(miIDCommonTwewWatchName);
        m_tvewRemaintime = (TextView) findViewById(miIDCommonItemRemaintime);
        m_progbar = (ProgressBar) findViewById(miIDCommonItemProgress);
        m_progbar.setMax(100);
        m_common_llayout = (RelativeLayout) findViewById(miIDCommonTvewWatchLlayout);

        m_tvewName.setTypeface(m_tf);
        m_tvewRemaintime.setTypeface(m_tf);

        LogEx.d("WatchBtn", "WatchBtn finish");
    }

    /**
     * Used when the button is declared in XML. Registers this view as the inner layout's click
     * listener, which is what routes taps into onClick, and scales the three child views through
     * DisplayManager.
     */
    public WatchBtn(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setFocusable(true);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(miLayoutWatchBtn, this);
        m_tvewName = (TextView) findViewById(miIDCommonTwewWatchName);
        m_tvewRemaintime = (TextView) findViewById(miIDCommonItemRemaintime);
        m_tvewRemaintime.setSelected(true);
        m_progbar = (ProgressBar) findViewById(miIDCommonItemProgress);
        m_common_llayout = (RelativeLayout) findViewById(miIDCommonTvewWatchLlayout);
        m_common_llayout.setOnClickListener(this);
        m_tvewName.setTypeface(m_tf);
        m_tvewRemaintime.setTypeface(m_tf);

        DisplayManager.scaleView(m_tvewName);
        DisplayManager.scaleView(m_tvewRemaintime);
        DisplayManager.scaleView(m_progbar);
    }

    public static void setStyle(int iStyle) {
        m_iStyle = iStyle;
    }

    public static int getLayoutWatchBtn() {
        return miLayoutWatchBtn;
    }

    public static int getIDCommonTwewWatchName() {
        return miIDCommonTwewWatchName;
    }

    public static int getIDCommonItemRemaintime() {
        return miIDCommonItemRemaintime;
    }

    public static int getIDCommonItemProgress() {
        return miIDCommonItemProgress;
    }

    public static int getIDCommonTvewWatchLlayout() {
        return miIDCommonTvewWatchLlayout;
    }

    public static void setLayoutWatchBtn(int iLayoutWatchBtn) {
        miLayoutWatchBtn = iLayoutWatchBtn;
    }

    public static void setIDCommonTwewWatchName(int iIDCommonTwewWatchName) {
        miIDCommonTwewWatchName = iIDCommonTwewWatchName;
    }

    public static void setIDCommonItemRemaintime(int iIDCommonItemRemaintime) {
        miIDCommonItemRemaintime = iIDCommonItemRemaintime;
    }

    public static void setIDCommonItemProgress(int iIDCommonItemProgress) {
        miIDCommonItemProgress = iIDCommonItemProgress;
    }

    public static void setIDCommonTvewWatchLlayout(int iIDCommonTvewWatchLlayout) {
        miIDCommonTvewWatchLlayout = iIDCommonTvewWatchLlayout;
    }

    /**
     * Overrides View.setOnClickListener: the listener is only stored, and onClick calls it for
     * authorized buttons; passing null silences normal clicks.
     */
    public void setOnClickListener(OnClickListener l)
    {
        m_implClickListener = l;
    }

    public void setOnClickWhenAuthFailListener(
            OnClickWhenAuthFailListener listener) {
        monClickWhenAuthFailListener = listener;
    }

    public static void setTypeface(Typeface tf)
    {
        m_tf = tf;
    }

    /**
     * This setter and the ones below it ignore the call while their child view is missing.
     */
    public void setBtnNameTxt(String strBtnName)
    {
        if (m_tvewName != null)
        {
            m_tvewName.setText(strBtnName);
        }
    }

    public void setRemaintimeTxt(String strRemaintime)
    {
        if (m_tvewRemaintime != null)
        {
            m_tvewRemaintime.setText(strRemaintime);
        }
    }

    public void setRemaintimeVisibility(int visibility)
    {
        if (m_tvewRemaintime != null)
        {
            m_tvewRemaintime.setVisibility(visibility);
        }
    }

    public void setBackgroundResourceid(int resid) {
        this.setBackgroundResource(resid);
    }

    public void setBtnVisibility(int visibility)
    {
        this.setVisibility(visibility);
    }

    public void setProgbarVisibility(int visibility)
    {
        if (m_progbar != null)
        {
            m_progbar.setVisibility(visibility);
        }
    }

    /**
     * The ProgressBar clamps the value to its own range.
     */
    public void setProgress(int progress)
    {
        if (m_progbar != null)
        {
            m_progbar.setProgress(progress);
        }
    }

    /**
     * A null info hides the whole button and keeps the previous mBtnInfo, so onClick still checks
     * the old authorization. A non-null info is kept by reference.
     */
    public void setBtnInfo(WatchBtnInfo btnInfo)
    {
        if (null == btnInfo)
        {
            LogEx.d("Bookmark", "null == btnInfo. ");
            this.setVisibility(View.GONE);
            return;
        }

        mBtnInfo = btnInfo;

        // The background goes on the inner layout; setBackgroundResourceid sets the outer one.
        m_common_llayout.setBackgroundResource(btnInfo.getBackgroundid());
        if (btnInfo.getAuthStat())
        {
            m_tvewName.setTextColor(Color.parseColor("#FFFFFF"));
            m_tvewRemaintime.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            m_tvewName.setTextColor(Color.parseColor("#FFFFFF"));
            m_tvewRemaintime.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // The inner layout is forced visible while the outer view takes getBtnStat, so a default
        // WatchBtnInfo leaves the whole button INVISIBLE.
        m_common_llayout.setVisibility(View.VISIBLE);
        this.setBtnVisibility(btnInfo.getBtnStat());
        this.setBtnNameTxt(btnInfo.getBtnName());
        this.setProgbarVisibility(btnInfo.getProgbarVisibility());
        this.setProgress(btnInfo.getProgbarPosition());
        this.setRemaintimeTxt(btnInfo.getTxtInfo());
        this.setRemaintimeVisibility(btnInfo.getTxtInfoStat());
        // Clickability is set on both this view and the inner layout; getBtnClick reports the
        // inner one.
        this.setBtnClick(btnInfo.getClick());

        setBtnNameVisibility();
    }

    public void setBtnClick(boolean clickable)
    {
        this.setClickable(clickable);
        m_common_llayout.setClickable(clickable);
    }

    public boolean getBtnClick()
    {
        return m_common_llayout.isClickable();
    }

    public WatchBtnInfo getWatchBtnInfo()
    {
        return mBtnInfo;
    }

    public void setBtnNameVisibility()
    {
        if (m_tvewName != null)
        {
            m_tvewName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing info counts as authorized. For an unauthorized info both auth-fail callbacks fire,
     * the static one first, and the normal listener is skipped; each listener receives this
     * button, not the tapped inner layout.
     */
    @Override
    public void onClick(View v)
    {
        LogEx.d("WatchBtn", "onClick START");

        if (mBtnInfo != null && !mBtnInfo.getAuthStat())
        {
            if(mInterfaceWatchBtn != null)
            {
                mInterfaceWatchBtn.onAuthFail(this);
            }

            if(monClickWhenAuthFailListener!=null){
                monClickWhenAuthFailListener.onClickWhenAuthFail(this);
            }
        }
        else
        {
            if (m_implClickListener != null)
            {
                m_implClickListener.onClick(this);
            }
            LogEx.d("WatchBtn", "onClick START");
        }

    }

}
