/*
 * Shows the titles packaged in one movie bundle product as a poster grid, with an order bar for
 * buying the whole bundle. The product code, price, rental unit and term, name, order state and
 * position must be set through the setters before onCreateView, because init reads them when the
 * view is built. The nested loader requests the bundle's contents, rewrites each poster path and
 * appends name, code and type to three parallel lists that onItemClick later reads. The nested
 * adapter asks the loader for its count and item views. OrderWindow drives purchase and reports
 * back through receiveOrderRsp, which hides the order bar on success.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.androidsdk.operation.common.ErrCode;
import com.talletia.iptvclient.android.androidsdk.ui.BitmapUtil;
import com.talletia.iptvclient.android.androidsdk.ui.CommonListAdapter;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.ui.ShowMsg;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonListDataLoader;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;
import com.talletia.iptvclient.android.baseclient.common.OrderWindow;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.iptvclient.activity.MainFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieBundlesDetailFragment extends BaseFragment implements OrderWindow.OnOrderCallBack,
        AdapterView.OnItemClickListener
{
    /**
     * Tag for this class's own log lines; the loader logs under a separate tag.
     */
    private static final String LOG_TAG = "MovieBundlesDetailFragment";
    /**
     * Reference screen width that poster sizes are scaled from, paired with the poster width
     * below.
     */
    private static final int INT_DEFAULT_SCREEN_WIDTH = 480;
    private static final int INT_SEARCH_IMAGE_WIDTH = 114;
    
    private View mViewMain = null;
    private LinearLayout mBuyLinearLayout = null;
    private RelativeLayout mRelativeLayout = null;
    private GridView mGridViewPoster = null;
    
    /**
     * Order button in the bottom bar; its click opens the bundle order dialog.
     */
    private ImageView mimgOrderButton = null;
    private TextView mtxtViewOrderButton = null;
    
    private VodDetailFragment mVodDetailFragment = null;
    
    /**
     * Time of the last accepted click, shared by the order button and the grid, so a tap on either
     * blocks the other for 500 ms.
     */
    private long mlLastClickTime = 0;
    private GridViewDetailAdapter mGridViewDetailAdapter;
    private MoviesBundlesListLoader mMoviesBundlesListLoader;
    
    /**
     * Parallel lists filled in loader order, so one index refers to the same title in all three;
     * onItemClick looks them up by grid position.
     */
    private List<String> mlistProgramName = null;
    private List<String> mlistProgramType = null;
    private List<String> mlistContentCode = null;
    
    private String mstrContentCode;
    private String mstrContentType;
    
    /**
     * Rental term and unit, price and name of the bundle, copied into the order dialog parameters
     * as rentalterm, rentalunit, fee and productname.
     */
    private String mstrProductCycparam;
    private String mstrProductCycunit;
    /**
     * Order state as a string: "0" shows the order bar, "1" hides it, and receiveOrderRsp sets it
     * to "1" after a successful order.
     */
    private String mstrProductOrderState;
    private String mstrGetProductCode;
    private String mstrGetProductType;
    
    private String mstrProductPrice;
    
    private String mstrProductName;
    
    private String mstrProgramName;
    /**
     * Caller-supplied index of this bundle, passed back to MovieBundlesFragment when the order
     * state changes; onItemClick's parameter of the same name shadows it.
     */
    private int position;
    
    /**
     * Poster size in pixels, computed in the adapter constructor and used both for loading posters
     * and for scaling the default image.
     */
    private int miImgWidth;
    private int miImgHeight;
    
    private OrderWindow mOrderWindow;
    /**
     * Holder from the most recent getView call, kept as a field and overwritten on every call.
     */
    private GridViewDetailAdapter.ViewHolder mviewHolder;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // init and bindWidget must run after inflation, since bindWidget looks up views in
        // mViewMain and the visibility check below needs mBuyLinearLayout.
        mViewMain = inflater.inflate(R.layout.vod_movies_bundles_detail, null);
        init();
        bindWidget();
        
        // Only "0" and "1" change the bar; a null or any other state leaves the layout's own
        // visibility in place.
        if (mstrProductOrderState != null) {
            if (mstrProductOrderState.equals("0")) {
                mBuyLinearLayout.setVisibility(View.VISIBLE);
            } else if (mstrProductOrderState.equals("1")) {
                mBuyLinearLayout.setVisibility(View.GONE);
            }
        }
        
        setOnClickListener();
        
        // The adapter is attached before loading starts; onFirstPageDataReady then refreshes it
        // when data has arrived.
        mGridViewPoster.setAdapter(mGridViewDetailAdapter);
        mMoviesBundlesListLoader.prepareFirstPageData();
        
        return mViewMain;
    }
    
    /**
     * Builds the order window, loader and adapter and reads the product fields that the setters
     * filled; the getter calls copy each field onto itself, so values passed in before view
     * creation are kept.
     */
    private void init() {
        
        mOrderWindow = new OrderWindow(getActivity(), this, true);
        mstrGetProductCode = getProductCode();
        mstrProductOrderState = getProductOrderState();
        mstrGetProductType = getProductType();
        mstrProductCycunit = getProductCycunit();
        mstrProductCycparam = getProductRent();
        mstrProductPrice = getProductPrice();
        mstrProductName = getProductName();
        position = getPosition();
        
        LogEx.d(LOG_TAG, "mstrGetProductCode is : " + mstrGetProductCode);
        
        mlistProgramName = new ArrayList<String>();
        mlistProgramType = new ArrayList<String>();
        mlistContentCode = new ArrayList<String>();
        
        mOrderWindow = new OrderWindow(getActivity(), this, true);
        // The loader has to exist before the adapter, because the adapter's getCount asks the
        // loader for its size.
        mMoviesBundlesListLoader = new MoviesBundlesListLoader(
                setSearchProductListFields());
        mGridViewDetailAdapter = new GridViewDetailAdapter(getActivity());
    }
    
    /**
     * Finds the fixed widgets and scales each one through DisplayManager to the current screen.
     */
    private void bindWidget() {
        mRelativeLayout = (RelativeLayout) mViewMain
                .findViewById(R.id.vod_movies_bundles_show_detail_layout);
        DisplayManager.scaleView(mRelativeLayout);
        
        mBuyLinearLayout = (LinearLayout) mViewMain
                .findViewById(R.id.vod_bundles_detail_bottom_icon);
        DisplayManager.scaleView(mBuyLinearLayout);
        DisplayManager.scaleView((LinearLayout) mViewMain
                .findViewById(R.id.buttom_icon_one));
        mimgOrderButton = (ImageView) mViewMain
                .findViewById(R.id.vod_bottom_icon_order);
        DisplayManager.scaleView(mimgOrderButton);
        mtxtViewOrderButton = (TextView) mViewMain
                .findViewById(R.id.vod_bottom_text_preview);
        DisplayManager.scaleView(mtxtViewOrderButton);
        
        mGridViewPoster = (GridView) mViewMain
                .findViewById(R.id.vod_movies_bundles_detail_grid_view);
        DisplayManager.scaleView(mGridViewPoster);
        
    }
    
    /**
     * Wires the order button and grid clicks, each behind the same 500 ms throttle on
     * mlLastClickTime.
     */
    private void setOnClickListener() {
        mimgOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long lCurOperateTime = System.currentTimeMillis();
                // Example: an accepted tap at 1000 ms followed by one at 1400 ms gives 400, which
                // is within 500, so the second is dropped; a tap at 1501 ms gives 501 and goes
                // through. A dropped tap does not move the timestamp.
                if (lCurOperateTime - mlLastClickTime <= 500) {
                    LogEx
                            .w("Search",
                                    "Operate limit,less than 500(ms)!");
                    return;
                }
                mlLastClickTime = lCurOperateTime;
                // A guest session is sent to the activity's login check instead of opening the
                // order dialog.
                if (LoginImplement.mIsGuestLogin) {
                    ((MainFragmentActivity) getActivity()).isUserLogined();
                    LogEx.d(LOG_TAG, "is guest, please onload");
                    return;
                }
                Map<String, Object> m_mapPrevuParams = null;
                m_mapPrevuParams = getPopupMapParams();
                LogEx.d(LOG_TAG, " Order : Send Message Auth the Order!");
                mOrderWindow.showOrderMoviesBundlesDialog(m_mapPrevuParams);
                
            }
        });
        mGridViewPoster.setOnItemClickListener(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public String getProductName() {
        return mstrProductName;
    }
    
    public void setProductName(String productName) {
        mstrProductName = productName;
    }
    
    public String getProductPrice() {
        return mstrProductPrice;
    }
    
    public void setProductPrice(String roductPrice) {
        mstrProductPrice = roductPrice;
    }
    
    public String getProductRent() {
        return mstrProductCycparam;
    }
    
    public void setProductRent(String productRent) {
        mstrProductCycparam = productRent;
    }
    
    public String getProductCycunit() {
        return mstrProductCycunit;
    }
    
    public void setProductCycunit(String productCycunit) {
        mstrProductCycunit = productCycunit;
    }
    
    public String getProductOrderState() {
        return mstrProductOrderState;
    }
    
    public void setProductOrderState(String productOrderState) {
        mstrProductOrderState = productOrderState;
    }
    
    public String getProductCode() {
        return mstrGetProductCode;
    }
    
    public void setProductCode(String productCode) {
        mstrGetProductCode = productCode;
    }
    
    public String getProductType() {
        return mstrGetProductType;
    }
    
    public void setProductType(String productType) {
        mstrGetProductType = productType;
    }
    
    /**
     * Names the response fields the loader should return for each item; onUpdateResult and
     * showView read contentcode, contenttype, contentname and posterfilelist from these.
     */
    private List<String> setSearchProductListFields() {
        List<String> listRspFileds = new ArrayList<String>();
        listRspFileds.add("returncode");
        listRspFileds.add("errormsg");
        listRspFileds.add("totalcount");
        listRspFileds.add("contentcode");
        listRspFileds.add("contenttype");
        listRspFileds.add("contentname");
        listRspFileds.add("posterfilelist");
        return listRspFileds;
    }
    
    /**
     * Builds the order dialog's parameters from the product fields; purchasetype is always "2",
     * and any field never set goes in as null.
     */
    private Map<String, Object> getPopupMapParams() {
        String productcode = mstrGetProductCode;
        LogEx.d(LOG_TAG, "  productcode  " + productcode);
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("productcode", productcode);
        mapParams.put("purchasetype", "2");
        mapParams.put("fee", mstrProductPrice);
        mapParams.put("productname", mstrProductName);
        mapParams.put("rentalunit", mstrProductCycunit);
        mapParams.put("rentalterm", mstrProductCycparam);
        LogEx.d(LOG_TAG, " 1mapParams ---> " + mapParams);
        
        return mapParams;
    }
    
    /**
     * Opens the detail page for the tapped poster, reusing a VodDetailFragment already registered
     * under the tag if one exists.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        long lCurOperateTime = System.currentTimeMillis();
        if (lCurOperateTime - mlLastClickTime <= 500) {
            LogEx.w("Search", "Operate limit,less than 500(ms)!");
            return;
        }
        mlLastClickTime = lCurOperateTime;
        
        String description = "VodDetailFragment";
        
        mVodDetailFragment = (VodDetailFragment) this.getFragmentManager()
                .findFragmentByTag(description);
        if (mVodDetailFragment == null) {
            mVodDetailFragment = new VodDetailFragment();
        }
        // The size checks guard against a tap on a position the lists do not cover yet; in that
        // case the fields keep the values from an earlier tap.
        if (mlistProgramName.size() > position) {
            mstrProgramName = mlistProgramName.get(position);
        }
        
        if (mlistContentCode.size() > position) {
            mstrContentCode = mlistContentCode.get(position);
            mstrContentType = mlistProgramType.get(position);
        }
        
        LogEx.d(LOG_TAG, "mstrProgramName: " + mstrProgramName
                + ", contentcode :" + mstrContentCode);
        
        // Navigation only happens with a content code; an empty code shows a toast instead of
        // opening an empty detail page.
        if (!StringUtil.isEmptyString(mstrContentCode)) {
            mVodDetailFragment.setContentCode(mstrContentCode);
            mVodDetailFragment.setProgramType(mstrContentType);
            mVodDetailFragment.setFragmentTitle(mstrProgramName);
            if (this.getActivity() != null) {
                ((MainFragmentActivity) getActivity()).setDisplayFragment(
                        mVodDetailFragment, description, true);
                LogEx.d(LOG_TAG, "skip to movies detail page");
            }
        } else {
            if (this.getActivity() != null) {
                ShowMsg.showToast(getActivity(), "program has no detail data");
            }
        }
    }
    
    /**
     * Loader for the bundle's contents: it builds the request, rewrites each returned item,
     * records its identifiers and binds items to grid cells.
     */
    class MoviesBundlesListLoader extends CommonListDataLoader {
        public MoviesBundlesListLoader(List<String> listResultFields) {
            super(listResultFields);
        }
        
        /**
         * Always asks for page 1 with 15 items, filtered by this bundle's product code.
         */
        @Override
        public BaseRequest getRequest() {
            BaseRequest req = new BaseRequest();
            req.setMsgCode(5704);
            LogEx.d("CommonListDataLoader",
                    " msgCode = " + req.getMsgCode());
            Map<String, String> mapParams = req.getRequestParamsMap();
            if (mapParams != null) {
                // Cleared first so parameters from an earlier request cannot carry over into this
                // one.
                mapParams.clear();
                mapParams.put("pageno",
                        String.valueOf("1"));
                mapParams.put("numperpage",
                        String.valueOf(15));
                mapParams.put("productcode", mstrGetProductCode);
                LogEx.d("CommonListDataLoader",
                        "commonSearchListLoader getRequest:"
                                + mapParams.toString());
            }
            return req;
        }
        
        /**
         * Handles one item's result map: it rewrites posterfilelist in place to a single path and
         * appends the item's name, code and type to the lists, in the same order for all three.
         */
        @Override
        public void onUpdateResult(Map<String, Object> mapResult) {
            Object objTemp = null;
            String strValue = null;
            if (mapResult != null) {
                String strPosterPath = "../images/poster/";
                LogEx.d("CommonListDataLoader", "strPosterPath=" + strPosterPath);
                objTemp = mapResult.get("posterfilelist");
                String strPosterURLArray = StringUtil.getStringFromObject(objTemp);
                LogEx.d("CommonListDataLoader", "strPosterURLArray=" + strPosterURLArray);
                if (!StringUtil.isEmptyString(strPosterURLArray)) {
                    // The poster list is split on ";"; the entry at index 3 is preferred and index
                    // 0 is the fallback when that is empty. For example, a chosen entry "x.jpg"
                    // becomes "../images/poster/x.jpg".
                    String strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", 3);
                    if (StringUtil.isEmptyString(strPosterURL)) {
                        strPosterURL = StringUtil.getSplitedString(strPosterURLArray, ";", 0);
                    }
                    
                    LogEx.d("CommonListDataLoader", "strPosterURL=" + strPosterURL);
                    if (!StringUtil.isEmptyString(strPosterURL)) {
                        mapResult.put("posterfilelist",
                                StringUtil.getStringNotNull(strPosterPath).concat(strPosterURL));
                    } else {
                        LogEx.w("CommonListDataLoader",
                                "strPosterURL is null");
                        // When neither index yields a name, the field is set to an empty string,
                        // so showView skips loading and the cell keeps the default poster.
                        mapResult.put("posterfilelist", "");
                    }
                }
                objTemp = mapResult.get("contentcode");
                strValue = StringUtil.getStringFromObject(objTemp);
                LogEx.d("CommonListDataLoader", "strContentCode=" + strValue);
                String strContentCode = strValue;
                objTemp = mapResult.get("contentname");
                strValue = StringUtil.getStringFromObject(objTemp);
                LogEx.d("CommonListDataLoader", "strContentName=" + strValue);
                String strContentName = strValue;
                
                objTemp = mapResult.get("contenttype");
                strValue = StringUtil.getStringFromObject(objTemp);
                LogEx.d("CommonListDataLoader", "strContentType=" + strValue);
                String strContentType = strValue;
                // Added even when the values are empty, so the three lists stay the same length
                // and aligned with grid positions.
                mlistProgramName.add(strContentName);
                mlistContentCode.add(strContentCode);
                mlistProgramType.add(strContentType);
            }
        }
        
        /**
         * Code 0 refreshes the grid, 50991021 is only logged, and any other code also hides the
         * order bar.
         */
        @Override
        public void onFirstPageDataReady(int iErrorCode, String strErrorMsg) {
            LogEx.d("CommonListDataLoader",
                    "onFirstPageDataReady,load rec vod list,iErrorCode: "
                            + iErrorCode);
            if (0 == iErrorCode) {
                
                mGridViewDetailAdapter.notifyDataSetChanged();
                
            } else if (50991021 == iErrorCode) {
                LogEx.w("CommonListDataLoader",
                        "load data list is null,iErrorCode: " + iErrorCode);
            } else {
                LogEx.w("CommonListDataLoader",
                        "onFirstPageDataReady,load rec vod list failed!iErrorCode: "
                                + iErrorCode);
                mBuyLinearLayout.setVisibility(View.GONE);
            }
        }
        
        /**
         * Clears a recycled cell: it empties the image tag and caption and sets the default poster
         * scaled to miImgWidth by miImgHeight; a failure while decoding or scaling is only
         * printed.
         */
        @Override
        public void resetView(CommonViewHolder commonHolder) {
            GridViewDetailAdapter.ViewHolder viewHolder = ((GridViewDetailAdapter.ViewHolder) commonHolder);
            viewHolder.mPosterImageView.setTag("");
            try {
                viewHolder.mPosterImageView
                        .setImageBitmap(BitmapUtil.scaleBitmap(miImgWidth,
                                miImgHeight, BitmapUtil.readBitMap(
                                        getActivity(),
                                        com.talletia.iptvclient.android.lkhd.R.drawable.common_default_poster), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.mPosterTextView.setText("");
        }
        
        /**
         * Binds one item to a cell, returning early on a null map, a null holder or a holder of
         * another type.
         */
        @Override
        public void showView(CommonViewHolder viewHolder,
                Map<String, Object> map) {
            if (map == null) {
                LogEx.w("CommonListDataLoader",
                        "showView,listview mapResult is null");
                return;
            }
            if (viewHolder == null) {
                LogEx.w("CommonListDataLoader",
                        "showView,listview viewHolder is null");
                return;
            }
            GridViewDetailAdapter.ViewHolder tempViewHolder = null;
            try {
                tempViewHolder = (GridViewDetailAdapter.ViewHolder) viewHolder;
            } catch (Exception e) {
                LogEx.w("CommonListDataLoader",
                        "showView,listview viewHolder transform failed.");
                return;
            }
            
            Object objTemp = null;
            String strTemp = null;
            objTemp = map.get("contentname");
            strTemp = StringUtil.getStringFromObject(objTemp);
            
            if (strTemp != null && !StringUtil.isEmptyString(strTemp)) {
                
                tempViewHolder.mPosterTextView.setText(strTemp);
            } else {
                
                // A single space is used instead of an empty caption, so the width measurement
                // below measures real text.
                tempViewHolder.mPosterTextView.setText(" ");
            }
            
            Paint paint = tempViewHolder.mPosterTextView.getPaint();
            float fImageViewWidth = tempViewHolder.mPosterImageView
                    .getLayoutParams().width;
            float fTxtvewWidth = paint.measureText(String
                    .valueOf(tempViewHolder.mPosterTextView.getText()));
            
            // Fits the caption to the poster: for example, with a 171 px image, text 150 px wide
            // is centered with no fade, while text 200 px wide is left-aligned with a 30 px fading
            // edge.
            if (fTxtvewWidth <= fImageViewWidth) {
                tempViewHolder.mPosterTextView
                        .setHorizontalFadingEdgeEnabled(false);
                tempViewHolder.mPosterTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tempViewHolder.mPosterTextView
                        .setHorizontalFadingEdgeEnabled(true);
                tempViewHolder.mPosterTextView.setFadingEdgeLength(30);
                tempViewHolder.mPosterTextView.setGravity(Gravity.LEFT);
            }
            objTemp = map.get("posterfilelist");
            strTemp = StringUtil.getStringFromObject(objTemp);
            // Only a non-empty path is handed to ImageDisplayMgr to load at poster size; an empty
            // one leaves whatever image the cell already shows.
            if (!StringUtil.isEmptyString(strTemp)) {
                ImageDisplayMgr.getInstance().showImageView(strTemp,
                        tempViewHolder.mPosterImageView, miImgWidth,
                        miImgHeight, 0);
            } else {
                LogEx.w("CommonListDataLoader", "get strPosterURL is null");
            }
        }
    }
    
    /**
     * Grid adapter that takes its count from the loader and lets the loader fill each recycled
     * cell.
     */
    class GridViewDetailAdapter extends CommonListAdapter {
        public GridViewDetailAdapter(Context context) {
            super(context);
            LogEx.d(LOG_TAG, "create grid view adapter");
            // Scales the 114 px reference poster width by screen width over 480 and keeps a 3:4
            // shape. Example: a 720 px display gives 720 × 114 / 480 = 171 px wide and 171 × 4 / 3
            // = 228 px high, with integer division.
            miImgWidth = DisplayManager.getDisplayWidth() * INT_SEARCH_IMAGE_WIDTH
                    / INT_DEFAULT_SCREEN_WIDTH;
            miImgHeight = miImgWidth * 4 / 3;
        }
        
        @Override
        public int getCount() {
            return mMoviesBundlesListLoader.getCount();
        }
        
        /**
         * Inflates and scales a cell only when there is nothing to recycle; a recycled view brings
         * its holder back through its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            LogEx.d(LOG_TAG, "VODGridViewAdapter start, position = "
                            + position);
            if (convertView == null) {
                // Without an activity there is nothing to inflate from, so a null view is
                // returned.
                if (getActivity() == null) {
                    return view;
                }
                LayoutInflater layoutInflater = LayoutInflater
                        .from(getActivity());
                convertView = layoutInflater.inflate(
                        R.layout.vod_movies_bundles_detail_poster_detail, null);
                
                DisplayManager.scaleView(convertView
                        .findViewById(R.id.vod_movies_bundle_detail_layout_posterbg));
                
                mviewHolder = new ViewHolder();
                
                mviewHolder.mPosterTextView = (TextView) convertView
                        .findViewById(R.id.vod_movies_bundles_detail_text);
                DisplayManager.scaleView(mviewHolder.mPosterTextView);
                
                mviewHolder.mPosterImageView = (ImageView) convertView
                        .findViewById(R.id.vod_movies_bundles_detail_image_poster);
                DisplayManager.scaleView(mviewHolder.mPosterImageView);
                mviewHolder.mPosterImageView.setAdjustViewBounds(true);
                // FIT_XY stretches every poster to the fixed miImgWidth by miImgHeight box, so
                // cells line up whatever the source aspect ratio.
                mviewHolder.mPosterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                convertView.setTag(mviewHolder);
            } else {
                LogEx.d(LOG_TAG, "viewTarget is not null.");
                mviewHolder = (ViewHolder) convertView.getTag();
            }
            // The loader fills the holder for this position; the cell itself holds no data.
            mMoviesBundlesListLoader.getData(position, mviewHolder);
            LogEx.d(LOG_TAG, "show view position: " + position);
            return convertView;
        }
        
        /**
         * Holds a cell's poster and caption views so recycled cells skip findViewById.
         */
        private class ViewHolder extends CommonViewHolder {
            private ImageView mPosterImageView;
            private TextView mPosterTextView;
        }
    }
    
    /**
     * OrderWindow reports the order result here. Code 0 and 70116614 are treated as bought: the
     * bar is hidden, the state becomes "1", and MovieBundlesFragment is given this position and
     * the new state. Codes 70116606 and 70116639 show the bar again.
     */
    @Override
    public void receiveOrderRsp(BaseResponse rsp, boolean bIsAuthSuccess, boolean bIsOrderNext, Map<String, Object> mapParams) {
        int iResultCode = rsp.getResultCode();
        LogEx.i(LOG_TAG, "receiveOrderRsp iResultCode=" + iResultCode);
        if (0 == iResultCode
                || 70116614 == iResultCode)
        {
            mBuyLinearLayout.setVisibility(View.GONE);
            setProductOrderState("1");
            MovieBundlesFragment.getNewOrderState(position, "1");
            
        } else if (70116606 == iResultCode || 70116639 == iResultCode) {
            
            try {
                getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBuyLinearLayout.setVisibility(View.VISIBLE);
            
        } else if (!ErrCode.isNetWorkErrorCode(iResultCode)) {
            try {
                getActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * Auth failures, cancels and fee updates from OrderWindow are ignored here, so none of them
     * changes this screen.
     */
    @Override
    public void receiveAuthFailRsp(BaseResponse rsp, boolean bIsOrderNext,
            Map<String, Object> mapParams) {
        
    }
    
    @Override
    public void receiveOrderCancelRsp(boolean m_bIsAuthForSecond,
            Map<String, Object> m_mapPrevuParams) {
        
    }
    
    @Override
    public void sendAuthRspToUI(int errorcode, String fee) {
        
    }
    
}
