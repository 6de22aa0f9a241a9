/*
 * Runs an eight-page swipe guide with a row of dot indicators, picking phone or pad layouts for
 * the first three pages. The static showGuidePage is the entry point: it runs at most once per
 * process and starts the activity only when the stored SHOW_NEXT_TIME_FLAG is not "1". onCreate
 * prebuilds every page view and every dot, and GuidePageAdapter serves those same instances to the
 * ViewPager. Listeners are bound as each page is instantiated. Skip or close buttons finish the
 * activity, and page eight's option toggles the stored flag between "1" and "0".
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.ConfigInfoSaveUtil;
import com.talletia.iptvclient.android.baseclient.fragments.MainFragmentBaseActivity;

import java.util.ArrayList;

/**
 * On show guide page.
 */
public class GuideActivity extends Activity {

    /**
     * Key under which ConfigInfoSaveUtil keeps the guide setting; the value "1" makes
     * showGuidePage skip the guide, and any other value lets it start.
     */
    public static final String SHOW_NEXT_TIME_FLAG = "NotShowNextTime";
    private static final String SHOW_NEXT_TIME_FLAG_DEFAULT = "1";
    private static final String LOG_TAG = GuideActivity.class.getSimpleName();
    /**
     * Static, so it is shared by the whole process and is never reset here; after the first call,
     * showGuidePage returns early.
     */
    private static boolean isShowed = false;
    /**
     * Mirrors the stored flag while the guide is open; the page-eight option flips it between "1"
     * and "0".
     */
    private String mNotShowNextTime = SHOW_NEXT_TIME_FLAG_DEFAULT;
    private ViewGroup viewPics;
    private ViewPager viewPager;
    private ViewGroup viewPoints;
    private ArrayList<View> pageViews;
    private ImageView imageView;
    /**
     * One dot per page, indexed by pager position; onPageSelected indexes it directly, so it must
     * stay as long as pageViews.
     */
    private ImageView[] imageViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading with default "1" and writing it back means a first run stores "1". A later
        // showGuidePage, whose own default is "0", then finds "1" and skips the guide unless the
        // user switched the option to "0".
        mNotShowNextTime = ConfigInfoSaveUtil.readConfigInfo(this, SHOW_NEXT_TIME_FLAG, SHOW_NEXT_TIME_FLAG_DEFAULT);
        ConfigInfoSaveUtil.writeConfigInfo(this, SHOW_NEXT_TIME_FLAG, mNotShowNextTime);
        LayoutInflater inflater=getLayoutInflater();
        pageViews = new ArrayList<View>();

        View viewPage1, viewPage2, viewPage3, viewPage4, viewPage5, viewPage6, viewPage7, viewPage8;
        // Only pages one to three have pad-specific layouts; pages four to eight share one layout
        // in both modes. The add order fixes each page's pager position.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            viewPage1 = inflater.inflate(R.layout.guide_activity_page1, null);
            viewPage2 = inflater.inflate(R.layout.guide_activity_page2, null);
            viewPage3 = inflater.inflate(R.layout.guide_activity_page3, null);
            viewPage4 = inflater.inflate(R.layout.guide_activity_page4, null);
            viewPage5 = inflater.inflate(R.layout.guide_activity_page5, null);
            viewPage6 = inflater.inflate(R.layout.guide_activity_page6, null);
            viewPage7 = inflater.inflate(R.layout.guide_activity_page7, null);
            viewPage8 = inflater.inflate(R.layout.guide_activity_page8, null);

            pageViews.add(viewPage1);
        }
        else {
            viewPage1 = inflater.inflate(R.layout.guide_activity_page1_pad, null);
            viewPage2 = inflater.inflate(R.layout.guide_activity_page2_pad, null);
            viewPage3 = inflater.inflate(R.layout.guide_activity_page3_pad, null);
            viewPage4 = inflater.inflate(R.layout.guide_activity_page4, null);
            viewPage5 = inflater.inflate(R.layout.guide_activity_page5, null);
            viewPage6 = inflater.inflate(R.layout.guide_activity_page6, null);
            viewPage7 = inflater.inflate(R.layout.guide_activity_page7, null);
            viewPage8 = inflater.inflate(R.layout.guide_activity_page8, null);

            pageViews.add(viewPage1);
        }
        pageViews.add(viewPage2);
        pageViews.add(viewPage3);
        pageViews.add(viewPage4);
        pageViews.add(viewPage5);
        pageViews.add(viewPage6);
        pageViews.add(viewPage7);
        pageViews.add(viewPage8);

        // These ids are looked up again in instantiateItem to attach listeners, so each page
        // layout must contain its button.
        DisplayManager.scaleView(viewPage1.findViewById(R.id.guide_page1_skip_btn));
        DisplayManager.scaleView(viewPage2.findViewById(R.id.guide_page2_skip_btn));
        DisplayManager.scaleView(viewPage3.findViewById(R.id.guide_page3_skip_btn));
        DisplayManager.scaleView(viewPage4.findViewById(R.id.guide_page4_skip_btn));
        DisplayManager.scaleView(viewPage5.findViewById(R.id.guide_page5_skip_btn));
        DisplayManager.scaleView(viewPage6.findViewById(R.id.guide_page6_skip_btn));
        DisplayManager.scaleView(viewPage7.findViewById(R.id.guide_page7_skip_btn));

        DisplayManager.scaleView(viewPage8.findViewById(R.id.guide_activity_page8_close));
        DisplayManager.scaleView(viewPage8.findViewById(R.id.guide_activity_page8_isshow_btn));
        DisplayManager.scaleView(viewPage8.findViewById(R.id.guide_activity_page8_llayout));
        DisplayManager.scaleView(viewPage8.findViewById(R.id.guide_activity_page8_isshow_llyout));
        DisplayManager.scaleView(viewPage8.findViewById(R.id.guide_activity_page8_isshow_txt));
        // The starting image follows the stored flag: "1" shows the selected image and anything
        // else shows the normal one, matching how the click listener toggles it.
        ImageView isShow = (ImageView) viewPage8.findViewById(R.id.guide_activity_page8_isshow_btn);
        isShow.setImageResource(mNotShowNextTime.equals(SHOW_NEXT_TIME_FLAG_DEFAULT)
                ? R.drawable.guide_show_next_time_selected : R.drawable.guide_show_next_time_normal);

        imageViews = new ImageView[pageViews.size()];
        // The main layout holds both the pager and the dot container; dots are added before the
        // content view is set.
        viewPics = (ViewGroup) inflater.inflate(R.layout.guide_activity_main, null);
        viewPager = (ViewPager) viewPics.findViewById(R.id.guide_activity_view_pages);
        viewPoints = (ViewGroup) viewPics.findViewById(R.id.guide_activity_view_groups);
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            // Dots are given fixed 34x14 raw pixel size with 10 px padding on left and right;
            // unlike the buttons, they are not passed through DisplayManager.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(34, 14));
            imageView.setPadding(10, 0, 10, 0);
            imageViews[i] = imageView;
            // Dot zero starts selected because the pager opens at position zero, and
            // onPageSelected fires only when the page changes.
            if (i == 0) {
                imageViews[i].setImageResource(R.drawable.guide_point_selected);
            } else {
                imageViews[i].setImageResource(R.drawable.guide_point_normal);
            }

            viewPoints.addView(imageViews[i]);
        }
        setContentView(viewPics);
        viewPager.setAdapter(new GuidePageAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * Shared by every page. All skip buttons and the page-eight close button just finish the
     * activity. The option row toggles the setting.
     */
    private View.OnClickListener Button_OnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            LogEx.d(LOG_TAG, "onClick v.getId()= " + v.getId());
            switch (v.getId()) {
                case R.id.guide_page1_skip_btn:
                case R.id.guide_page2_skip_btn:
                case R.id.guide_page3_skip_btn:
                case R.id.guide_page4_skip_btn:
                case R.id.guide_page5_skip_btn:
                case R.id.guide_page6_skip_btn:
                case R.id.guide_page7_skip_btn:
                case R.id.guide_activity_page8_close:
                    LogEx.d(LOG_TAG, "guide finish," + mNotShowNextTime);
                    finish();
                    break;
                case R.id.guide_activity_page8_isshow_llyout:
                    // v is the clicked row, so the search runs only within its subtree, where the
                    // option image lives.
                    ImageView btn = (ImageView) v.findViewById(R.id.guide_activity_page8_isshow_btn);
                    if (mNotShowNextTime.equals(SHOW_NEXT_TIME_FLAG_DEFAULT)) {
                        btn.setImageResource(R.drawable.guide_show_next_time_normal);
                        mNotShowNextTime = "0";
                    } else {
                        btn.setImageResource(R.drawable.guide_show_next_time_selected);
                        mNotShowNextTime = SHOW_NEXT_TIME_FLAG_DEFAULT;
                    }
                    // Saved on every toggle, so the choice persists even if the user leaves with
                    // Back instead of the close button.
                    ConfigInfoSaveUtil.writeConfigInfo(GuideActivity.this, SHOW_NEXT_TIME_FLAG, mNotShowNextTime);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The orientation request is repeated on every resume and made before super.onResume: portrait
     * in phone mode, landscape otherwise.
     */
    @Override
    protected void onResume() {
        // Set screen for phone and pad.
        if (MainFragmentBaseActivity.isPhoneMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    /**
     * Serves prebuilt views from pageViews and never inflates anything itself; the page count is
     * always the list size.
     */
    class GuidePageAdapter extends PagerAdapter {

        public int getCount() {
            return pageViews.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough to
            // match them.
            return view == object;
        }

        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Detaches the view but leaves it in pageViews, so a later instantiateItem re-adds the
         * same instance, including its current option image.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        /**
         * Adds the page, then binds listeners by position. container.findViewById searches every
         * attached page, which works because each page uses distinct ids. setOnClickListener
         * replaces any earlier listener, so re-instantiating a page does not stack listeners.
         */
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            // Both modes bind the same views for each position. The page-one button is
            // null-checked; the others are used directly.
            if (ClientSwithConfig.isOnlyTVMode()) {
                switch (position) {
                    case 0:
                        ImageView skip1 = (ImageView) container.findViewById(R.id.guide_page1_skip_btn);
                        if (skip1 != null) {
                            skip1.setOnClickListener(Button_OnClickListener);
                        }
                        break;
                    case 1:
                        ImageView skip2 = (ImageView) container.findViewById(R.id.guide_page2_skip_btn);
                        skip2.setOnClickListener(Button_OnClickListener);
                        break;
                    case 2:
                        ImageView skip3 = (ImageView) container.findViewById(R.id.guide_page3_skip_btn);
                        skip3.setOnClickListener(Button_OnClickListener);
                        break;
                    case 3:
                        ImageView skip4 = (ImageView) container.findViewById(R.id.guide_page4_skip_btn);
                        skip4.setOnClickListener(Button_OnClickListener);
                        break;
                    case 4:
                        ImageView skip5 = (ImageView) container.findViewById(R.id.guide_page5_skip_btn);
                        skip5.setOnClickListener(Button_OnClickListener);
                        break;
                    case 5:
                        ImageView skip6 = (ImageView) container.findViewById(R.id.guide_page6_skip_btn);
                        skip6.setOnClickListener(Button_OnClickListener);
                        break;
                    case 6:
                        ImageView skip7 = (ImageView) container.findViewById(R.id.guide_page7_skip_btn);
                        skip7.setOnClickListener(Button_OnClickListener);
                        break;
                    case 7:
                        RelativeLayout ishow = (RelativeLayout) container.findViewById(R.id.guide_activity_page8_isshow_llyout);
                        ishow.setOnClickListener(Button_OnClickListener);

                        ImageView close = (ImageView) container.findViewById(R.id.guide_activity_page8_close);
                        close.setOnClickListener(Button_OnClickListener);
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        ImageView skip1 = (ImageView) container.findViewById(R.id.guide_page1_skip_btn);
                        if (skip1 != null) {
                            skip1.setOnClickListener(Button_OnClickListener);
                        }
                        break;
                    case 1:
                        ImageView skip2 = (ImageView) container.findViewById(R.id.guide_page2_skip_btn);
                        skip2.setOnClickListener(Button_OnClickListener);
                        break;
                    case 2:
                        ImageView skip3 = (ImageView) container.findViewById(R.id.guide_page3_skip_btn);
                        skip3.setOnClickListener(Button_OnClickListener);
                        break;
                    case 3:
                        ImageView skip4 = (ImageView) container.findViewById(R.id.guide_page4_skip_btn);
                        skip4.setOnClickListener(Button_OnClickListener);
                        break;
                    case 4:
                        ImageView skip5 = (ImageView) container.findViewById(R.id.guide_page5_skip_btn);
                        skip5.setOnClickListener(Button_OnClickListener);
                        break;
                    case 5:
                        ImageView skip6 = (ImageView) container.findViewById(R.id.guide_page6_skip_btn);
                        skip6.setOnClickListener(Button_OnClickListener);
                        break;
                    case 6:
                        ImageView skip7 = (ImageView) container.findViewById(R.id.guide_page7_skip_btn);
                        skip7.setOnClickListener(Button_OnClickListener);
                        break;
                    case 7:
                        RelativeLayout ishow = (RelativeLayout) container.findViewById(R.id.guide_activity_page8_isshow_llyout);
                        ishow.setOnClickListener(Button_OnClickListener);

                        ImageView close = (ImageView) container.findViewById(R.id.guide_activity_page8_close);
                        close.setOnClickListener(Button_OnClickListener);
                        break;
                    default:
                        break;
                }
            }
            return pageViews.get(position);
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Nothing is saved; the pages are always rebuilt by onCreate.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View container) {
        }

        public void finishUpdate(View container) {
        }
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Highlights the new dot and resets all the others; with eight pages and position 2, dot 2
         * becomes selected while dots 0, 1 and 3 to 7 become normal.
         */
        public void onPageSelected(int position) {
            imageViews[position].setImageResource(R.drawable.guide_point_selected);

            for (int i = 0; i < imageViews.length; i++) {
                if (position != i) {
                    imageViews[i].setImageResource(R.drawable.guide_point_normal);
                }
            }
        }
    }

    /**
     * isShowed is set before the config read, so even a suppressed guide is not checked again in
     * this process. A missing key reads as "0", so a first launch shows the guide.
     */
    public static void showGuidePage(Context cxt) {
        if (isShowed) {
            LogEx.d(LOG_TAG, "is showed.");
            return;
        }
        isShowed = true;

        String isNotShowNextTime = ConfigInfoSaveUtil.readConfigInfo(cxt, SHOW_NEXT_TIME_FLAG, "0");
        LogEx.d(LOG_TAG, "isNotShowNextTime = " + isNotShowNextTime);
        if (isNotShowNextTime.equals(SHOW_NEXT_TIME_FLAG_DEFAULT)) {
            LogEx.d(LOG_TAG, "not show next time is " + SHOW_NEXT_TIME_FLAG_DEFAULT + ".");
            return;
        }

        Intent intent = new Intent(cxt, GuideActivity.class);
        cxt.startActivity(intent);
    }
}
