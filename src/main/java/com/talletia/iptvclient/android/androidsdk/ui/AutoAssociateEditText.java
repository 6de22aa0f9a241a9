/*
 * An EditText that owns a drop-down suggestion panel, inflated from a caller-given layout and
 * placed just under an anchor layout inside a RelativeLayout or LinearLayout parent. Callers must
 * call setParentalLayout and setPopwLayout before setAdapter or showPopView, because those two set
 * the parent, the inflated panel and its child views. showPopView adds the panel to the parent on
 * first use, then shows it with a scale animation, and hidePopView reverses it. Item clicks and
 * clicks on the panel's bottom text and clear image go to the one MyOnClick set through
 * addMyOnClick.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class AutoAssociateEditText extends EditText
{
	private static final String LOG_TAG = "AutoAssociateTextView";

	private Context mcontext = null;
	private MyTextWatcher myTextWatcher = null;
	private MyOnClick myOnClick = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	private View popView = null;
	private ListView mlistView = null;
	private BaseAdapter mAdapter = null;
	private BaseAdapter mOtherAdapter = null;
	private RelativeLayout relativeLayout = null;
	private LinearLayout linearLayout = null;
	private boolean isRLayout = false;
	private ImageView mbtnClearAll = null;
	private TextView mtxtName = null;
	private LinearLayout mllayoutBottomClear = null;
	private Animation mShowAction = null;
	private Animation mHiddenAction = null;
	private LinearLayout mllayoutAnchor = null;

	public AutoAssociateEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.mcontext = context;
		// Both animations scale around the horizontal centre and top edge over 200 ms, so the
		// panel seems to unroll downwards from the anchor and roll back up.
		mShowAction = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		mShowAction.setDuration(200);
		mHiddenAction = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.0f);
		mHiddenAction.setDuration(200);
	}

	public void setParentalLayout(ViewGroup layout)
	{
		// isRLayout records which parent field addPopView uses. Any other ViewGroup type only logs
		// an error and keeps the previously stored parent.
		if (layout instanceof RelativeLayout)
		{
			this.relativeLayout = (RelativeLayout) layout;
			isRLayout = true;
		}
		else if (layout instanceof LinearLayout)
		{
			this.linearLayout = (LinearLayout) layout;
			isRLayout = false;
		}
		else
		{
			LogEx.e(LOG_TAG, "Layout must be RelativeLayout or LinearLayout");
		}
	}

	public void setAdapter(BaseAdapter adapter, int IsSeachAdapter)
	{
		// Mode 0 shows the bottom clear bar and mode 1 hides it, and any other value leaves its
		// visibility as it was. This needs setPopwLayout first, since mllayoutBottomClear and
		// mlistView come from it.
		if (0 == IsSeachAdapter)
		{
			mllayoutBottomClear.setVisibility(View.VISIBLE);
		}
		else if (1 == IsSeachAdapter)
		{
			mllayoutBottomClear.setVisibility(View.GONE);
		}

		this.mAdapter = adapter;
		mlistView.setAdapter(adapter);
	}

	public void addMyTextWatcher(MyTextWatcher myTextWatcher)
	{
		this.myTextWatcher = myTextWatcher;
	}

	public void removeMyTextWatcher()
	{
		myTextWatcher = null;
	}

	public void addMyOnClick(MyOnClick myOnClick)
	{
		this.myOnClick = myOnClick;
	}

	public void MyOnClick()
	{
		myOnClick = null;
	}

	/**
	 * hidden the popwindow
	 */
	public void hidePopView()
	{
		if (popView.getVisibility() == View.VISIBLE)
		{
			popView.startAnimation(mHiddenAction);
			popView.setVisibility(View.GONE);
		}
	}

	/**
	 * show the popwindow
	 */
	public void showPopView()
	{
		// layoutParams stays null until addPopView runs, so it also marks that the panel has been
		// placed. Later calls only change visibility.
		if (layoutParams == null)
		{
			addPopView();
		}

		if (popView.getVisibility() == View.GONE)
		{
			popView.startAnimation(mShowAction);
			popView.setVisibility(View.VISIBLE);
		}
	}

	public int getPopViewVisibility()
	{
		return popView.getVisibility();
	}

	/**
	 * add the popwindow information
	 */
	private void addPopView()
	{
		// Width is the anchor width minus the smaller of the two scaled 34 values. The left margin
		// adds the smaller scaled 17 value, half that inset, so equal gaps remain on both sides.
		// With values of 34 and 17, an anchor 600 wide at left 20 gives a 566-wide panel at left
		// 37, ending at 603, which is 17 short of the anchor's right edge at 620.
		layoutParams = new RelativeLayout.LayoutParams(mllayoutAnchor.getWidth()
				- (DisplayManager.getRealHeight(34) < DisplayManager.getRealWidth(34) ? DisplayManager.getRealHeight(34)
						: DisplayManager.getRealWidth(34)), DisplayManager.getRealHeight(346));

		// Placement happens only while the panel is not shown. Its top sits at the anchor's
		// bottom, so it hangs directly below it.
		if (!popView.isShown())
		{
			layoutParams.topMargin = mllayoutAnchor.getBottom();
			LogEx.d(LOG_TAG, "getHeight()" + getHeight());
			layoutParams.leftMargin = mllayoutAnchor.getLeft()
					+ (DisplayManager.getRealHeight(17) < DisplayManager.getRealWidth(17) ? DisplayManager
							.getRealHeight(17) : DisplayManager.getRealWidth(17));
			// The panel is added to whichever parent setParentalLayout stored, and nothing is
			// added if none was stored. The parent itself is then raised above its own siblings.
			if (isRLayout)
			{
				if (relativeLayout != null)
				{
					relativeLayout.addView(popView, layoutParams);
					relativeLayout.bringToFront();
				}
			}
			else
			{
				if (linearLayout != null)
				{
					linearLayout.addView(popView, layoutParams);
					linearLayout.bringToFront();
				}
			}
			popView.setFocusable(true);
		}
	}

	/**
	 * check the popwindow is show
	 */
	public boolean isListShowing()
	{
		return popView.isShown();
	}

	/**
	 * @param popLayout
	 *            popwindow layout
	 * @param listId
	 *            listview id
	 * @param imgId
	 *            widget id
	 * @param layoutId
	 *            widget layout id
	 * @param txtId
	 *            widget text Id
	 * @param layoutRelative
	 *            parent layout
	 */
	public void setPopwLayout(int popLayout, int listId, int imgId, int layoutId, int txtId,
			LinearLayout layoutRelative)
	{
		// The panel is inflated only on the first call. Later calls look up the child views by the
		// new ids on the same inflated view and hide it again.
		if (popView == null)
		{
			popView = View.inflate(mcontext, popLayout, null);
		}
		popView.setVisibility(View.GONE);

		this.mlistView = (ListView) popView.findViewById(listId);
		mlistView.setFadingEdgeLength(40);
		mlistView.setVerticalFadingEdgeEnabled(true);

		this.mbtnClearAll = (ImageView) popView.findViewById(imgId);
		DisplayManager.scaleView(mbtnClearAll);

		this.mllayoutBottomClear = (LinearLayout) popView.findViewById(layoutId);
		DisplayManager.scaleView(mllayoutBottomClear);

		this.mtxtName = (TextView) popView.findViewById(txtId);
		DisplayManager.scaleView(mtxtName);

		// One listener instance serves both the text and the clear image. MyOnClick.onClick
		// receives the clicked view so the receiver can tell them apart.
		BottomWidgetOnClickListener BottomWidgetOnClickListener = new BottomWidgetOnClickListener();

		mtxtName.setOnClickListener(BottomWidgetOnClickListener);
		mbtnClearAll.setOnClickListener(BottomWidgetOnClickListener);

		mlistView.setItemsCanFocus(true);

		mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The parent is cast to ListView here. addMyOnClick must have been called before
				// any item is clicked.
				AutoAssociateEditText.this.myOnClick.onListItemClick((ListView) parent, view, position, id);
			}

		});

		// The anchor must already be laid out when showPopView first runs, because addPopView
		// reads its width, bottom and left.
		this.mllayoutAnchor = layoutRelative;

	}

	class BottomWidgetOnClickListener implements OnClickListener
	{
		public void onClick(View v)
		{
			AutoAssociateEditText.this.myOnClick.onClick(v);

		}
	}

	/**
	 * 定义的监听事件接口，方便多个界面的调用
	 */
	public interface MyTextWatcher
	{
		public void onTextChanged(CharSequence s, int start, int before, int count);

		public void beforeTextChanged(CharSequence s, int start, int count, int after);

		public void afterTextChanged(Editable s);
	}

	/**
	 * 定义的listview的item的单击事件和清楚按钮事件
	 */
	public interface MyOnClick
	{
		public void onListItemClick(ListView l, View v, int position, long id);

		public void onClick(View v);
	}

}
