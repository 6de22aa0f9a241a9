/*
 * Shows one channel column as a list of rows. The constructor starts a ChannelListSpecSubscribeOpt
 * query, and the loader answers through onListGet or setTvodlListAndNotifyData; each replaces the
 * backing list, refreshes the view and, when the list is non-empty, calls the callback's
 * onListGet. getView binds each row's number, name, logo, favourite, lock and time-shift icons,
 * then styles the row as highlighted, playable or masked; each of six tappable widgets reports its
 * own view id to the callback. setHighlightChannel, updateFavouriteStatus and updateLockStatus
 * restyle rows already on screen through their view holders, and the cursor field is shared
 * between getView and setHighlightChannel.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.common.StringUtil;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonViewHolder;
import com.talletia.iptvclient.android.androidsdk.uiframe.ImageDisplayMgr;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;
import com.talletia.iptvclient.android.baseclient.operation.tv.ChannelListSpecSubscribeOpt;
import com.talletia.iptvclient.android.baseclient.operation.tv.TvodListSpecSubscribeOpt;
import com.talletia.iptvclient.android.baseclient.operation.userinfo.UserLockLiveTvListManager;
import com.talletia.iptvclient.android.baseclient.util.BaseClientUtil;

import java.util.ArrayList;

public class ChannelListAdpater extends BaseAdapter implements ChannelListSpecSubscribeOpt.ChannelListSpecSubscribeListener,
		TvodListSpecSubscribeOpt.TvodListSpecSubscribeListener{
	private static final String LOG_TAG = "ChannelListAdpater";
	private ChannelListSpecSubscribeOpt listDataLoader;
	private ArrayList<ChannelBean> mChannelList;
	private Context context;
	private ListView listView;
	private LayoutInflater mInflater = null;
	/**
	 * Adapter position of the highlighted row; the start value -1 matches no row because positions
	 * begin at 0.
	 */
	private int cursor = -1;
	private ChannelListOnClickCallback callback;
	/**
	 * Column code of this list, compared case-insensitively with the configured free, DTV live and
	 * dialog TV column codes to decide playability.
	 */
	private String mstrColumnCode;
	
	private boolean mIsDialogTV;
	
	/**
	 * Builds the loader without a Context and with dialog-TV mode off. It then starts the query at
	 * once; rows appear only after the loader calls onListGet or setTvodlListAndNotifyData.
	 */
	public ChannelListAdpater(Context context,
			ChannelListOnClickCallback callback, ListView listview,
			String cloumCode, String allChannelColumnCode)
	{
		this.mIsDialogTV = false;
		this.context = context;
		this.callback = callback;
		this.listView = listview;
		mstrColumnCode = cloumCode;
		mInflater = LayoutInflater.from(this.context);
		this.mChannelList = new ArrayList<ChannelBean>();
		listDataLoader = new ChannelListSpecSubscribeOpt(
				this, cloumCode, allChannelColumnCode);
		
		LogEx.i(LOG_TAG, "Begin query program list");
		
		// Started last, after the list, inflater and column code are assigned, so a loader
		// callback finds the adapter fully set up.
		listDataLoader.beginQuery();
	}

	/**
	 * Same as the first constructor, but passes the context and the dialog-TV flag on to the
	 * loader.
	 */
	public ChannelListAdpater(Context context,
			ChannelListOnClickCallback callback, ListView listview,
			String cloumCode, String allChannelColumnCode, boolean isDialogTv)
	{
		this.mIsDialogTV = isDialogTv;
		this.context = context;
		this.callback = callback;
		this.listView = listview;
		mstrColumnCode = cloumCode;
		mInflater = LayoutInflater.from(this.context);
		this.mChannelList = new ArrayList<ChannelBean>();
		listDataLoader = new ChannelListSpecSubscribeOpt(context,
				this, cloumCode, allChannelColumnCode,isDialogTv);
		
		LogEx.i(LOG_TAG, "Begin query program list");
		
		listDataLoader.beginQuery();
	}
	
	@Override
	public int getCount()
	{
		return mChannelList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mChannelList.get(position);

	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent)
	{
		ChannelListViewHolder holder = null;
		// Child views are looked up and cached in a tag holder only when a row is first inflated;
		// recycled rows reuse that holder. Because of this, every branch below sets each widget's
		// state explicitly instead of relying on layout defaults.
		if (convertView == null)
		{
			holder = new ChannelListViewHolder();
			convertView = mInflater.inflate(R.layout.channel_list_item, null);
			holder.channelBackground = (LinearLayout) convertView
					.findViewById(R.id.channel_item_layout);
			holder.channelMixNum = (TextView) convertView
					.findViewById(R.id.channel_item_mix_num);
			holder.channelImg = (ImageView) convertView
					.findViewById(R.id.channel_item_img);
			holder.channelName = (TextView) convertView
					.findViewById(R.id.channel_item_name);

			holder.channelName.setHorizontalFadingEdgeEnabled(true);
			// The fade length is 50 units scaled to the screen by DisplayManager.getRealWidth.
			holder.channelName.setFadingEdgeLength(DisplayManager
					.getRealWidth(50));
			holder.channelFavorite = (ImageView) convertView
					.findViewById(R.id.channel_item_favorite);
			holder.channelPlay = (ImageView) convertView
					.findViewById(R.id.channel_item_play);
			holder.channelMask = (LinearLayout) convertView
					.findViewById(R.id.channel_program_item_mask);
			holder.channelLock = (ImageView) convertView
					.findViewById(R.id.channel_item_lock);
			holder.channelTsTag = (ImageView) convertView
					.findViewById(R.id.channel_program_item_tstag);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ChannelListViewHolder) convertView.getTag();
		}

		final ChannelBean channelItem = mChannelList.get(position);

		if (null != channelItem)
		{
			String mixNo = channelItem.getChannelMixNo();
			String channelName = channelItem.getChannelName();
			String imgURL = channelItem.getChannelImgPath();

			boolean isFav = channelItem.getInFavorites();
			String hasprogram = channelItem.getHasprogram();
			// Only the exact string "1" enables the detail button; any other value, including
			// null, disables it and shows the other icon.
			if ("1".equals(hasprogram))
			{
				holder.channelPlay.setEnabled(true);
				holder.channelPlay.setImageResource(R.drawable.livetv_detail_normal);
			}
			else
			{
				holder.channelPlay.setEnabled(false);
				holder.channelPlay.setImageResource(R.drawable.livetv_icon_detail);
			}
			
			holder.channelMixNum.setText(BaseClientUtil.cutMixNo(mixNo));

			holder.channelName.setText(channelName);

			ImageDisplayMgr.getInstance().showImageView(imgURL,
					holder.channelImg, 0, 0, 0);
			
			// Guests always see the gray favourite icon, whatever the channel's stored flag.
			if(isFav&&(!LoginImplement.mIsGuestLogin))
			{
				holder.channelFavorite
				.setImageResource(R.drawable.livetv_icon_fav_red);
			}else
			{
				holder.channelFavorite
				.setImageResource(R.drawable.livetv_icon_fav_gray);
			}

			boolean isLocked = channelItem.isLocked();

			if (isLocked)
			{
				holder.channelLock.setImageResource(R.drawable.livetv_icon_lock_light);
			}
			else
			{
				holder.channelLock.setImageResource(R.drawable.livetv_icon_lock_gray);
			}

			boolean isTimeshiftable = channelItem.isSupportTimeShift();

			if (isTimeshiftable)
			{
				holder.channelTsTag.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.channelTsTag.setVisibility(View.GONE);
			}

		}
		String strDialogTVClounmCode = ClientSwithConfig.getDialogTelevisionColumnCode();

		// Highlight takes precedence over playability: the cursor row is shown unmasked with
		// highlight colours even when its channel is not playable.
		if (cursor == position)
		{
			holder.channelMask.setVisibility(View.GONE);
			holder.channelBackground.setBackgroundResource(R.drawable.livetv_line_hl_bg);
			holder.channelMixNum.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text_hl));
			holder.channelName.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text_hl));
		}
		else if (isPlayable(channelItem))
		{
			holder.channelMask.setVisibility(View.GONE);
			holder.channelBackground.setBackgroundResource(R.drawable.livetv_line_bg);
			holder.channelMixNum.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text));
			holder.channelName.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text));
		}
		else
		{
			holder.channelMask.setVisibility(View.VISIBLE);
			holder.channelBackground.setBackgroundResource(R.drawable.livetv_line_bg);
			holder.channelMixNum.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text_gray));
			holder.channelName.setTextColor(context.getResources().getColor(
					R.color.channel_list_item_text_gray));
			// Masked rows force the favourite and lock icons to gray, replacing whatever the
			// content binding above chose.
			holder.channelFavorite
					.setImageResource(R.drawable.livetv_icon_fav_gray);
			holder.channelLock
					.setImageResource(R.drawable.livetv_icon_lock_gray);
			// In the dialog TV column, a user with no DTV account, or a guest, gets the play
			// button enabled even on a masked row. Otherwise the button keeps the state set by the
			// hasprogram check.
			if (!TextUtils.isEmpty(strDialogTVClounmCode) && strDialogTVClounmCode.equalsIgnoreCase(this.mstrColumnCode) 
					&& 
					(StringUtil.isEmptyString(AccessLocalInfo.getUserInfoValueDirectly("dtvaccount"))||LoginImplement.mIsGuestLogin))
			{
				holder.channelPlay.setEnabled(true);
			}
		}

		// Each listener captures this row's view, position and channel at bind time. New listeners
		// are set on every getView call, so a recycled row never reports the channel it showed
		// before.
		final View itemView = convertView;
		final int itemPosition = position;
		final ChannelListViewHolder itemHolder = holder;
		holder.channelMixNum.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The which argument is the tapped widget's view id, which is how the callback
				// tells the six widgets apart.
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelMixNum.getId(), channelItem);
			}
		});

		holder.channelName.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelName.getId(), channelItem);

			}
		});

		holder.channelImg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelImg.getId(), channelItem);

			}
		});

		holder.channelFavorite.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelFavorite.getId(), channelItem);
			}
		});

		holder.channelPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelPlay.getId(), channelItem);

			}
		});

		holder.channelLock.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callback.onClick(itemView, parent, itemPosition,
						itemHolder.channelLock.getId(), channelItem);
			}
		});

		return convertView;
	}

	public class ChannelListViewHolder extends CommonViewHolder
	{
		public LinearLayout channelBackground;
		public TextView channelMixNum;
		public ImageView channelImg;
		public TextView channelName;
		public ImageView channelFavorite;
		public ImageView channelPlay;
		public LinearLayout channelMask;
		public ImageView channelLock;
		public ImageView channelTsTag;
	}

	/**
	 * onClick receives the row view, the list parent, the position, the tapped widget's id and the
	 * channel. onListGet fires after a non-empty list arrives.
	 */
	public interface ChannelListOnClickCallback
	{
		void onClick(View item, View widget, int position, int which,
				ChannelBean channel);

		void onListGet();
	}

	/**
	 * Restyles only the old and new rows that are attached to the list. An adapter position is
	 * turned into a child index by subtracting the first visible position; for example, cursor 12
	 * with first visible position 10 is child 2. Rows off screen are styled by getView when they
	 * scroll in. Nothing happens if the cursor is unchanged.
	 */
	public void setHighlightChannel(int cursor)
	{
		int fisrtPostion = listView.getFirstVisiblePosition();
		if (cursor != this.cursor)
		{
			if (this.cursor >= 0)
			{
				// getChildAt returns null for an index outside the attached children, which the
				// null check below handles for off-screen rows.
				View viewOld = listView.getChildAt(this.cursor - fisrtPostion);
				if (viewOld != null)
				{
					ChannelListViewHolder viewHolderOld = (ChannelListViewHolder) viewOld
							.getTag();
					viewHolderOld
							.channelBackground
							.setBackgroundResource(R.drawable.livetv_line_bg);
					// Restoring the previous row applies the same playability rules as getView to
					// choose between the plain and the masked style.
					if (isPlayable(mChannelList.get(this.cursor)))
					{
						viewHolderOld.channelMask.setVisibility(View.GONE);

						viewHolderOld.channelMixNum.setTextColor(context
								.getResources().getColor(
										R.color.channel_list_item_text));
						viewHolderOld.channelName.setTextColor(context
								.getResources().getColor(
										R.color.channel_list_item_text));
					}
					else
					{
						viewHolderOld.channelMask.setVisibility(View.VISIBLE);
						viewHolderOld.channelMixNum.setTextColor(context
								.getResources().getColor(
										R.color.channel_list_item_text_gray));
						viewHolderOld.channelName.setTextColor(context
								.getResources().getColor(
										R.color.channel_list_item_text_gray));
					}
				}
			}
			View viewNew = listView.getChildAt(cursor - fisrtPostion);
			if (viewNew != null)
			{
				ChannelListViewHolder viewHolderNew = (ChannelListViewHolder) viewNew
						.getTag();
				// The new row is unmasked with highlight colours regardless of playability,
				// matching the cursor branch in getView.
				viewHolderNew.channelMask.setVisibility(View.GONE);
				viewHolderNew.channelBackground
						.setBackgroundResource(R.drawable.livetv_line_hl_bg);
				viewHolderNew.channelMixNum.setTextColor(context
						.getResources().getColor(
								R.color.channel_list_item_text_hl));
				viewHolderNew.channelName
						.setTextColor(context.getResources().getColor(
								R.color.channel_list_item_text_hl));
			}
			// Stored even when the new row is off screen, so getView highlights it once it is
			// bound.
			this.cursor = cursor;
		}

	}

	/**
	 * Playable: free or subscribed, and DTV / dialog TV columns need a DTV account (dialog TV also
	 * no guest).
	 */
	private boolean isPlayable(ChannelBean channelItem)
	{
		String strCloumnCode = AccessLocalInfo
				.getPortalPropertyValueDirectly("Column_Code_DTVLive");
		String strDialogTVClounmCode = ClientSwithConfig.getDialogTelevisionColumnCode();
		String strFreeChannelsCloumnCode = ClientSwithConfig.getFreeChannelsColumnCode();
		// A missing DTV live code or dialog TV code leaves its clause true, while a missing
		// free-column code leaves subscription as the only way to pass the first clause. Example:
		// a subscribed channel in the dialog TV column, viewed by a guest, fails the last clause
		// and is masked.
		return ((!TextUtils.isEmpty(strFreeChannelsCloumnCode) && strFreeChannelsCloumnCode.equalsIgnoreCase(this.mstrColumnCode)) || channelItem.isSubscribed())
				&&
				(strCloumnCode == null || !strCloumnCode.equalsIgnoreCase(this.mstrColumnCode) || !StringUtil.isEmptyString(AccessLocalInfo.getUserInfoValueDirectly("dtvaccount")))
				&&
				(
						TextUtils.isEmpty(strDialogTVClounmCode) || !strDialogTVClounmCode.equalsIgnoreCase(this.mstrColumnCode)
						||
						(!StringUtil.isEmptyString(AccessLocalInfo.getUserInfoValueDirectly("dtvaccount")) && !LoginImplement.mIsGuestLogin)
				);
	}

	/**
	 * Updates both the bean and the icon of a row that must currently be on screen, because the
	 * holder is read from getChildAt without a null check. Unlike getView, this method does not
	 * consult guest login or playability, so the red icon can show until the row is bound again.
	 */
	public void updateFavouriteStatus(int position, Boolean isFavourite)
	{
		if (mChannelList != null)
		{
			ChannelBean item = mChannelList.get(position);
			ChannelListViewHolder viewHolder = (ChannelListViewHolder) listView
					.getChildAt(position - listView.getFirstVisiblePosition())
					.getTag();

			if (isFavourite)
			{
				item.setInFavorites(true);
				viewHolder.channelFavorite
						.setImageResource(R.drawable.livetv_icon_fav_red);
			}
			else
			{
				item.setInFavorites(false);
				viewHolder.channelFavorite
						.setImageResource(R.drawable.livetv_icon_fav_gray);
			}
		}
	}

	/**
	 * Besides the bean and the icon, this adds or removes the channel code in the shared
	 * UserLockLiveTvListManager instance. It has the same on-screen precondition as
	 * updateFavouriteStatus.
	 */
	public void updateLockStatus(int position, boolean isLocked)
	{
		if (mChannelList != null)
		{
			ChannelBean item = mChannelList.get(position);
			String channcelCode = item.getChannelCode();
			ChannelListViewHolder viewHolder = (ChannelListViewHolder) listView
					.getChildAt(position - listView.getFirstVisiblePosition())
					.getTag();
			if (isLocked)
			{
				item.setLocked(true);
				UserLockLiveTvListManager.getInstance().addLock(channcelCode);
				viewHolder.channelLock
						.setImageResource(R.drawable.livetv_icon_lock_light);
			}
			else
			{
				item.setLocked(false);
				UserLockLiveTvListManager.getInstance().delLock(channcelCode);
				viewHolder.channelLock
						.setImageResource(R.drawable.livetv_icon_lock_gray);
			}
		}
	}

	@Override
	public void onListGet(ArrayList<ChannelBean> list)
	{
		// Keeps the loader's list by reference rather than copying it. The view is refreshed
		// before the callback, so getCount already reflects the new list when the callback runs.
		this.mChannelList = list;
		this.notifyDataSetChanged();
		skipToFisrtLine();
	}

	private void skipToFisrtLine()
	{
		// The callback fires only when the list has rows and a callback was supplied; an empty
		// result refreshes the view without notifying anyone.
		if ((mChannelList.size() > 0) && (callback != null))
		{
			callback.onListGet();
		}
	}

	/**
	 * A failed query leaves the current list and view unchanged.
	 */
	@Override
	public void onListGetFail()
	{
	}

	@Override
	public void setTvodlListAndNotifyData(ArrayList<ChannelBean> list)
	{
		// Handles the TVOD loader's result exactly as onListGet does.
		this.mChannelList = list;
		this.notifyDataSetChanged();
		skipToFisrtLine();
	}
}
