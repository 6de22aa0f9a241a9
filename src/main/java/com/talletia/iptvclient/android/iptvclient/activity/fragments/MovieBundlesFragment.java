/*
 * Shows a grid of bundle products for purchase and opens a detail screen when one is tapped.
 * onCreateView builds seven parallel string lists, an adapter and a loader, then asks the loader
 * for its first page before it attaches the adapter to the grid. The loader sends request 5706,
 * filtered to product types "5,6". For each returned record, onUpdateResult rewrites the poster
 * path and appends one value to every list, so index i in each list belongs to the i-th record.
 * The adapter takes its count and cell contents from the loader, whose resetView and showView fill
 * a cell, and onItemClick hands the list values at the tapped index to a reused detail fragment.
 */
package com.talletia.iptvclient.android.iptvclient.activity.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 点播电影界面展示
 */
public class MovieBundlesFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String LOG_TAG = "MovieBundlesFragment";

    /**
     * Reference width for scaling the poster. With INT_SEARCH_IMAGE_WIDTH, the poster width
     * becomes width*114/480, so a 720-pixel display gives 720*114/480 = 171 px, and the 4:3 height
     * rule then gives 228 px.
     */
    private static final int INT_DEFAULT_SCREEN_WIDTH = 480; // UI设计基准屏幕宽度
    private static final int INT_SEARCH_IMAGE_WIDTH = 114; // 搜索结果中海报图片的宽度

    private View mViewMain = null;
    private LinearLayout mLinearLayout = null;
    private GridView mGridViewPoster = null;
    private GridViewAdapter mGridViewAdapter;
    /**
     * Passed unchanged to the detail fragment as its title on every tap.
     */
    private String mstrDetailTitle = "Detail";
    private MoviesBundlesSearchLoader mloaderMoviesBundles;

    /** 节目宽度和高度值 */
    private int miImgWidth;
    private int miImgHeight;
    /**
     * Time of the last tap that was accepted, used by the 500 ms tap limit in onItemClick.
     */
    private long mlLastClickTime = 0;

    /**
     * These lists are parallel and index-aligned with the loaded records. onUpdateResult appends
     * to them and onItemClick reads them at the tapped position.
     */
    private List<String> mlistProductCode;
    /**
     * Static so that getNewOrderState can update it without an instance. Each call to init
     * replaces it, so the newest created view owns the shared list.
     */
    private static List<String> mlistProductOrderState;
    private List<String> mlistProductType;
    private List<String> mlistProductPrice;
    private List<String> mlistProductCycunit;
    private List<String> mlistProductName;
    private List<String> mlistProductRent;

    /**
     * Looked up by tag on each tap and created only when none is registered, so one detail
     * fragment is reused across taps.
     */
    private MovieBundlesDetailFragment mMovieBundlesDetailFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogEx.d(LOG_TAG, "MoviesBundlesFragment onCreateView start!");
        // Inflated without a parent, so layout params from the root XML are not applied against a
        // container.
        mViewMain = inflater.inflate(R.layout.vod_movies_bundles_main, null);

        init();
        bindWidget();
        setOnClickListener();

        // Loading starts before the adapter is attached. When the first page succeeds,
        // onFirstPageDataReady calls notifyDataSetChanged to fill the grid.
        mloaderMoviesBundles.prepareFirstPageData();
        mGridViewPoster.setAdapter(mGridViewAdapter);
        return mViewMain;
    }

    /**
     * Must run before the loader or adapter is used. The GridViewAdapter constructor also sets
     * miImgWidth and miImgHeight, which the loader's resetView and showView read when sizing
     * posters.
     */
    private void init() {
        mlistProductCode = new ArrayList<String>();
        mlistProductOrderState = new ArrayList<String>();
        mlistProductType = new ArrayList<String>();
        mlistProductPrice = new ArrayList<String>();
        mlistProductCycunit = new ArrayList<String>();
        mlistProductName = new ArrayList<String>();
        mlistProductRent = new ArrayList<String>();
        mGridViewAdapter = new GridViewAdapter(getActivity());
        // The loader receives the response field names it should return. These are the keys that
        // onUpdateResult and showView later read from each record map.
        mloaderMoviesBundles = new MoviesBundlesSearchLoader(setSearchAllProductlistFields());
    }

    private void bindWidget() {
        // 套餐展示布局
        mLinearLayout = (LinearLayout) mViewMain.findViewById(R.id.vod_movies_bundles_show_layout);
        DisplayManager.scaleView(mLinearLayout);
        // 套餐海报网格
        mGridViewPoster = (GridView) mViewMain.findViewById(R.id.vod_movies_bundles_grid_view);
        DisplayManager.scaleView(mGridViewPoster);

    }

    private void setOnClickListener() {
        mGridViewPoster.setOnItemClickListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the list of response field names for the product query. A key read from the record
     * map that is not in this list would presumably be missing.
     */
    private List<String> setSearchAllProductlistFields() {
        List<String> listRspFileds = new ArrayList<String>();
        listRspFileds.add("returncode");
        listRspFileds.add("errormsg");
        listRspFileds.add("totalcount");
        listRspFileds.add("productcode");
        listRspFileds.add("producttype");
        listRspFileds.add("if_epgorder");
        listRspFileds.add("productname");
        listRspFileds.add("fee");
        listRspFileds.add("rentalterm");
        listRspFileds.add("terminalflags");
        listRspFileds.add("price");
        listRspFileds.add("detaildesc");
        listRspFileds.add("issubscribe");
        listRspFileds.add("epgorder");
        listRspFileds.add("iscontinue");

        listRspFileds.add("cycunit");

        listRspFileds.add("cycparam");

        listRspFileds.add("posterfilelist");

        return listRspFileds;
    }

    /**
     * Replaces the order state at pos in the shared static list, so the next tap on that item
     * passes the new state to the detail fragment. pos must be below the list size or List.set
     * throws, and the list is null until init has run once.
     */
    public static void getNewOrderState(int pos, String state) {
        mlistProductOrderState.set(pos, state);
    }

    // 设置item点击响应
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 判断时间间隔，小于等于500毫秒则不跳转
        long lCurOperateTime = System.currentTimeMillis();
        
        // Debounce rule: with a tap at 1000 ms and another at 1400 ms, the gap is 400 ≤ 500 and
        // the second tap is ignored. The stored time stays at 1000, so a tap at 1600 ms is
        // accepted.
        if ((lCurOperateTime - mlLastClickTime) <= 500L) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
            return ;
        }
        mlLastClickTime = lCurOperateTime;

        String description ="MovieBundlesDetailFragment";

        mMovieBundlesDetailFragment = (MovieBundlesDetailFragment) getFragmentManager().findFragmentByTag(description);
        if (null == mMovieBundlesDetailFragment) {
            mMovieBundlesDetailFragment = new MovieBundlesDetailFragment();
        }

        // A position past the loaded records skips all setters. The reused fragment is still
        // shown, carrying its earlier values or its defaults.
        if (position < mlistProductCode.size()) {
            mMovieBundlesDetailFragment.setProductCode(mlistProductCode.get(position));
            mMovieBundlesDetailFragment.setProductOrderState(mlistProductOrderState.get(position));
            mMovieBundlesDetailFragment.setProductPrice(mlistProductPrice.get(position));
            mMovieBundlesDetailFragment.setProductCycunit(mlistProductCycunit.get(position));
            mMovieBundlesDetailFragment.setProductType(mlistProductType.get(position));
            mMovieBundlesDetailFragment.setProductName(mlistProductName.get(position));
            mMovieBundlesDetailFragment.setFragmentTitle(mstrDetailTitle);
            mMovieBundlesDetailFragment.setProductRent(mlistProductRent.get(position));
            mMovieBundlesDetailFragment.setPosition(position);
        }
        // Skips navigation when the fragment is detached; the cast assumes the host is
        // MainFragmentActivity.
        if (null != getActivity()) {
            ((MainFragmentActivity) getActivity()).setDisplayFragment(mMovieBundlesDetailFragment, description, true);
            LogEx.d(LOG_TAG, "skip to movies detail page");
        }

    }

    /**
     * Supplies the paged product query and turns each record into list entries and grid cells.
     */
    class MoviesBundlesSearchLoader extends CommonListDataLoader {
        public MoviesBundlesSearchLoader(List<String> listResultFields) {
            super(listResultFields);
        }

        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(5706);
            LogEx.d("CommonListDataLoader", " msgCode = " + req.getMsgCode());
            // Each page holds 10 records. The parameter map is cleared before the type filter is
            // added, so this filter is the only parameter sent.
            req.setRecordNumPerPage(10);

            Map<String, String> mapParams = req.getRequestParamsMap();
            if (mapParams != null) {
                mapParams.clear();
                mapParams.put("producttype", "5,6");
                LogEx.d("CommonListDataLoader", "MoviesBundlesSearchLoader getRequest:" + mapParams.toString());
            }

            return req;
        }

        /**
         * 按照UI的分辨率，处理图片的路径，得到最终的URL
         */
        @Override
        public void onUpdateResult(Map<String, Object> mapResult) {

            // Receives one result record. It rewrites posterfilelist in place to the relative
            // poster path that showView loads, and appends the record's fields to the parallel
            // lists.
            String strPosterPath = "../images/poster/";
            LogEx.d("CommonListDataLoader", "strPosterPath=" + strPosterPath);

            // 获取节目Code
            String strProductCode = StringUtil.getStringFromObject(mapResult.get("productcode"));
            LogEx.d("CommonListDataLoader", "strProgramCode=" + strProductCode);

            // 获取Poster
            String strPosterURLArray = StringUtil.getStringFromObject(mapResult.get("posterfilelist"));
            LogEx.d("CommonListDataLoader", "strPosterURLArray=" + strPosterURLArray);
            // posterfilelist is split on ";" and the entry at index 3 is taken. If that entry is
            // empty, index 0 is used instead, so "a.jpg;b.jpg" gives "../images/poster/a.jpg". A
            // record with no poster list keeps its original value.
            if (!StringUtil.isEmptyString(strPosterURLArray)) {

                String strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", 3);
                if (StringUtil.isEmptyString(strPosterURL)) {
                    strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", 0);
                }
                LogEx.d("CommonListDataLoader", "strPosterURL=" + strPosterURL);

                if (!StringUtil.isEmptyString(strPosterURL)) {
                    mapResult.put("posterfilelist", StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                    LogEx.w("CommonListDataLoader", "strPosterURL is not null " + StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                } else {
                    LogEx.w("CommonListDataLoader", "strPosterURL is null");
                    mapResult.put("posterfilelist", "");
                }
            }

            String productState = StringUtil.getStringFromObject(mapResult.get("issubscribe"));
            String productType = StringUtil.getStringFromObject(mapResult.get("producttype"));
            String strProductPrice = StringUtil.getStringFromObject(mapResult.get("price"));
            String productCycunit = StringUtil.getStringFromObject(mapResult.get("cycunit"));
            String productName = StringUtil.getStringFromObject(mapResult.get("productname"));
            String productRent = StringUtil.getStringFromObject(mapResult.get("cycparam"));

            // All seven lists are appended together, one entry per record, so record arrival order
            // decides each grid position.
            mlistProductCode.add(strProductCode);
            mlistProductOrderState.add(productState);
            mlistProductPrice.add(strProductPrice);
            mlistProductCycunit.add(productCycunit);
            mlistProductType.add(productType);
            mlistProductName.add(productName);
            mlistProductRent.add(productRent);
        }

        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
            LogEx.d("CommonListDataLoader", "onFirstPageDataReady,load list,iErrorCode: " + iErrorCode);

            // Only code 0 refreshes the grid. 50991021 is logged as an empty result and every
            // other code as a failure, and neither changes the UI.
            if (iErrorCode == 0) {
                mGridViewAdapter.notifyDataSetChanged();
            } else if (iErrorCode == 50991021) {
                LogEx.w("CommonListDataLoader", "load list is null,iErrorCode: " + iErrorCode);
            } else {
                LogEx.w("CommonListDataLoader", "onFirstPageDataReady,load list failed!iErrorCode: " + iErrorCode);
            }

        }

        @Override
        public void resetView(CommonViewHolder commonHolder) {
            // The cast assumes holders come from GridViewAdapter.getView. The cell is reset to the
            // default poster scaled to miImgWidth×miImgHeight with blank text, and a failure
            // loading the default image is only printed.
            GridViewAdapter.ViewHolder viewHolder = (GridViewAdapter.ViewHolder)commonHolder;
            viewHolder.mPosterImageView.setTag("");
            try {
                viewHolder.mPosterImageView.setImageBitmap(BitmapUtil.scaleBitmap(miImgWidth, miImgHeight,
                    BitmapUtil.readBitMap(getActivity(),
                    com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.mPosterTextView.setText("");
            viewHolder.mPosterTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        
        @Override
        public void showView(CommonViewHolder viewHolder, Map<String, Object> mapResult) {
            if(null == mapResult) {
                LogEx.w("CommonListDataLoader", "showView,listview mapResult is null");
                return;
            }
            
            if(null == viewHolder) {
                LogEx.w("CommonListDataLoader", "showView,listview viewHolder is null");
                return;
            }

            GridViewAdapter.ViewHolder tempViewHolder = null;
            try {
                tempViewHolder = (GridViewAdapter.ViewHolder)viewHolder;
            } catch (Exception ex) {
                LogEx.w("CommonListDataLoader", "showView,listview viewHolder transform failed.");
                return;
            }

            // 设置产品名称
            String strProductName = StringUtil.getStringFromObject(mapResult.get("productname"));
            // An empty name becomes a single space, which keeps the text row from collapsing.
            if (null == strProductName || StringUtil.isEmptyString(strProductName)) {
                tempViewHolder.mPosterTextView.setText(" ");
            } else {
                tempViewHolder.mPosterTextView.setText(strProductName);
            }

            // 设置文字左右居中，中间跟随滚动显示
            Paint paint = tempViewHolder.mPosterTextView.getPaint();
            // Half the text width is compared with the poster's layout width. At a 171 px poster,
            // 300 px of text gives 150 and stays centered, while 400 px gives 200 and is
            // left-aligned with a 30 px fading edge.
            float fTextLen = paint.measureText(String.valueOf(tempViewHolder.mPosterTextView.getText())) / 2;
            float fImageViewWidth = tempViewHolder.mPosterImageView.getLayoutParams().width;
            if (fTextLen <= fImageViewWidth) {
                tempViewHolder.mPosterTextView.setHorizontalFadingEdgeEnabled(false);
                tempViewHolder.mPosterTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tempViewHolder.mPosterTextView.setHorizontalFadingEdgeEnabled(true);
                tempViewHolder.mPosterTextView.setFadingEdgeLength(30);
                tempViewHolder.mPosterTextView.setGravity(Gravity.LEFT);
            }

            String strPosterURL = StringUtil.getStringFromObject(mapResult.get("posterfilelist"));
            // An empty poster path makes no image request, so the cell keeps whatever image it
            // already shows.
            if (!StringUtil.isEmptyString(strPosterURL)) {
                ImageDisplayMgr.getInstance().showImageView(strPosterURL, tempViewHolder.mPosterImageView, miImgWidth,
                        miImgHeight, 0);
                LogEx.d("CommonListDataLoader", "new strPosterURL :" + strPosterURL);
            } else {
                LogEx.w("CommonListDataLoader", "get strPosterURL is null");
            }
        }
    }

    /**
     * Grid adapter that delegates count and cell contents to mloaderMoviesBundles and only
     * inflates cells and caches their views.
     */
    class GridViewAdapter extends CommonListAdapter {
        private class ViewHolder extends CommonViewHolder {
            private TextView mPosterTextView; // 标题
            private ImageView mPosterImageView; // 海报
        }

        public GridViewAdapter(Context context) {
            super(context);
            LogEx.d(LOG_TAG, "create grid view adapter");
            int iDisplayWidth = DisplayManager.getDisplayWidth();
            // Integer math truncates, and the height is derived from the truncated width: 171*4/3
            // = 228.
            miImgWidth = (iDisplayWidth * INT_SEARCH_IMAGE_WIDTH) / INT_DEFAULT_SCREEN_WIDTH;
            miImgHeight = (miImgWidth * 4) / 3;
        }

        @Override
        public int getCount() {
            // The grid size follows the number of records the loader holds, which is 0 until the
            // first page arrives.
            return mloaderMoviesBundles.getCount();
        }

        /**
         * 创建适配器View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogEx.d(LOG_TAG, "VODGridViewAdapter start, position = " + position);

            ViewHolder viewHolder = null;
            if (null == convertView) {
                // With no activity there is nothing to inflate from, and null is returned in place
                // of a view.
                if (null == getActivity()) {
                    return null;
                }

                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.vod_movies_bundles_poster_detail, null);

                DisplayManager.scaleView(convertView.findViewById(R.id.vod_movies_bundle_layout_posterbg));

                // 创建viewholder，统一管理，提高效率
                viewHolder = new ViewHolder();
                viewHolder.mPosterTextView = (TextView) convertView.findViewById(R.id.vod_bundles_poster_text_detail);
                DisplayManager.scaleView(viewHolder.mPosterTextView);
                viewHolder.mPosterImageView = (ImageView) convertView.findViewById(R.id.vod_bundles_image_poster_detail);
                DisplayManager.scaleView(viewHolder.mPosterImageView);
                viewHolder.mPosterImageView.setAdjustViewBounds(true);
                // FIT_XY stretches each poster to the fixed width and height, ignoring its aspect
                // ratio.
                viewHolder.mPosterImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // The holder is stored on the view, so recycled convertViews skip findViewById and
                // scaling.
                convertView.setTag(viewHolder);
            } else {
                LogEx.d(LOG_TAG, "viewTarget is not null.");
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // 获取item的显示数据
            mloaderMoviesBundles.getData(position, viewHolder);

            return convertView;
        }
    }
}
