/*
 * A focusable popup holding a SearchEditText inflated from main_frame_search_dialog. The
 * constructor caps the width, allows outside touches, then binds the field and its listeners. show
 * places the popup by an anchor view, focuses the field and opens the soft keyboard 100 ms later.
 * A tap on the right drawable or a listed editor action dismisses the popup and hands non-empty
 * text to onSearch.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;

public class SearchPopupWindow extends PopupWindow {
    private SearchEditText m_editSearch;
    private SearchDialogListener m_listener;
    /**
     * Display density, read once in the constructor and used by dip2px.
     */
    private float m_density;
    /** The value of edit text height in dp. */
    private int editTxHeightInDp = 40;

    private String m_searchText = "";

    private static final int DEFALT_WIDTH = 240;
    
    private Context mContext;
    
    private Handler mHandler=new Handler();

    /**
     * Inits the search popup window.
     *
     * @param context the context
     * @param searchText the search text
     * @param l the search listener
     * @param width the width
     * @param height the height
     */
    public SearchPopupWindow(Context context, String searchText, SearchDialogListener l, int width, int height) {
        super(context);
        m_density = context.getResources().getDisplayMetrics().density;

        m_listener = l;
        mContext = context;

        m_searchText = searchText;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.main_frame_search_dialog, null);
        setContentView(v);

        // Caps the width: if getRealSize(240) gives 360, a requested 500 becomes 360, while 300 is
        // kept.
        if (width >= getRealSize(DEFALT_WIDTH)) {
            width = getRealSize(DEFALT_WIDTH);
        }
        setWidth(width);
        setHeight(height);
        // The popup gets a background drawable, which PopupWindow relies on so outside touches and
        // the back key can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);
        setFocusable(true);

        // bindWidgets must come first, because bindListeners attaches its listeners to the
        // m_editSearch that bindWidgets finds.
        bindWidgets(v);
        bindListeners();
    }

    /**
     * Scales the value both ways and keeps the smaller: 360 from getRealWidth and 288 from
     * getRealHeight give 288.
     */
    private int getRealSize(int i) {
    	return DisplayManager.getRealWidth(i) < DisplayManager.getRealHeight(i) ? DisplayManager
				.getRealWidth(i)
				: DisplayManager.getRealHeight(i);
	}

	private void bindWidgets(View v) {
        m_editSearch = (SearchEditText) v.findViewById(R.id.title_serach_edittext);
        m_editSearch.setText(m_searchText);

        DisplayManager.scaleView(m_editSearch);
    }

    private void bindListeners() {
        m_editSearch.setDrawableRightListener(new SearchEditText.DrawableRightListener() {

            @Override
            public void onDrawableRightClick(View view) {
                // The popup closes even when the text turns out empty and no search is made.
                dismiss();
                doSearch();
            }
        });
        m_editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_SEARCH:
                    // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so the Enter key of a
                    // hardware keyboard also starts a search.
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        dismiss();
                        doSearch();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Show.
     *
     * @param v the anchor view
     */
    public void show(View v) {
        // align the right edges and center vertically on the anchor
        showAsDropDown(v, -getWidth() + v.getWidth(), -getHeight() / 2 - v.getHeight() / 2);

        m_editSearch.setFocusable(true);
        m_editSearch.setFocusableInTouchMode(true);
        m_editSearch.requestFocus();
        ConfigurePopupWindow.needShowConfigWnd(mContext, m_editSearch, v);
        // The delay gives the popup's window time to attach, so showSoftInput finds the focused
        // field.
        mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				openSearchSoftInput(m_editSearch);
			}
		}, 100);

    }

    private int dip2px(float dipValue) {
        // Adds 0.5 before truncating, which rounds the result: 13 dp at density 1.5 is 19.5, plus
        // 0.5 gives 20.
        return (int) (m_density * dipValue + 0.5f);
    }

    private void doSearch() {
        if (m_editSearch.getText() == null)
            return;

        String text = m_editSearch.getText().toString();
        // Empty text never reaches the listener.
        if (m_listener != null && text != null && !"".equals(text)) {
            m_listener.onSearch(text);
        }
    }

    private void openSearchSoftInput(EditText edit) {

        InputMethodManager inputMethodManager = (InputMethodManager) edit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.showSoftInput(edit, 0);
        }
    }

    /**
     * Resets the edit text position depending on the editText, the title bar height, the search popup Window height.
     *
     * @param v the edit text
     * @param titleBarHeight the title bar height
     * @param titleHeight the search popup Window height
     */
    private void resetTextPosition(EditText v, int titleBarHeight, int titleHeight) {
        double rate = DisplayManager.getHeightScaleRate();
        // The field is overwritten, so each call multiplies the previous result by the rate again.
        editTxHeightInDp = (int) (editTxHeightInDp * rate);
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (v.getTextSize() * rate));
        int editTextHeight = dip2px(editTxHeightInDp);
        // Centres the field inside the title height, then moves it below the title bar: a title of
        // 100, a field of 60 and a bar of 50 give a top margin of 70.
        int marginTop = (titleHeight - editTextHeight) / 2 + titleBarHeight;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();

        // set top margin
        params.topMargin = marginTop;
        params.height = dip2px(editTxHeightInDp);
        v.setLayoutParams(params);
    }

    /**
     * The listener interface for receiving search events.
     */
    public interface SearchDialogListener {

        /**
         * On search.
         *
         * @param text the text
         */
        public void onSearch(String text);
    }
}
