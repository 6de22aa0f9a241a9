/*
 * Shows a popup, at most once a day per user, that lists the user's SVOD products which will soon
 * expire, with each row's name, price, end date and a renew button. The constructor inflates the
 * popup view, wraps it in a dialog, creates the loader and binds the list adapter to it, in that
 * order, since the dialog needs the inflated view and the adapter reads the loader.
 * getSVODExpiringProductList checks and records today's date under a per-user key, then asks the
 * loader for products expiring within the configured number of days. When the loader reports a
 * non-empty first page, the dialog gets its title and is shown; a completed renewal reloads the
 * list, and an empty reload closes the dialog.
 */
package com.talletia.iptvclient.android.baseclient.operation.userinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.common.TimeUtil;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.ConfigInfoSaveUtil;
import com.talletia.iptvclient.android.baseclient.bean.order.OrderTerminalInfo;
import com.talletia.iptvclient.android.baseclient.common.CommonMethodUtil;
import com.talletia.iptvclient.android.baseclient.common.LoadWeb;
import com.talletia.iptvclient.android.baseclient.consttype.ProductType;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.myaccount.OutdayProductListLoader;
import com.talletia.iptvclient.android.baseclient.operation.order.OrderWebWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class SVODExpiringReminder {

    private static final String LOG_TAG = "SVODExpiringReminder";

    private Dialog mLoginDlg = null;
    private Context mContext = null;
    private Activity mActivity = null;

    private View m_viewPopWindow;
    private ListView mlvewProductList ;
    private TextView mTitle;
    private SVODExpiringProductListAdapter mSVODExpiringProductListAdapter;
    private OrderWebWindow orderWindow;
    private OutdayProductListLoader mExpiringProductLoader ;

    public static final String SAVE_KEY = "SVODRemindeDate";

    /**
     * Price format passed to CommonMethodUtil.getDollorPrice: the fee-name resource, a space, then
     * the configured point-reserved setting; the literal "Rs 0" is used only when no activity is
     * given.
     */
    private String mStrFormat = "";
    public SVODExpiringReminder(Activity cnt)
    {
        mActivity = cnt;
        mContext = cnt;

        if(mActivity != null)
        {
            mStrFormat = mActivity.getResources().getString(R.string.my_account_fee_name) +" "+ClientSwithConfig.getPriceShowPointReserved();
        }else{
            mStrFormat = "Rs 0";
        }
        bindWidget();
        createLoginPopup();
        // This loader subclass fills the rows and decides whether the popup appears; it reads
        // mStrFormat and mContext, so it is created after both are set.
        mExpiringProductLoader = new OutdayProductListLoader()
        {
            @Override
            public void showView(CommonViewHolder viewHolder,
                                 Map<String, Object> mapData) {
                SVODExpiringHolder iViewHolder = (SVODExpiringHolder) viewHolder;
                String strName = (String) mapData.get("productname");
                if(!StringUtil.isEmptyString(strName))
                {
                    iViewHolder.ProductName.setText(strName);
                }
                // The raw fee is formatted with mStrFormat and then prefixed with the price label
                // resource.
                String strPrice = (String) mapData.get("fee");
                strPrice = CommonMethodUtil.getDollorPrice(strPrice, mStrFormat);
                strPrice = mContext.getResources().getString(R.string.svod_expiring_reminder_price) +strPrice;
                iViewHolder.ProductPrice.setText(strPrice);
                // The end time arrives as "yyyy.MM.dd HH:mm:ss" and is shown as dd/MM/yyyy after
                // the time label; an empty or unparsable value shows the label alone.
                String strTime = (String) mapData.get("endtime");
                strTime = getUtilTime(strTime);
                strTime = mContext.getResources().getString(R.string.svod_expiring_reminder_time) +strTime;
                iViewHolder.ProductTime.setText(strTime);

            }

            @Override
            public void resetView(CommonViewHolder viewHolder) {
                SVODExpiringHolder iViewHolder = (SVODExpiringHolder) viewHolder;
                iViewHolder.ProductName.setText("");
                iViewHolder.ProductPrice.setText("");
                iViewHolder.ProductTime.setText("");
            }


            @Override
            public void onFirstPageDataReady(int iErrCode, String strErrMsg) {
                LogEx.d(LOG_TAG, iErrCode + " , " + strErrMsg + ", count=" + getCount());
                // The dialog is shown only on success with at least one product; showDialog runs
                // first so the title uses the loaded count, then the list is refreshed.
                if (iErrCode == 0 && getCount() > 0 ) {
                    showDialog();
                    mSVODExpiringProductListAdapter.notifyDataSetChanged();
                } else {
                    // An empty result while the dialog is already up closes it, as after a renewal
                    // removes the last expiring product; a failed load that leaves rows keeps the
                    // dialog open.
                    if(getCount() == 0 && mLoginDlg.isShowing())
                    {
                        mLoginDlg.dismiss();
                    }

                    LogEx.d(LOG_TAG, iErrCode + " , " + strErrMsg);
                }
            }};

        initAdapter();

        LogEx.d(LOG_TAG, " svod expiring reminder init");
    }

    /**
     * Returns true when today's date, as dd/MM/yyyy, is already stored under SAVE_KEY plus the
     * user name; otherwise it stores today's date and returns false. So the first call on a given
     * day for a user returns false and every later call that day returns true, whether or not the
     * list was then loaded or shown.
     */
    private boolean isReminded()
    {
        String strKey = SAVE_KEY+ LoginImplement.getUserName();
        String strSaveTime =ConfigInfoSaveUtil.readConfigInfo(mContext, strKey, "");
        String strTime  = TimeUtil.format(TimeUtil.getSysTime(), "dd/MM/yyyy");
        boolean isReminded = true;
        LogEx.d(LOG_TAG,"strKey = " + strKey + ",strSaveTime = " + strSaveTime +", strTime = " + strTime);
        if(StringUtil.isEmptyString(strSaveTime) || ! strSaveTime.equals(strTime))
        {
            isReminded = false;
            ConfigInfoSaveUtil.writeConfigInfo(mContext, strKey, strTime);
        }
        return isReminded;
    }


    /**
     * Loads nothing when the user was already reminded today; otherwise sets action "1", the SVOD
     * product type and the configured reminder days on the loader and starts the full load, whose
     * result arrives in onFirstPageDataReady.
     */
    public void getSVODExpiringProductList(){
        if(isReminded())
        {
            LogEx.d(LOG_TAG, "already reminded.");
        }else{
            mExpiringProductLoader.setAction("1");
            mExpiringProductLoader.setProducttype(ProductType.PRODUCT_TYPE_SVOD);
            mExpiringProductLoader.setOutDays(ClientSwithConfig.getSVODExpiringReminderDays());
            mExpiringProductLoader.prepareAllData();
        }
    }

    /**
     * Builds the dialog once and reuses it; this must run after bindWidget, because the window's
     * content is m_viewPopWindow.
     */
    private void createLoginPopup() {

        LogEx.d("Login", "createLoginPopup start!");

        if (mLoginDlg == null) {
            LogEx.d("Login", "mLoginDlg = null");
            mLoginDlg = new Dialog(mContext);
        }

        mLoginDlg.setCanceledOnTouchOutside(true);

        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Consumes the first back-key event, so back does not close the popup; repeated
                // back events and other keys pass through, and a touch outside still cancels it.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };
        mLoginDlg.setOnKeyListener(onKeyListener);

        Window window = mLoginDlg.getWindow();
        // A fully transparent background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0X00000000));
        window.setContentView(m_viewPopWindow);

    }

    public void showDialog() {
        this.setTitle();
        mLoginDlg.show();
    }

    public void closeDialog() {
        if (mLoginDlg != null && mLoginDlg.isShowing()) {
            LogEx.d("Login", "mLoginDlg dismiss!");
            mLoginDlg.dismiss();
        }
    }

    public Boolean isShowing()
    {
        return mLoginDlg != null?mLoginDlg.isShowing():false;
    }

    /**
     * The title has two parts. The package text is singular when the loader holds zero or one
     * product and plural otherwise. The day text is singular for "0" or "1" days and plural for
     * any other value, and is formatted with the day count. For example, three products and days
     * "7" give the plural package text, a space, then the plural day text formatted with "7". An
     * empty days setting leaves the day part empty.
     */
    private void setTitle() {
        int iPackageCount = mExpiringProductLoader.getCount();
        String strTitlePagcke ;
        if (iPackageCount <= 1) {
            strTitlePagcke = mContext.getResources().getString(R.string.svod_expiring_reminder_title_package);
        } else {
            strTitlePagcke = mContext.getResources().getString(R.string.svod_expiring_reminder_title_packages);
        }

        String stDays = ClientSwithConfig.getSVODExpiringReminderDays();
        String strTitleDay ="";
        if(!StringUtil.isEmptyString(stDays))
        {
            if(stDays.equals("0") || stDays.equals("1")) {
                strTitleDay = mContext.getResources().getString(R.string.svod_expiring_reminder_title_day);
            }else{
                strTitleDay = mContext.getResources().getString(R.string.svod_expiring_reminder_title_days);
            }
        }
        String strTitle = strTitlePagcke + " "+ String.format(strTitleDay, stDays);
        LogEx.d("Login", "strTitle = " + strTitle +", stDays="+stDays);
        mTitle.setText(strTitle);
    }

    /**
     * Inflates the popup layout and scales the root, the dialog frame, the list and the title
     * through DisplayManager; initAdapter and setTitle use mlvewProductList and mTitle, so this
     * runs first in the constructor.
     */
    private void bindWidget() {

        m_viewPopWindow = LayoutInflater.from(mContext).inflate(R.layout.svod_expiring_reminder_main, null);
        DisplayManager.scaleView(m_viewPopWindow);

        View vWnd = m_viewPopWindow.findViewById(R.id.svod_expiring_reminder_dialog);
        DisplayManager.scaleView(vWnd);
        mlvewProductList = (ListView) m_viewPopWindow.findViewById(R.id.svod_expiring_reminder_list);
        DisplayManager.scaleView(mlvewProductList);
        mTitle = (TextView) m_viewPopWindow.findViewById(R.id.svod_expiring_reminder_title);
        DisplayManager.scaleView(mTitle);
    }

    private void initAdapter() {
        mSVODExpiringProductListAdapter = new SVODExpiringProductListAdapter(mContext);
        mlvewProductList.setAdapter(mSVODExpiringProductListAdapter);
    }

    /**
     * Clears the title and the loader's data, refreshes the list so it shows no rows, then reloads
     * all data; the reload's onFirstPageDataReady shows the dialog again, or closes it when
     * nothing remains.
     */
    private void resetDate()
    {
        mTitle.setText("");
        mExpiringProductLoader.clear();
        mSVODExpiringProductListAdapter.notifyDataSetChanged();
        mExpiringProductLoader.prepareAllData();
    }

    /**
     * Adapter with no data of its own: the count and the items come straight from
     * mExpiringProductLoader, and item ids are the row positions.
     */
    public class SVODExpiringProductListAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        public SVODExpiringProductListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return mExpiringProductLoader.getCount();
        }

        @Override
        public Object getItem(int pos) {
            return mExpiringProductLoader.getData(pos,null);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            // The position is copied into a final local so the click handler below can read it.
            final int fpos = pos;
            SVODExpiringHolder viewHolder = null;
            // Row views are recycled: a new view is inflated, and its widgets are scaled and
            // stored in a holder tag, only once; later calls reuse that holder.
            if (view == null) {
                viewHolder = new SVODExpiringHolder();

                view = inflater.inflate(R.layout.svod_expiring_list_item, null);
                viewHolder.ProductName = (TextView) view.findViewById(R.id.svod_expiring_product_name);
                DisplayManager.scaleView(viewHolder.ProductName);
                viewHolder.ProductPrice = (TextView) view.findViewById(R.id.svod_expiring_product_price);
                DisplayManager.scaleView(viewHolder.ProductPrice);
                viewHolder.ProductTime = (TextView) view.findViewById(R.id.svod_expiring_product_time);
                DisplayManager.scaleView(viewHolder.ProductTime);
                viewHolder.RenewBtn = (Button) view.findViewById(R.id.svod_expiring_renew_btn);
                DisplayManager.scaleView(viewHolder.RenewBtn);

                view.setTag(viewHolder);
            } else {
                viewHolder = (SVODExpiringHolder) view.getTag();
            }

            // The listener is replaced on every call, whether the row is new or recycled, so a
            // button always renews the product now at this row's position rather than the one the
            // row showed first.
            viewHolder.RenewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Data is fetched again at click time; if the position no longer has data,
                    // nothing happens.
                    Map<String, Object> mapData = mExpiringProductLoader.getData(fpos,null);
                    if(mapData != null) {
                        OrderTerminalInfo orderinfo = new OrderTerminalInfo();
                        orderinfo.setProductCode((String) mapData.get("productcode"));
                        orderinfo.setContentCode((String) mapData.get("contentcode"));
                        orderinfo.setColumnCode((String) mapData.get("columncode"));
                        orderinfo.setContentType((String) mapData.get("contenttype"));
                        orderinfo.setFee((String) mapData.get("fee"));
                        // Purchase type "0" is sent, and the product's end time, converted by
                        // tranceTime, becomes the order's start time.
                        orderinfo.setPurchaseType("0");
                        String strTime = (String) mapData.get("endtime");
                        strTime = tranceTime(strTime);
                        orderinfo.setStartTime(strTime);
                        orderWindow = new OrderWebWindow(mActivity,orderinfo, new LoadWeb.WebResultBackImpListener() {
                            @Override
                            public void OnSignupResultBack(String username, String passwd) {
                            }

                            @Override
                            public void OnResultBack() {
                                orderWindow.closeDialog();
                                resetDate();
                            }
                            @Override
                            public void OnCancel() {
                                orderWindow.closeDialog();
                            }
                        });
                        orderWindow.showDialog();
                    }
                }
            });

            // The loader receives this row's holder along with the position; the showView override
            // above is what writes an SVODExpiringHolder's text fields.
            mExpiringProductLoader.getData(pos, viewHolder);
            return view;
        }
    }

    /**
     * Converts an end time from "yyyy.MM.dd HH:mm:ss" to the compact "yyyyMMddHHmmss" form used
     * for the order start time, dropping the separators; an empty input or a parse failure returns
     * an empty string.
     */
    private String tranceTime(String strEndTime)
    {
        String strOrderUtilTime = "";
        if(StringUtil.isEmptyString(strEndTime))
        {
            LogEx.d(LOG_TAG," strEndTime is null.");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            try {
                strOrderUtilTime = TimeUtil.format(sdf.parse(strEndTime), "yyyyMMddHHmmss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LogEx.d(LOG_TAG," strEndTime = "+strEndTime+" strOrderUtilTime = "+strOrderUtilTime);
        }
        return strOrderUtilTime;
    }

    /**
     * Parses the same way as tranceTime but returns only the day, as dd/MM/yyyy, for display; an
     * empty or unparsable input gives an empty string.
     */
    private String getUtilTime(String strEndTime)
    {
        String strOrderUtilTime = "";
        if(StringUtil.isEmptyString(strEndTime))
        {
            LogEx.d(LOG_TAG," strEndTime is null.");
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            try {
                Date date = sdf.parse(strEndTime);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                strOrderUtilTime = TimeUtil.format( calendar.getTime(), "dd/MM/yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LogEx.d(LOG_TAG," strEndTime = "+strEndTime+" strOrderUtilTime = "+strOrderUtilTime);
        }
        return strOrderUtilTime;
    }

    /**
     * Row widgets cached in each list item's tag; showView and resetView cast the loader's holder
     * to this type.
     */
    public class SVODExpiringHolder extends CommonViewHolder {
        TextView ProductName;
        TextView ProductPrice;
        TextView ProductTime;
        Button RenewBtn;
    }
}
