/*
 * Feeds one product's channel grid without holding any data of its own. Count and items come from
 * the ProductOfChannelListQueryOpt passed in, and getView only builds or reuses a cell. It then
 * hands that cell's GridViewHandler to the loader's getData, whose showView callback writes the
 * channel name.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.operation.tv.ProductOfChannelListQueryOpt;

/**
 * 直播产品下频道列表适配器
 * 
 * 
 */
public class LivetvDoauthGridViewAdapter extends BaseAdapter {
    private static final String LOG_TAG = "LivetvDoauthGridViewAdapter";
    private ProductOfChannelListQueryOpt mProductOfChannelListQueryOpt = null;
    private LayoutInflater mInflater;

    public LivetvDoauthGridViewAdapter(final Context context,
            ProductOfChannelListQueryOpt opt) {
        mProductOfChannelListQueryOpt = opt;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mProductOfChannelListQueryOpt.getCount();
    }

    public Object getItem(int position) {
        // Passing a null holder asks the loader for the item without binding any view.
        return mProductOfChannelListQueryOpt.getData(position, null);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A new cell is inflated with a GridViewHandler stored in its tag. A recycled cell reuses its
     * handler, and either way the loader rebinds it for this position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        GridViewHandler handler = null;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.livetv_doauth_menu_second_item, null);
            handler = new GridViewHandler();
            view.setTag(handler);
            handler.item_text = (TextView)view.findViewById(R.id.livetv_doauth_second_item_text);
            handler.item_text.setHorizontalFadingEdgeEnabled(true);
            // The fade length is a fixed 20 pixels and is not passed through DisplayManager
            // scaling.
            handler.item_text.setFadingEdgeLength(20);
            DisplayManager.scaleView(handler.item_text);
        } else {
            view = convertView;
            handler = (GridViewHandler) view.getTag();
        }
        mProductOfChannelListQueryOpt.getData(position, handler);

        return view;
    }

    /**
     * Package-private so that the expandable list adapter's showView callback in this package can
     * cast the holder and set item_text.
     */
    class GridViewHandler extends CommonViewHolder {
        TextView item_text;
    }
}
