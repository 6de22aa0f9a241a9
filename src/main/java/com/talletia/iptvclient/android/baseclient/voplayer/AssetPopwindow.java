/*
 * A popup that lists the player's audio tracks or its subtitle tracks so the user can pick one.
 * show() chooses the kind, sets the title and calls updateAudioInfo or updateSubtitleInfo. Those
 * methods ask the asset selection which tracks are available, fill parallel label and track-index
 * lists, and put a new adapter on the one shared ListView. A tap maps the row position back to a
 * track index and calls selectAsset then commitSelection. The row is highlighted only if the
 * commit succeeds. The subtitle list ends with a "disable" row that hides subtitles through
 * IEnableTitleCallBack. That callback must be set before any subtitle update or tap, and subtitle
 * taps from the adapter also need show() to have run for subtitles, because that is where the
 * preferences editor is set.
 */
package com.talletia.iptvclient.android.baseclient.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.visualon.AppBehavior.AppBehaviorManager;
import com.visualon.AppBehavior.AppBehaviorManagerImpl.OPTION_ID;
import com.visualon.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection;
import com.visualon.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection.AssetStatus;
import com.visualon.AppPlayerCommonFeatures.APPCommonPlayerAssetSelection.AssetType;
import com.visualon.OSMPPlayer.VOCommonPlayerAssetSelection.VOOSMPAssetProperty;
import com.visualon.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.voplayer.AssetListAdapter.AssetItemOnClickListener;

import java.util.ArrayList;

public class AssetPopwindow extends PopupWindow
{
	private static final String LOG_TAG = "AssetPopwindow";
	
	/**
	 * Every method checks this for null first; when it is null, updates and taps do nothing.
	 */
	private APPCommonPlayerAssetSelection mAsset = null;
	private Context mContext = null;
	private TextView mtxtvewTitle;
	private ListView mlistview;
    private View mContentView;
    private IEnableTitleCallBack mEnableTitleCallBack;
    
    /**
     * Records which list was built last, so the ListView click listener knows which lists a
     * position indexes. updateAssetInfo leaves it as subtitle.
     */
    private AssetType mAssetType;   
    /**
     * Each label list is parallel to its track list: row k shows the label at k and selects the
     * track at k. For example, if audio tracks 0, 1 and 2 exist and 1 is unavailable, there are
     * two rows and mlstAudioTrack is [0, 2].
     */
    private ArrayList<String> mlstAudio = new ArrayList<String>();
    /**
     * Holds one more entry than mlstSubtitleTrack: the trailing "disable" row has no track.
     */
    private ArrayList<String> mlstSubtitle = new ArrayList<String>();
    private ArrayList<Integer> mlstAudioTrack = new ArrayList<Integer>();
    private ArrayList<Integer> mlstSubtitleTrack = new ArrayList<Integer>();
    /**
     * These are row positions, not track indices. Each becomes -1 when the playing track is not
     * among the listed rows.
     */
    private int miSelectedAudioIndex = 0;
    private int miSelectedSubtitleIndex = 0;
    
    private AssetListAdapter mAudioAssetListAdapter;
    private AssetListAdapter mSubtAssetListAdapter;
    
    private AppBehaviorManager mabManager = null;
    /**
     * Set only when show() is called for subtitles; the subtitle adapter callback writes through
     * meditor.
     */
    private SharedPreferences mspMain = null;
    private Editor meditor = null;
    
    public interface IEnableTitleCallBack
    {
    	void enableSubtitle(boolean title);
    }
    
    public AssetPopwindow(Context context, APPCommonPlayerAssetSelection asset, AppBehaviorManager abManager) 
    {
    	super(context);
        mContext = context;
        mAsset = asset;
        mabManager = abManager;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.player_asset_list, null);
        mlistview =(ListView) mContentView.findViewById(R.id.asset_list);
        mtxtvewTitle = (TextView) mContentView.findViewById(R.id.asset_title);
        setContentView(mContentView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // A background drawable lets PopupWindow handle touches outside it, so with
        // outside-touchable set the popup can be dismissed that way.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
    }
    
    public void setEnableTitleInstance(IEnableTitleCallBack instance)
    {
    	mEnableTitleCallBack = instance;
    }
    
    /**
     * Installed again on every show(). The same position means a different track depending on
     * mAssetType.
     */
    private void setOnItemClickListener() 
    {
    	mlistview.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				VO_OSMP_RETURN_CODE rc = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
				
				if (mAsset != null )
				{
					if( mAssetType == AssetType.Asset_Audio)
					{
						miSelectedAudioIndex = position;
						mAsset.selectAsset(AssetType.Asset_Audio, mlstAudioTrack.get(miSelectedAudioIndex));
				        rc = mAsset.commitSelection();
				        if(rc == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
				        {
				        	mAudioAssetListAdapter.selectHightLightItem(miSelectedAudioIndex);
				        }
					}
					else if (mAssetType == AssetType.Asset_Subtitle)
					{
						miSelectedSubtitleIndex = position;
						// Every row except the last is a real track; the last row is "disable".
						if (miSelectedSubtitleIndex >= 0 && miSelectedSubtitleIndex < mlstSubtitle.size()-1)
				    	{
				    		mEnableTitleCallBack.enableSubtitle(true);

    			    		mAsset.selectAsset(AssetType.Asset_Subtitle, mlstSubtitleTrack.get(miSelectedSubtitleIndex));
    			    		rc = mAsset.commitSelection();
    			    		if(rc == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
    				    	{
    			    			mSubtAssetListAdapter.selectHightLightItem(miSelectedSubtitleIndex);
    				    	}
				    	}
				    	else if (miSelectedSubtitleIndex == mlstSubtitle.size()-1)
				    	{
				    		mEnableTitleCallBack.enableSubtitle(false);
				    		mSubtAssetListAdapter.selectHightLightItem(miSelectedSubtitleIndex);
				    	}
					}
				}
			}
		});
    }
    
    /**
     * If assetType is neither audio nor subtitle, the title and list stay as they were, but the
     * popup is still shown.
     */
    public void  show(View parent,int gravity, int x, int y, AssetType assetType)
    {
    	setOnItemClickListener();
    	
    	if(AssetType.Asset_Audio == assetType)
		{
    		mtxtvewTitle.setText(mContext.getResources().getString(R.string.play_activity_audio));
    		updateAudioInfo();
		}
		else if (AssetType.Asset_Subtitle == assetType)
		{
			mtxtvewTitle.setText(mContext.getResources().getString(R.string.play_activity_subtitle));
			// The editor obtained here is used later by SubtitleItemOnClickListener to store the
			// user's subtitle choice.
			mspMain = PreferenceManager.getDefaultSharedPreferences(mContext);
			meditor = mspMain.edit();			
			
			updateSubtitleInfo();
		}
    	showAtLocation(parent,gravity, x, y);
    }
    
    /**
     * Builds both lists in turn. The ListView is left with the subtitle adapter and mAssetType set
     * to subtitle.
     */
    public void updateAssetInfo()
    {
    	updateAudioInfo();
    	updateSubtitleInfo();
    }
    
    public void updateAudioInfo() 
    {
    	LogEx.d(LOG_TAG, "+++ updateAudioInfo +++");
    	
    	if (mAsset != null)
    	{
    		mAssetType = AssetType.Asset_Audio;
    		// getAudioDescription also rebuilds mlstAudioTrack and resets miSelectedAudioIndex to
    		// the playing track's row. The new adapter therefore starts with the current track
    		// highlighted.
    		mlstAudio.clear();
			getAudioDescription(mlstAudio);
			
			// A new adapter is made on every update and given the row to highlight.
			mAudioAssetListAdapter=new  AssetListAdapter(mContext,mlistview,mlstAudio,miSelectedAudioIndex);
			mAudioAssetListAdapter.setAssetItemOnClickListener(new AssetItemOnClickListener() 
			{

				@Override
				public void OnClick(int position, View convertView) 
				{
					VO_OSMP_RETURN_CODE rc =VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
					if (mAsset != null )
					{
						miSelectedAudioIndex = position;
						// mlstAudioTrack turns the tapped row back into the player's track index
						// before selecting it.
						mAsset.selectAsset(AssetType.Asset_Audio, mlstAudioTrack.get(miSelectedAudioIndex));
				        rc = mAsset.commitSelection();
				        if(rc == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
				        {
				        	mAudioAssetListAdapter.selectHightLightItem(miSelectedAudioIndex);
				        }
					}
				}
			});
			
			mlistview.setAdapter(mAudioAssetListAdapter);
			LogEx.d(LOG_TAG, "+++ updateAudioInfo +++");
    	}
	}
    
    public void updateSubtitleInfo() 
    {	
    	LogEx.d(LOG_TAG, "+++ updateSubTitleInfo +++");
    	
    	if (mAsset != null)
    	{
    		mAssetType = AssetType.Asset_Subtitle;
    		
    		mlstSubtitle.clear();
    		getSubtitleDescription(mlstSubtitle);
    		LogEx.d(LOG_TAG, "+++ miSelectedSubtitleIndex +++ is: " + miSelectedSubtitleIndex);
    		//add a "disable" item into subtitles list
    		mlstSubtitle.add("disable");
    		
    		// Subtitles stay on only when both options are selected (value 1); the highlighted row
    		// is then the playing track's row. Otherwise the highlight moves to the disable row.
    		// For example, with 2 subtitle tracks the list has 3 entries and the index becomes 2.
    		if((mabManager.getOptionItemByID(OPTION_ID.OPTION_SUBTITLESETTINGS_ID.getValue()).getSelect()==1)
    				&&(mabManager.getOptionItemByID(OPTION_ID.OPTION_SUBTITLE_ID.getValue()).getSelect()==1))
    		{
    			mEnableTitleCallBack.enableSubtitle(true);
    		}
    		else
    		{
    			miSelectedSubtitleIndex = (mlstSubtitle.size()-1);
    			mEnableTitleCallBack.enableSubtitle(false);
    		}
    		
    		mSubtAssetListAdapter = new AssetListAdapter(mContext,mlistview,mlstSubtitle,miSelectedSubtitleIndex);
    		mSubtAssetListAdapter.setAssetItemOnClickListener(new SubtitleItemOnClickListener());
    		
    		mlistview.setAdapter(mSubtAssetListAdapter);
    		LogEx.d(LOG_TAG, "+++ updateSubtitleInfo +++");
    	}    	
    }
    
    private void getAudioDescription(ArrayList<String> lstString)
	{
		String strDescription = null;
		if ((lstString != null) && (mAsset != null))
		{
			int i = 0;
			int nIndex = 0;
			// If the count is 0, the method returns before miSelectedAudioIndex is recomputed, so
			// the previous value is kept.
			int nAssetCount = mAsset.getAssetCount(AssetType.Asset_Audio);
			mlstAudioTrack.clear();
			LogEx.d(LOG_TAG, "+++ getAudioDescription +++: " + nAssetCount);
			if (nAssetCount == 0)
			{
				return;
			}
			for (i = 0; i < nAssetCount; i++)
			{
				// Skipping unavailable tracks is why row positions and track indices can differ
				// and have to be kept in mlstAudioTrack.
				if (!mAsset.isTrackAvailable(AssetType.Asset_Audio, i))
				{
					continue;
				}

				VOOSMPAssetProperty propImpl = mAsset.getAssetProperty(AssetType.Asset_Audio, i);
				int nPropertyCount = propImpl.getPropertyCount();
				// Unnamed tracks get a fallback label numbered only among unnamed tracks. For
				// example, track 0 named "English" followed by two unnamed tracks gives "English",
				// "A0", "A1".
				if (nPropertyCount == 0)
				{
					strDescription = "A" + Integer.toString(nIndex);
					nIndex += 1;
				}
				else
				{
					// The property at position 1 is used as the display label and cast to String.
					strDescription = (String) propImpl.getValue(1);
				}

				lstString.add(strDescription);
				mlstAudioTrack.add(i);
			}
			// indexOf maps the playing track index to its row. It gives -1 if that track was
			// skipped or is not in the list.
			miSelectedAudioIndex = mlstAudioTrack.indexOf(mAsset.getAssetIndex(AssetType.Asset_Audio, AssetStatus.Asset_Playing));
			LogEx.d(LOG_TAG, "--- getAudioDescription --- default: " + miSelectedAudioIndex);
		}
	}
	
	private void getSubtitleDescription(ArrayList<String> lstString)
	{
		String strDescription = null;
		if ((lstString != null) && (mAsset != null))
		{
			int i = 0;
			int nIndex = 0;
			int nAssetCount = mAsset.getAssetCount(AssetType.Asset_Subtitle);
			mlstSubtitleTrack.clear();
			LogEx.d(LOG_TAG, "+++ getSubtitleDescription +++: " + nAssetCount);
			if (nAssetCount == 0)
			{
				return;
			}
			for (i = 0; i < nAssetCount; i++)
			{
				if (!mAsset.isTrackAvailable(AssetType.Asset_Subtitle, i))
				{
					continue;
				}

				VOOSMPAssetProperty propImpl = mAsset.getAssetProperty(AssetType.Asset_Subtitle, i);
				int nPropertyCount = propImpl.getPropertyCount();
				if (nPropertyCount == 0)
				{
					// Uses the same fallback numbering as audio, with the "Subt" prefix.
					strDescription = "Subt" + Integer.toString(nIndex);
					nIndex += 1;
				} 
				else
				{
					strDescription = (String) propImpl.getValue(1);
				}

				lstString.add(strDescription);
				mlstSubtitleTrack.add(i);
			}
			// indexOf gives -1 when the playing subtitle track is not listed, so no real row is
			// highlighted.
			miSelectedSubtitleIndex = mlstSubtitleTrack.indexOf(mAsset.getAssetIndex(AssetType.Asset_Subtitle, AssetStatus.Asset_Playing));
			LogEx.d(LOG_TAG, "--- getSubtitleDescription ---: " + miSelectedSubtitleIndex);
		}
	}
		
	/**
	 * Used by the subtitle adapter. Besides selecting the track, it stores the choice in the
	 * default shared preferences.
	 */
	private class SubtitleItemOnClickListener implements AssetItemOnClickListener
	{
		@Override
		public void OnClick(int position, View convertView) 
		{
			if (mAsset != null)
	    	{
				miSelectedSubtitleIndex = position;
				// A real track row sets both option flags to true before the track is committed.
				if ( miSelectedSubtitleIndex >= 0 && miSelectedSubtitleIndex < mlstSubtitle.size()-1)
				{
					LogEx.d(LOG_TAG, ">>>enableSubtitle(true)");
					mEnableTitleCallBack.enableSubtitle(true);
					//Store the option values so the user's settings are kept after exiting the app.
					meditor.putBoolean(String.valueOf(OPTION_ID.OPTION_SUBTITLESETTINGS_ID.getValue()), true);
					meditor.putBoolean(String.valueOf(OPTION_ID.OPTION_SUBTITLE_ID.getValue()), true);
					// commit() writes the preferences synchronously before the player selection is
					// changed.
					meditor.commit();
					
					mAsset.selectAsset(AssetType.Asset_Subtitle, mlstSubtitleTrack.get(miSelectedSubtitleIndex));
		    		VO_OSMP_RETURN_CODE rc = mAsset.commitSelection();
		    		if(rc == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE)
			    	{
		    			mSubtAssetListAdapter.selectHightLightItem(miSelectedSubtitleIndex);
			    	}
				}
				else if ( miSelectedSubtitleIndex == mlstSubtitle.size()-1)
				{
					LogEx.d(LOG_TAG, ">>>enableSubtitle(false)");
					mEnableTitleCallBack.enableSubtitle(false);
					// Only the subtitle flag is cleared; the subtitle-settings flag keeps its
					// stored value.
					meditor.putBoolean(String.valueOf(OPTION_ID.OPTION_SUBTITLE_ID.getValue()), false);
					meditor.commit();
					
					// As with the ListView listener, the disable row is highlighted without any
					// commit result to check.
					mSubtAssetListAdapter.selectHightLightItem(miSelectedSubtitleIndex);
				}
	    	}
			
		}
	}

}
