package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with a pull-to-refresh header (layout stb_lv_header) as its row 0, so adapter rows
 * start at position 1. Pulling the top of the list down reveals the header; released after
 * pulling past the header's height, the list shows "refreshing" and calls
 * OnRefreshListener.onRefresh; onRefreshComplete hides the header again.
 */
public class PullRefreshListView extends ListView {
    private static final String TAG = "PullRefreshListView";

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int STATE_DONE = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    /** The header moves by one pixel for every this many pixels the finger moves. */
    private static final int PULL_RATIO = 2;

    private View mHeaderView;
    private View mArrowView;
    private ProgressBar mProgressBar;
    private TextView mTipsView;
    private TextView mLastUpdatedView;
    private int miHeaderHeight;

    private int miState = STATE_DONE;
    private boolean mbTracking = false;
    private float mfStartY;
    private OnRefreshListener mRefreshListener;

    public PullRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.stb_lv_header, this, false);
        mArrowView = mHeaderView.findViewById(R.id.lvHeaderArrowIv);
        mProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.lvHeaderProgressBar);
        mTipsView = (TextView) mHeaderView.findViewById(R.id.lvHeaderTipsTv);
        mLastUpdatedView = (TextView) mHeaderView.findViewById(R.id.lvHeaderLastUpdatedTv);
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        miHeaderHeight = mHeaderView.getMeasuredHeight();
        addHeaderView(mHeaderView, null, false);
        updateHeader();
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Ends a refresh: hides the header and stamps the update time. */
    public void onRefreshComplete() {
        miState = STATE_DONE;
        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        mLastUpdatedView.setText(getContext().getString(R.string.last_update, strTime));
        updateHeader();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshListener == null || miState == STATE_REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                startTracking(ev);
                if (mbTracking) {
                    int iPull = (int) ((ev.getY() - mfStartY) / PULL_RATIO);
                    if (iPull > 0) {
                        miState = iPull >= miHeaderHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH;
                        mHeaderView.setPadding(0, iPull - miHeaderHeight, 0, 0);
                        updateHeaderTexts();
                        setSelection(0);
                        return true;
                    } else if (miState != STATE_DONE) {
                        miState = STATE_DONE;
                        updateHeader();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mbTracking = false;
                boolean bRelease = miState == STATE_RELEASE_TO_REFRESH && ev.getAction() == MotionEvent.ACTION_UP;
                if (miState != STATE_DONE) {
                    // a pull is not a tap on the row under the finger
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                if (bRelease) {
                    miState = STATE_REFRESHING;
                    updateHeader();
                    LogEx.d(TAG, "Pulled past the header, refreshing.");
                    mRefreshListener.onRefresh();
                } else if (miState != STATE_DONE) {
                    miState = STATE_DONE;
                    updateHeader();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Starts following the finger once the header row is at the top of the list. */
    private void startTracking(MotionEvent ev) {
        if (!mbTracking && getFirstVisiblePosition() == 0) {
            mbTracking = true;
            mfStartY = ev.getY();
        }
    }

    /** Shows the header for the current state: hidden when done, full while refreshing. */
    private void updateHeader() {
        mHeaderView.setPadding(0, miState == STATE_REFRESHING ? 0 : -miHeaderHeight, 0, 0);
        updateHeaderTexts();
    }

    private void updateHeaderTexts() {
        boolean bRefreshing = miState == STATE_REFRESHING;
        mProgressBar.setVisibility(bRefreshing ? View.VISIBLE : View.GONE);
        mArrowView.setVisibility(bRefreshing ? View.GONE : View.VISIBLE);
        // the arrow points down while pulling and turns up once a release would refresh
        mArrowView.setRotation(miState == STATE_RELEASE_TO_REFRESH ? 180f : 0f);
        if (bRefreshing) {
            mTipsView.setText(R.string.list_is_refreshing);
        } else if (miState == STATE_RELEASE_TO_REFRESH) {
            mTipsView.setText(R.string.release_to_refresh);
        } else {
            mTipsView.setText(R.string.pull_to_refresh);
        }
    }
}
