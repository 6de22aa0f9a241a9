/*
 * A base list adapter over a replaceable list of any element type; subclasses supply getView and
 * use mInflater to build rows. The count is 0 while the list is null, item ids are simply
 * positions, and setListViewItemBackground cycles row backgrounds through a resource array.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 普通的适配器，可以根据实际情况动态刷新数据源
 */
public abstract class CommonAdapter extends BaseAdapter
{
    /**
     * 数据源
     */
    protected List<?> mCommonList;

    /**
     * 填充布局的LayoutInflater
     */
    protected LayoutInflater mInflater;

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     */
    public CommonAdapter(Context context)
    {
        mInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param commonList
     *            数据源
     */
    public CommonAdapter(Context context, List<?> commonList)
    {
        mCommonList = commonList;
        mInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 刷新数据源
     * 
     * @param commonList
     *            数据源
     */
    public void refreshData(List<?> commonList)
    {
        // This only swaps the reference. An attached list view redraws once notifyDataSetChanged
        // is called.
        mCommonList = commonList;
    }

    @Override
    public int getCount()
    {
        return mCommonList == null ? 0 : mCommonList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mCommonList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids follow positions, so they do not stay with items across refreshData.
        return position;
    }

    /**
     * 根据位置循环设置背景资源
     * 
     * @param iPosition
     *            子位置序号
     * @param listBKResId
     *            背景资源ID数组
     * @param view
     *            在什么视图上设置背景
     * @return 是否设置了背景
     */
    public boolean setListViewItemBackground(int iPosition, int[] listBKResId, View view)
    {
        boolean bRet = false;
        // A negative position, an empty array or a null view leaves the view untouched and returns
        // false. For example, with two resources, position 5 gives 5 % 2 = 1, the second resource,
        // so rows alternate.
        if (iPosition >= 0 && listBKResId.length > 0 && view != null)
        {
            int iColor = iPosition % listBKResId.length;
            view.setBackgroundResource(listBKResId[iColor]);
            bRet = true;
        }

        return bRet;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
