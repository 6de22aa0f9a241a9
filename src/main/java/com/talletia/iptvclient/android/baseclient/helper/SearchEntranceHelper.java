/*
 * Opens a search popup anchored to a view and passes each text the user searches for to the
 * listener given in that call. The listener is kept in a static field, so every new call replaces
 * the previous one, and a search from an older popup still open goes to the newest listener.
 */
package com.talletia.iptvclient.android.baseclient.helper;

import android.content.Context;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.ui.SearchPopupWindow;

public class SearchEntranceHelper {

    private static SearchReturnListener listner;

    private static SearchPopupWindow.SearchDialogListener searchListener = new SearchPopupWindow.SearchDialogListener() {

        @Override
        public void onSearch(String aSearchText) {
            if (listner != null) {
                listner.onSearch(aSearchText);
            }
        }
    };

    public static void openSearchEditText(View aView, Context c,
            String aSearchHint, SearchReturnListener aListner, int iWidth, int iHight) {
        listner = aListner;
        SearchPopupWindow searchWindow = new SearchPopupWindow(c, aSearchHint,
                searchListener, iWidth, iHight);
        searchWindow.show(aView);
    }

    public interface SearchReturnListener {
        public void onSearch(String aSearchText);
    }
}
