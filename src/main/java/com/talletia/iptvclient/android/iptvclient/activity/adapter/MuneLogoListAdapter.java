/*
 * Supplies a list widget with one image row per menu logo, and draws the focused variant only for
 * the row at the selected position. The constructor copies two parallel arrays of resource IDs,
 * and getCount follows the normal-logo array. getView inflates and scales a row once, keeps its
 * child views in a holder stored as the view's tag, then picks the image for each position. A
 * change made through setSelectedPos shows only when getView next binds the rows.
 */
package com.talletia.iptvclient.android.iptvclient.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.adapters.MenuExpandableListAdapter;

public class MuneLogoListAdapter extends BaseAdapter
{
    /**
     * Context
     */
    private Context mContext = null;

    /**
     * ViewHolder 对象,用于缓存
     */
    private ViewHolder mViewHolder = null;
    /**
     * Starts at index 3, so the fourth row shows its focused logo until setSelectedPos changes it.
     */
    private int mSelectedPos = 3;

    int[] mMenuLogos = null;
    int[] mMenuSelectedLogos = null;

    public MuneLogoListAdapter(Context cxt, int[] menuLogos,
            int[] menuLogosFocus)
    {
        mContext = cxt;
        // Both arrays are cloned, so later edits to the caller's arrays do not change what the
        // rows show. The focused array must have an entry at the selected position.
        mMenuLogos = menuLogos.clone();
        mMenuSelectedLogos = menuLogosFocus.clone();
    }

    public int getSelectedPos()
    {
        return this.mSelectedPos;
    }

    public void setSelectedPos(int iSelectedPos)
    {
        mSelectedPos = iSelectedPos;
    }

    @Override
    public int getCount()
    {
        return mMenuLogos.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the drawable resource ID at that position, boxed as an Integer.
        return mMenuLogos[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        LogEx.d("MuneLogoListAdapter", "MuneLogoListAdapter " + position);
        // reusing views
        mViewHolder = new ViewHolder();
        if (convertView == null)
        {
            LayoutInflater inflate = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflate.inflate(R.layout.main_menulog_item, null);

            mViewHolder.mRelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.main_menulog_item_rllyout);
            DisplayManager.scaleView(mViewHolder.mRelativeLayout);

            mViewHolder.mImgvewLogo = (ImageView) convertView
                    .findViewById(R.id.main_menulog_item_logo);
            DisplayManager.scaleView(mViewHolder.mImgvewLogo);

            mViewHolder.mImgLine = (ImageView) convertView
                    .findViewById(R.id.main_menulog_item_line);
            DisplayManager.scaleView(mViewHolder.mImgLine);

            // The tag lets a recycled row skip the findViewById lookups and the scaling on later
            // calls.
            convertView.setTag(mViewHolder);

        }
        else
        {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // group,child均为一级树形展示，其一级，二级根节点处理
        MenuExpandableListAdapter.getPositionFinalConst(position);

        // Visibility is reset on every bind because a recycled row may come from any position.
        mViewHolder.mImgLine.setVisibility(View.GONE);
        mViewHolder.mImgvewLogo.setVisibility(View.VISIBLE);

        // For example, with mSelectedPos 3, position 3 draws mMenuSelectedLogos[3] and position 0
        // draws mMenuLogos[0]. A negative or out-of-range selection highlights no row.
        if (position != mSelectedPos)
        {
            mViewHolder.mImgvewLogo.setImageResource(mMenuLogos[position]);
        }
        else
        {
            mViewHolder.mImgvewLogo
                    .setImageResource(mMenuSelectedLogos[position]);
        }
        return convertView;
    }

    /**
     * Holds a row's child views, which are found and scaled once when the row is inflated.
     */
    private static class ViewHolder
    {
        RelativeLayout mRelativeLayout;
        /**
         * logo
         */
        ImageView mImgvewLogo;

        // 使当前选项跟下方选中一样
        ImageView mImgLine;

    }
}
