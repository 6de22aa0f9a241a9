package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;

import java.util.List;

/**
 * Base of the list adapters that the fragments nest. It is the CommonAdapter (a BaseAdapter over
 * a list, with its inflater); subclasses implement getCount, getItem, getItemId and getView.
 */
public abstract class CommonListAdapter extends CommonAdapter
{
    public CommonListAdapter(Context context)
    {
        super(context);
    }

    public CommonListAdapter(Context context, List<?> commonList)
    {
        super(context, commonList);
    }
}
