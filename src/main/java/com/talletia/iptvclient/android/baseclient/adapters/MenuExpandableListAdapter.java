/*
 * Backs an expandable side menu. Each group row is one entry of the menu name array, and a group
 * can open into one child row that holds a ListView of VODColumnInfo columns for the on-demand,
 * live TV, movies, series, FVOD, SVOD and PPV TVOD entries. Guest login and configuration flags
 * can hide entries, so the view and count methods first turn the on-screen group position into a
 * fixed MENU_POS slot with getPositionFinalConst; getRealPos maps a slot back to a position.
 * Expander arrows, child counts and secondary-list clicks all read the column lists and the
 * selected group, which the owner sets through the setters. Clicks in a secondary list and
 * submissions in the search row are passed on through the two listener interfaces.
 */
package com.talletia.iptvclient.android.baseclient.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayManager;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.vod.VODColumnInfo;
import com.talletia.iptvclient.android.baseclient.operation.login.LoginImplement;

import java.util.ArrayList;
import java.util.List;

public class MenuExpandableListAdapter extends BaseExpandableListAdapter
{
	private static final String LOG_TAG = "MuneExpandableListAdapter";
	
	/**
	 * Fixed slots of the full menu, in display order. An on-screen group index equals its slot
	 * only while no earlier entry is hidden; otherwise getPositionFinalConst translates it. SEARCH
	 * is -1, and the mapping returns -1 unchanged because every threshold it checks is 0 or above.
	 */
	public static final int MENU_POS_SEARCH = -1;
	public static final int MENU_POS_WELCOME = 0;
	public static final int MENU_POS_HELP = 1;
	public static final int MENU_POS_LOGIN = 2;
	public static final int MENU_POS_FEATURED = 3;
	public static final int MENU_POS_ONDEMAND = 4;
	public static final int MENU_POS_LIVETV = 5;
	public static final int MENU_POS_DIALOG_TV = 6;
	public static final int MENU_POS_EVENTS = 7;
	public static final int MENU_POS_WORLDCUP = 8;
	public static final int MENU_POS_TVOD = 9;
	public static final int MENU_POS_MOVIES = 10;
	public static final int MENU_POS_FVOD = 11;
	public static final int MENU_POS_PPV_TVOD = 12;
	public static final int MENU_POS_SVOD = 13;
	public static final int MENU_POS_SERIES = 14;
	public static final int MENU_POS_NPVR = 15;
	public static final int MENU_POS_BOOKMARKS = 16;
	public static final int MENU_POS_FAVORITE = 17;
	public static final int MENU_POS_PARENTCONTROL = 18;
    public static final int MENU_POS_MYACCOUNT = 19;
	public static final int MENU_POS_CHOOSESTB = 20;
	public static final int MENU_POS_REMOTE = 21;
	public static final int MENU_POS_ABOUT = 22;
	/**
	 * Equals -2, one below the search slot.
	 */
	public static final int MENU_POS_BASE= MENU_POS_SEARCH - 1;
	   
	//height of one item in the secondary list view
	private static final int LIST_VIEW_ITEM_HIGHT = 62;
	//the secondary list view is at most this many items high
	private static final double LIST_VIEW_HIGHT = 4.0;
		
	/**
	 * Group labels indexed by raw on-screen position. Its length is the group count. mMenuLogos
	 * and mMenuLogosFocus are read at the same indexes, so those arrays must be at least as long.
	 */
	private String [] mMenuName = null;
	/**
	 * Fixed table built in the constructor and read only by getChild, by raw group position. The
	 * children actually shown come from getChildrenCount and the column lists.
	 */
	private String [][] mChildMenuName = null;
	
	private Context mContext = null;
	/**
	 * Raw on-screen position of the selected group, -1 before any selection. getGroupView compares
	 * it with raw positions, and the child click handler maps it to a slot.
	 */
	private int mSelectGroupPos = -1;  
	/**
	 * How many times in a row the same group was selected again. Its parity picks the arrow image
	 * in diaplayArrawItem.
	 */
	private int mTheSelectGroupPosClickTime = 0;
	private int mSelectChildPos = 0;
	    
	int [] mMenuLogos = null;		
	int [] mMenuLogosFocus = null;
	
	/**
	 * These adapters are rebuilt in getChildView on every child bind. The click handler updates
	 * whichever instance was created last for that category.
	 */
	private MenuSecondListAdapter mMenuLiveTVSecondListAdapter;
	private MenuSecondListAdapter mMenuMoviesSecondListAdapter;
	private MenuSecondListAdapter mMenuSeriesSecondListAdapter;
	private MenuSecondListAdapter mMenuFVodSecondListAdapter;
	private MenuSecondListAdapter mMenuSVodSecondListAdapter;
	private MenuSecondListAdapter mMenuOnDemandSecondListAdapter;
	private MenuSecondListAdapter mMenuPPVTvodSecondListAdapter;
	
	/**
	 * Column lists per category, empty by default. They must stay non-null, because
	 * getChildrenCount, getChildView and the arrow code call size() on them.
	 */
	private List<VODColumnInfo> mlistLiveTvColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistMoviesColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistSeriesColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistFVodColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistSVodColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistOnDemandColumn = new ArrayList<VODColumnInfo>();
	private List<VODColumnInfo> mlistPPVTvodColumn = new ArrayList<VODColumnInfo>();
	
	/**
	 * Holder of the last bound search row. The editor-action handler uses it later to blur and
	 * clear the field.
	 */
	private GroupViewHolder m_viewHolderGroupSearch;
	/**
	 * Overwritten on each child bind, so it refers only to the most recently bound child row.
	 */
	private ChildViewHolder m_viewHolderChild;
	
	private OnStartSearchListener mSearchListener = null;
	
	/**
	 * Latest text of the search field. The TextWatcher keeps it current, and it is taken and reset
	 * when the user submits.
	 */
	private String mSearchContent = "";
	private int mSearchIndex = -1;
	
	private OnDisplaySecondViewListener mSecondViewDisplayListenter = null;

	/**
	 * Caches the views of a group row, stored as the row's tag, so a recycled row skips the
	 * lookups and the scaling.
	 */
	public static class GroupViewHolder
	{
		RelativeLayout mRelativeLayout;
		ImageView mImgvewLogo;
		TextView mtxtvewName;
        EditText metxtvew;
        RelativeLayout mRelativeLayoutLine;
        TextView mtxtvewLineText;
        ImageView mImgvewLineLeft;
        ImageView mImgvewLineRight;
        ImageView mImgvewArrow;
	}
	
	/**
	 * Caches the container and secondary ListView of a child row, stored as the row's tag.
	 */
	public static class ChildViewHolder
	{
		public RelativeLayout mRelativeLayout;
		public ListView mListView;
	}
	
	/**
	 * The live TV, movies and series lists passed here are not stored. Those categories start
	 * empty until the matching setter is called.
	 */
	public MenuExpandableListAdapter (Context cxt, String [] menuName, int [] menuLogos, 
			int [] menuLogosFocus, List<VODColumnInfo> listLiveTvColumn, List<VODColumnInfo> listMoviesColumn,
			List<VODColumnInfo> listSeriesColumn)
	{
		mContext = cxt;
		
		mMenuLogos = menuLogos;		
		mMenuLogosFocus = menuLogosFocus;
		mMenuName = menuName;

		mChildMenuName = new String[][]{new String[]{}, new String[]{}, new String[]{},
				new String[]{"1","2"}, new String[]{"3","4"}, new String[]{"5","6"},
				new String[]{}, new String[]{}, new String[]{}, new String[]{},
				new String[]{}, new String[]{}
		};
		
		LogEx.d(LOG_TAG, " new adapter.");
	}
	
	/**
	 * Keeps the caller's list by reference, so later changes to it appear at the next redraw. The
	 * setter itself does not notify the view.
	 */
	public void setLiveTvColumnList(List listColumn)
	{
		this.mlistLiveTvColumn = listColumn;
	}
	
	public void setMoviesColumnList(List listColumn)
	{
		this.mlistMoviesColumn = listColumn;
	}
	
	public void setSeriesColumnList(List listColumn)
	{
		this.mlistSeriesColumn = listColumn;
	}
	
	public void setFvodColumnList(List listColumn)
	{
		this.mlistFVodColumn = listColumn;
	}
	
	public void setSvodColumnList(List listColumn)
	{
		this.mlistSVodColumn = listColumn;
	}
	
	public void setOnDemandColumnList(List listColumn)
	{
		this.mlistOnDemandColumn = listColumn;
	}
	
	public void setPPVTvodColumnList(List listColumn)
	{
		this.mlistPPVTvodColumn = listColumn;
	}
	
	/**
	 * Counts repeated selection of the same group. Selecting group 5 three times gives counts 0, 1
	 * and 2; selecting any other group resets the count to 0. The parity of the count drives the
	 * expander arrow.
	 */
	public void setSelectGroupPos(int iSelectGroupPos)
	{
		if (iSelectGroupPos == mSelectGroupPos)
		{
			mTheSelectGroupPosClickTime ++;
		} else
		{
			mTheSelectGroupPosClickTime = 0;
		}
		
		mSelectGroupPos = iSelectGroupPos;
	}
	
	public int getSelectGroupPos()
	{
		return mSelectGroupPos;
	}
	
	public void setSelectChildPos(int iSelectChildPos)
	{
		mSelectChildPos = iSelectChildPos;
	}
	
	public int getSelectChildPos()
	{
		return mSelectChildPos;
	}
	
	/**
	 * Indexes by raw on-screen position, not the mapped slot. Only rows 3 to 5 of the table hold
	 * entries.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return mChildMenuName[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	/**
	 * Builds the single child row of an expanded group: a ListView filled with that group's
	 * columns, capped in height.
	 */
	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent)
	{
		LogEx.d(LOG_TAG, "groupPosition:" + groupPosition + ", childPosition:" + childPosition);

		// A fresh holder is made on every call. When a recycled view is given, the view's tag
		// replaces it.
		m_viewHolderChild = new ChildViewHolder();
	
		View viewTarget = convertView;
		
		if (null == convertView)
		{
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			// Inflated without a parent, so the root's layout attributes from XML are not applied.
			// The ListView still gets its own layout params from the inflated layout, and
			// setItemListViewHight later edits them.
			viewTarget = mInflater.inflate(R.layout.main_menu_second, null);
			
			m_viewHolderChild.mRelativeLayout = (RelativeLayout) 
					viewTarget.findViewById(R.id.main_menu_second_rllyout);
			DisplayManager.scaleView(m_viewHolderChild.mRelativeLayout);
			
			m_viewHolderChild.mListView = (ListView) 
					viewTarget.findViewById(R.id.main_menu_second_list);
			DisplayManager.scaleView(m_viewHolderChild.mListView);
			m_viewHolderChild.mListView.setDividerHeight(0);
			m_viewHolderChild.mListView.setVerticalFadingEdgeEnabled(true);
			// The fading edge spans one scaled row height.
			m_viewHolderChild.mListView.setFadingEdgeLength(DisplayManager.getRealHeight(LIST_VIEW_ITEM_HIGHT));
			// Registered only when the row is inflated, so a recycled row keeps this listener. At
			// click time it reads mSelectGroupPos, not the groupPosition this row was built for,
			// so the selected group must match the expanded group before the user taps a column.
			m_viewHolderChild.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					LogEx.d(LOG_TAG, "pos:" + pos + ", mSelectGroupPos" + mSelectGroupPos);
					
					//map the selected group to its menu constant
					int tmpSelectPosition = MenuExpandableListAdapter.getPositionFinalConst(mSelectGroupPos);
					LogEx.d(LOG_TAG, "tmpSelectPosition:" + tmpSelectPosition);

					switch (tmpSelectPosition) {						
					case MENU_POS_ONDEMAND:	
						{
							if (null != mMenuOnDemandSecondListAdapter)
							{
								mMenuOnDemandSecondListAdapter.setSelectPos(pos,view);		
								mMenuOnDemandSecondListAdapter.notifyDataSetChanged();
							}
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					case MENU_POS_LIVETV:			
						{
							if (null != mMenuLiveTVSecondListAdapter)
							{
								mMenuLiveTVSecondListAdapter.setSelectPos(pos,view);		
								mMenuLiveTVSecondListAdapter.notifyDataSetChanged();
							}
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					case MENU_POS_MOVIES:		
						{
							if (null != mMenuMoviesSecondListAdapter)
							{
								mMenuMoviesSecondListAdapter.setSelectPos(pos,view);		
								mMenuMoviesSecondListAdapter.notifyDataSetChanged();
							}
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					case MENU_POS_SERIES:				
						{
							if (null != mMenuSeriesSecondListAdapter)
							{
								mMenuSeriesSecondListAdapter.setSelectPos(pos,view);		
								mMenuSeriesSecondListAdapter.notifyDataSetChanged();
							}	
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					case MENU_POS_FVOD:					
						{
							if (null != mMenuFVodSecondListAdapter)
							{
								mMenuFVodSecondListAdapter.setSelectPos(pos,view);		
								mMenuFVodSecondListAdapter.notifyDataSetChanged();
							}			
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
							if (null != mMenuFVodSecondListAdapter)
							{
								mMenuFVodSecondListAdapter.notifyDataSetChanged();
							}
						}				
						break;
					case MENU_POS_SVOD:								
						{
							if (null != mMenuSVodSecondListAdapter)
							{
								mMenuSVodSecondListAdapter.setSelectPos(pos, view);		
								mMenuSVodSecondListAdapter.notifyDataSetChanged();
							}			
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					case MENU_POS_PPV_TVOD:								
						{
							if (null != mMenuPPVTvodSecondListAdapter)
							{
								mMenuPPVTvodSecondListAdapter.setSelectPos(pos, view);		
								mMenuPPVTvodSecondListAdapter.notifyDataSetChanged();
							}			
							
							//display the selected second view item
							if (null != mSecondViewDisplayListenter)
							{
								mSecondViewDisplayListenter.displaySelectItemView(mSelectGroupPos, pos);
							}
							
						}	
						break;
					default:
						break;
					}
				}
				
			});
						
			viewTarget.setTag(m_viewHolderChild);
		} else
		{
			m_viewHolderChild = (ChildViewHolder) viewTarget.getTag();
		}
		
		// Each bind creates a new secondary adapter for the mapped category, sizes the list and
		// attaches the adapter. For a slot outside these seven, the ListView is left as it was.
		int checkGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
		if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_MOVIES)
		{
			mMenuMoviesSecondListAdapter = new MenuSecondListAdapter(mContext, 
					mlistMoviesColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistMoviesColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuMoviesSecondListAdapter);
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_LIVETV)
		{
			mMenuLiveTVSecondListAdapter = new MenuSecondListAdapter(mContext, 
					mlistLiveTvColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistLiveTvColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuLiveTVSecondListAdapter);
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_SERIES)
		{
			mMenuSeriesSecondListAdapter = new MenuSecondListAdapter(mContext, 
					mlistSeriesColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistSeriesColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuSeriesSecondListAdapter);
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_FVOD)
		{
			mMenuFVodSecondListAdapter = new MenuSecondListAdapter(mContext, 
					mlistFVodColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistFVodColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuFVodSecondListAdapter);
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_SVOD)
		{
			mMenuSVodSecondListAdapter = new MenuSecondListAdapter(mContext, 
					mlistSVodColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistSVodColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuSVodSecondListAdapter);		
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_ONDEMAND)
		{
			mMenuOnDemandSecondListAdapter = new MenuSecondListAdapter(mContext,
					mlistOnDemandColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistOnDemandColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuOnDemandSecondListAdapter);		
		} else if (checkGroupPosition == MenuExpandableListAdapter.MENU_POS_PPV_TVOD)
		{
			mMenuPPVTvodSecondListAdapter = new MenuSecondListAdapter(mContext,
					mlistPPVTvodColumn);
			
			setItemListViewHight(m_viewHolderChild.mListView, this.mlistPPVTvodColumn);
			
			m_viewHolderChild.mListView.setAdapter(mMenuPPVTvodSecondListAdapter);		
		}
		
		return viewTarget;
	}

	/**
	 * Writes the computed height into the ListView's existing layout params and applies them again
	 * so the new height takes effect.
	 */
	private void setItemListViewHight(ListView listview, List<VODColumnInfo> list)
	{
		int iHight = getItemListViewHight(list);
	
		ViewGroup.LayoutParams params = listview.getLayoutParams();
		params.height = iHight;
		
		listview.setLayoutParams(params);
	}
	
	/**
	 * Caps the secondary list at four rows, so longer lists scroll. With a scaled row height h: 3
	 * columns give 3h, 6 columns give 4h (since 6 > 4.0), and an empty list gives 0.
	 */
	private int getItemListViewHight(List<VODColumnInfo> list)
	{
		int iHight = 0;
		
		if (list.size() > LIST_VIEW_HIGHT)
		{
			iHight = DisplayManager.getRealHeight(LIST_VIEW_ITEM_HIGHT) * ((int)LIST_VIEW_HIGHT);
		} else
		{
			iHight = list.size() * DisplayManager.getRealHeight(LIST_VIEW_ITEM_HIGHT);
		}
		
		return iHight;
	}
	
	/**
	 * Returns 1 when the mapped slot is one of the seven categories and its column list has
	 * entries, else 0. The whole secondary list lives inside that one child, which getChildView
	 * fills.
	 */
	@Override
	public int getChildrenCount(int groupPosition)
	{
		int icount = 0;
		
		int tmpGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);

		if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_MOVIES)
		{
			if (mlistMoviesColumn.size() > 0)
			{
				//one child holds the whole secondary menu list
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_LIVETV)
		{
			if (mlistLiveTvColumn.size() > 0)
			{
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_SERIES)
		{
			if (mlistSeriesColumn.size() > 0)
			{
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_FVOD)
		{
			if (mlistFVodColumn.size() > 0)
			{
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_SVOD)
		{
			if (mlistSVodColumn.size() > 0)
			{
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_ONDEMAND)
		{
			if (mlistOnDemandColumn.size() > 0)
			{
				icount = 1;
			}
		} else if (tmpGroupPosition == MenuExpandableListAdapter.MENU_POS_PPV_TVOD)
		{
			if (mlistPPVTvodColumn.size() > 0)
			{
				icount = 1;
			}
		} else
		{
			icount = 0;
		}
		
		LogEx.d(LOG_TAG, "group pos "+ groupPosition + " child length is"+icount);
		
		return icount;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return mMenuName[groupPosition];
	}

	@Override
	public int getGroupCount()
	{
		return mMenuName.length;
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	/**
	 * Binds a group row according to its mapped slot: label, logo and colour for ordinary slots,
	 * text only for the welcome slot, the edit field for the search slot, and then the expander
	 * arrow.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent)
	{
		LogEx.d(LOG_TAG, "groupPosition:" + groupPosition);

		GroupViewHolder viewHolderGroup = new GroupViewHolder();

		
		View viewTarget = convertView;
		
		if (null == convertView)
		{
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			viewTarget = mInflater.inflate(R.layout.main_menu_item, null);
			
			viewHolderGroup.mRelativeLayout = (RelativeLayout) 
					viewTarget.findViewById(R.id.main_menu_item_rllyout);
			DisplayManager.scaleView(viewHolderGroup.mRelativeLayout);
			
			viewHolderGroup.mImgvewLogo = (ImageView) 
					viewTarget.findViewById(R.id.main_menu_item_logo) ;
			DisplayManager.scaleView(viewHolderGroup.mImgvewLogo);
			
			viewHolderGroup.mtxtvewName = (TextView) 
					viewTarget.findViewById(R.id.main_menu_item_text);
			DisplayManager.scaleView(viewHolderGroup.mtxtvewName);

			viewHolderGroup.metxtvew = (EditText) 
					viewTarget.findViewById(R.id.main_menu_item_etext);
			DisplayManager.scaleView(viewHolderGroup.metxtvew);
			
			viewHolderGroup.mRelativeLayoutLine = (RelativeLayout) 
					viewTarget.findViewById(R.id.main_menu_item_rllyout_line);
			DisplayManager.scaleView(viewHolderGroup.mRelativeLayoutLine);
			
			viewHolderGroup.mtxtvewLineText = (TextView) 
					viewTarget.findViewById(R.id.main_menu_item_line_text);
			DisplayManager.scaleView(viewHolderGroup.mtxtvewLineText);
			
			viewHolderGroup.mImgvewLineLeft = (ImageView) 
					viewTarget.findViewById(R.id.main_menu_item_line_left) ;
			DisplayManager.scaleView(viewHolderGroup.mImgvewLineLeft);
			
			viewHolderGroup.mImgvewLineRight = (ImageView) 
					viewTarget.findViewById(R.id.main_menu_item_line_right) ;
			DisplayManager.scaleView(viewHolderGroup.mImgvewLineRight);
			
			viewHolderGroup.mImgvewArrow = (ImageView) 
					viewTarget.findViewById(R.id.main_menu_item_arrow);
			DisplayManager.scaleView(viewHolderGroup.mImgvewArrow);
			
			viewTarget.setTag(viewHolderGroup);
		} else
		{
			viewHolderGroup = (GroupViewHolder) viewTarget.getTag();
		}

		viewHolderGroup.mtxtvewName.setText(mMenuName[groupPosition]);	

		
        // Selection is judged by raw position, while the form of the row is chosen by the mapped
        // slot.
        int tmpGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
        LogEx.d(LOG_TAG, "groupPosition:" + groupPosition + ",tmpGroupPosition=" + tmpGroupPosition);
        
		switch (tmpGroupPosition) {
			case MenuExpandableListAdapter.MENU_POS_WELCOME:
				viewHolderGroup.mtxtvewName.setVisibility(View.VISIBLE);
				viewHolderGroup.mImgvewLogo.setVisibility(View.GONE);
				
				viewHolderGroup.mtxtvewName.setText(mMenuName[groupPosition]);	

				if (groupPosition == mSelectGroupPos)
				{
					viewHolderGroup.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text_focus));
				} else
				{
					viewHolderGroup.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text));
				}
				
				viewHolderGroup.metxtvew.setVisibility(View.GONE);
				viewHolderGroup.mRelativeLayoutLine.setVisibility(View.GONE);
				break;
				
			case MenuExpandableListAdapter.MENU_POS_HELP:
			case MenuExpandableListAdapter.MENU_POS_LOGIN:
			case MenuExpandableListAdapter.MENU_POS_FEATURED:
			case MenuExpandableListAdapter.MENU_POS_ONDEMAND:
			case MenuExpandableListAdapter.MENU_POS_LIVETV:
		    case MenuExpandableListAdapter.MENU_POS_DIALOG_TV:
			case MenuExpandableListAdapter.MENU_POS_EVENTS:
			case MenuExpandableListAdapter.MENU_POS_WORLDCUP:
			case MenuExpandableListAdapter.MENU_POS_TVOD:
			case MenuExpandableListAdapter.MENU_POS_MOVIES:
			case MenuExpandableListAdapter.MENU_POS_FVOD:
			case MenuExpandableListAdapter.MENU_POS_PPV_TVOD:
			case MenuExpandableListAdapter.MENU_POS_SVOD:
			case MenuExpandableListAdapter.MENU_POS_SERIES:
			case MenuExpandableListAdapter.MENU_POS_NPVR:
			case MenuExpandableListAdapter.MENU_POS_BOOKMARKS:
			case MenuExpandableListAdapter.MENU_POS_FAVORITE:
			case MenuExpandableListAdapter.MENU_POS_PARENTCONTROL:
			case MenuExpandableListAdapter.MENU_POS_MYACCOUNT:
			case MenuExpandableListAdapter.MENU_POS_CHOOSESTB:
			case MenuExpandableListAdapter.MENU_POS_REMOTE:
			case MenuExpandableListAdapter.MENU_POS_ABOUT:
				viewHolderGroup.mtxtvewName.setVisibility(View.VISIBLE);
				viewHolderGroup.mImgvewLogo.setVisibility(View.VISIBLE);
				
                // The world-cup slot takes its label from configuration instead of mMenuName.
                if (tmpGroupPosition != MenuExpandableListAdapter.MENU_POS_WORLDCUP)
                {
                	viewHolderGroup.mtxtvewName.setText(mMenuName[groupPosition]);
                } else
                {
                	viewHolderGroup.mtxtvewName.setText(ClientSwithConfig.getWorldCupButtonName());
                }
                
				// Logos are indexed by raw position, so the logo arrays must line up with
				// mMenuName.
				if (groupPosition == mSelectGroupPos)
				{
					viewHolderGroup.mImgvewLogo.setImageResource(mMenuLogosFocus[groupPosition]);	
					viewHolderGroup.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text_focus));
				} else
				{
					viewHolderGroup.mImgvewLogo.setImageResource(mMenuLogos[groupPosition]);	
					viewHolderGroup.mtxtvewName.setTextColor(mContext.getResources().getColor(R.color.menu_text));					
				}
				
				viewHolderGroup.metxtvew.setVisibility(View.GONE);
				viewHolderGroup.mRelativeLayoutLine.setVisibility(View.GONE);
				break;
				
			case MenuExpandableListAdapter.MENU_POS_SEARCH:
				// Remembered so the editor-action handler, which runs later, can reach the field.
				m_viewHolderGroupSearch = viewHolderGroup;
				LogEx.d(LOG_TAG, "m_viewHolderGroupSearch:" + m_viewHolderGroupSearch);
				viewHolderGroup.metxtvew.setVisibility(View.VISIBLE);
                viewHolderGroup.metxtvew.addTextChangedListener(new TextWatcher(){

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						LogEx.d(LOG_TAG, "text:" + s.toString() + ", start:" + start 
							    + ", before:"+ before + ", count:" + count);			
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						LogEx.d(LOG_TAG, "text:" + s.toString() + ", start:" + start 
							    + ", after:"+ after + ", count:" + count);					
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Only the final text is kept; the other two callbacks only log.
						mSearchContent = s.toString();
						LogEx.d(LOG_TAG, "Editable:" + s.toString());		

					}
                	
                });
                
                viewHolderGroup.metxtvew.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						LogEx.d(LOG_TAG, "actionId:"+actionId);
						
						// Go, Search and Done all submit. Other actions, such as Next, are ignored
						// here.
						switch (actionId) {	
						 case EditorInfo.IME_ACTION_GO:
						 case EditorInfo.IME_ACTION_SEARCH:
						 case EditorInfo.IME_ACTION_DONE:
				                {							
									m_viewHolderGroupSearch.metxtvew.setFocusable(false);
									m_viewHolderGroupSearch.metxtvew.clearFocus();
									
									// The text is copied and mSearchContent reset before
									// setText(null), because clearing the field fires
									// afterTextChanged, which rewrites mSearchContent.
									String strSearchContent = mSearchContent;
									mSearchContent = "";
									if (null != mSearchListener)
									{
										// Submitting without typing passes an empty string. With
										// no listener set, nothing is searched, but the field is
										// still blurred and cleared.
										mSearchListener.startSearch(strSearchContent);
									}
									closeSearchSoftInput(m_viewHolderGroupSearch.metxtvew);
									m_viewHolderGroupSearch.metxtvew.setText(null);
				                }
						     break;
						 default:
							 break;
						}
						
						// Returning false leaves the action unconsumed, so the framework's default
						// handling still runs.
						return false;
					}
	                	
                });
                
                viewHolderGroup.mImgvewLogo.setVisibility(View.GONE);
				viewHolderGroup.mRelativeLayoutLine.setVisibility(View.GONE);
				viewHolderGroup.mtxtvewName.setVisibility(View.GONE);
				
				// The field takes focus only when the search row is the selected group.
				if (groupPosition == mSelectGroupPos)
				{
					viewHolderGroup.metxtvew.requestFocus();
				}				
				break;
				
			// Other slots change no visibility, so a recycled row keeps what its last binding set.
			default:
				break;
		}
		
		//Add arrow for each item
	    displayArraw(groupPosition, viewHolderGroup);

		
		return viewTarget;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
	
	
	/**
     * Close soft input.
     *
     * @param edit the edit
     */
    public void closeSearchSoftInput(EditText edit) {
        if (null == mContext) {
            LogEx.d(LOG_TAG, "mContext is null.");
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (null != inputMethodManager) {
                // Hides the keyboard only when the manager reports it is active, using the window
                // token of the given field. res logs whether the hide call succeeded.
                if (inputMethodManager.isActive()) {
                	boolean res = inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                	LogEx.d(LOG_TAG, "hid soft input res=" + res);
                }
            }
        }
    }
    
    /**
     * Checks the input method for the search edit; the soft input is not shown.
     *
     * @param edit the edit
     */
    public void openSearchSoftInput(EditText edit) {
        if (null == mContext) {
            LogEx.d(LOG_TAG, "mContext is null.");
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (null != inputMethodManager) {
                if (inputMethodManager.isActive()) {
                }
            }
        }
    }
    
    /**
     * Turns an on-screen group position into its MENU_POS slot. It walks the optional entries in
     * ascending slot order and adds one for each hidden entry at or below the running value. Each
     * check sees the already shifted value, so a hidden entry can push the value past later
     * thresholds, and the order must stay ascending. Example, with guest login, help hidden and
     * all else shown: position 0 becomes 1, then 2, giving MENU_POS_LOGIN. Login, favorite,
     * parental control, my account and about have no check here.
     */
    public static int getPositionFinalConst (int groupPosition)
    {
    	int tmpGroupPosition = groupPosition;
    	
    	if (LoginImplement.mIsGuestLogin)
    	{
    		if (groupPosition >= MenuExpandableListAdapter.MENU_POS_WELCOME)
    		{
    			tmpGroupPosition ++;
    		}
    	}
    	
    	if (!ClientSwithConfig.isShowHelp())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_HELP)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowHome())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_FEATURED)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		// On demand is skipped when it is turned off or when TV-only mode is on. TV-only mode also
		// skips the bookmarks slot below.
		if ((!ClientSwithConfig.isShowOnDemand()) || ClientSwithConfig.isOnlyTVMode())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_ONDEMAND)
    		{
    			tmpGroupPosition ++;
    		}
    	}

    	if (!ClientSwithConfig.isShowLiveTV())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_LIVETV)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowDialogTV())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_DIALOG_TV)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowEvents())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_EVENTS)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowCricketWorldCup())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_WORLDCUP)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowLiveTvTvod())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_TVOD)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowMovies())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_MOVIES)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowFVOD()) 
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_FVOD)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowPPVTVOD())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_PPV_TVOD)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowSVOD())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_SVOD)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowSeries())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_SERIES)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isShowNPVR())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_NPVR)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (ClientSwithConfig.isOnlyTVMode())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_BOOKMARKS)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isInteractiveWithSTB())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_CHOOSESTB)
    		{
    			tmpGroupPosition ++;
    		}
    	}
		
		if (!ClientSwithConfig.isRemoteShow())
    	{
    		if (tmpGroupPosition >= MenuExpandableListAdapter.MENU_POS_REMOTE)
    		{
    			tmpGroupPosition ++;
    		}
    	}
    	
    	return tmpGroupPosition;
    }
    
	/**
	 * Inverse of getPositionFinalConst. It subtracts one for each hidden entry whose slot lies
	 * strictly below the given slot, always comparing against the original argument. Example, with
	 * guest login and help hidden: MENU_POS_MOVIES 10 gives 10 - 1 - 1 = 8, and
	 * getPositionFinalConst(8) returns 10. For a slot that is itself hidden, the result is the
	 * position that holds the next visible entry.
	 */
	public static int getRealPos (int groupConstPosition)
    {
		
    	int tmpGroupPosition = groupConstPosition;
    	
    	if (LoginImplement.mIsGuestLogin)
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_WELCOME)
    		{
    			tmpGroupPosition --;
    		}
    	}
    	
    	if (!ClientSwithConfig.isShowHelp())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_HELP)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowHome())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_FEATURED)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if ((!ClientSwithConfig.isShowOnDemand()) || ClientSwithConfig.isOnlyTVMode())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_ONDEMAND)
    		{
    			tmpGroupPosition --;
    		}
    	}

    	if (!ClientSwithConfig.isShowLiveTV())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_LIVETV)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowDialogTV())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_DIALOG_TV)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
    	if (!ClientSwithConfig.isShowEvents())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_EVENTS)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowCricketWorldCup())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_WORLDCUP)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowLiveTvTvod())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_TVOD)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowMovies())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_MOVIES)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowFVOD()) 
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_FVOD)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowPPVTVOD())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_PPV_TVOD)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowSVOD())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_SVOD)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowSeries())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_SERIES)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isShowNPVR())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_NPVR)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (ClientSwithConfig.isOnlyTVMode())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_BOOKMARKS)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isInteractiveWithSTB())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_CHOOSESTB)
    		{
    			tmpGroupPosition --;
    		}
    	}
		
		if (!ClientSwithConfig.isRemoteShow())
    	{
    		if (groupConstPosition > MenuExpandableListAdapter.MENU_POS_REMOTE)
    		{
    			tmpGroupPosition --;
    		}
    	}
    	
    	return tmpGroupPosition;
    }
	
	/**
	 * Shows the arrow only when the group has columns. It points down when this is the selected
	 * group and the repeat count is even (first selection 0, third 2), and up otherwise, so
	 * selecting the same group again flips it.
	 */
	private void diaplayArrawItem(int groupPosition, GroupViewHolder viewHolderGroup,
			List<VODColumnInfo> listSecMenu)
	{
		//Add arrow for each item
		
		if (listSecMenu.size() > 0)
		{
			LogEx.d(LOG_TAG, "diaplay sec menu.");

			viewHolderGroup.mImgvewArrow.setVisibility(View.VISIBLE);
			if ((mSelectGroupPos == groupPosition) && 
					(mTheSelectGroupPosClickTime % 2 == 0))
			{
				viewHolderGroup.mImgvewArrow.setImageResource(R.drawable.menu_icon_arrow_down);
			} else
			{
				viewHolderGroup.mImgvewArrow.setImageResource(R.drawable.menu_icon_arrow_up);
			}
		} else
		{
			LogEx.d(LOG_TAG, " no need diaplay sec menu.");

			viewHolderGroup.mImgvewArrow.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only the seven slots with secondary lists can show an arrow. Every other slot hides it,
	 * which also resets the arrow on recycled rows.
	 */
	private void displayArraw(int groupPosition, GroupViewHolder viewHolderGroup)
	{
        int tmpGroupPosition = MenuExpandableListAdapter.getPositionFinalConst(groupPosition);
        LogEx.d(LOG_TAG, "groupPosition:" + groupPosition + ",tmpGroupPosition=" + tmpGroupPosition);

		switch (tmpGroupPosition) {
			case MenuExpandableListAdapter.MENU_POS_MOVIES:	
			    diaplayArrawItem(groupPosition, viewHolderGroup, mlistMoviesColumn);	
				break;
				
			case MenuExpandableListAdapter.MENU_POS_LIVETV:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistLiveTvColumn);	
				break;
				
			case MenuExpandableListAdapter.MENU_POS_SERIES:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistSeriesColumn);	
				break;
				
			case MenuExpandableListAdapter.MENU_POS_FVOD:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistFVodColumn);	
				break;
				
			case MenuExpandableListAdapter.MENU_POS_SVOD:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistSVodColumn);	
				break;
			
			case MenuExpandableListAdapter.MENU_POS_ONDEMAND:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistOnDemandColumn);	
				break;
				
			case MenuExpandableListAdapter.MENU_POS_PPV_TVOD:	
				diaplayArrawItem(groupPosition, viewHolderGroup, mlistPPVTvodColumn);	
				break;
				
			default:
				viewHolderGroup.mImgvewArrow.setVisibility(View.GONE);	
				break;
		}
	}
	
	public void setOnStartSearchListener(OnStartSearchListener instance)
	{
		mSearchListener = instance;
	}
		
	/**
	 * Receives the text typed in the search row when Go, Search or Done is pressed.
	 */
	public static interface OnStartSearchListener
	{
		public abstract void startSearch(String str);
	}
	
	public void setSecondViewDisplayListenter(OnDisplaySecondViewListener listener)
	{
		mSecondViewDisplayListenter = listener;
	}
		
	/**
	 * Receives the raw selected group position and the index of the tapped row in its secondary
	 * list.
	 */
	public static interface OnDisplaySecondViewListener
	{
		public abstract void displaySelectItemView(int selectGroupPos, int childPos);
	}
}
