/*
 * Builds a two-pane channel screen for pads from child fragments. onCreateView puts a
 * ChannelFragment into the centre container. showChannelProgramFragment places a program fragment
 * in the right container. Each call replaces whatever its container held.
 */
package com.talletia.iptvclient.android.baseclient.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.androidsdk.common.LogEx;
import com.talletia.iptvclient.android.baseclient.common.BaseFragment;

public class PadChannelFragment extends BaseFragment
{
	private static final String LOG_TAG = "PadChannelFragment";
	
	private MainFragmentBaseActivity mMainActivity;
	
	//频道列表fragment
	private ChannelFragment mChannelFragment;
	//频道节目fragment
	private ChannelProgramFragment mProgramFragment;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
		View view = inflater.inflate(R.layout.pad_channel_fragment, container, false);
		
		  if (getActivity() != null)
    	  {
    		  mMainActivity = (MainFragmentBaseActivity)getActivity();    		
    	  }    
		
		// The channel list receives this fragment's menu position and the same arguments Bundle,
		// so it works from what this fragment was given.
		mChannelFragment = new ChannelFragment();
		//设置来源菜单位置
		mChannelFragment.setFromMenuPos(this.getFromMenuPos());
		
		Bundle mb = this.getArguments();
		mChannelFragment.setArguments(mb);
		
		//设置fragment
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transation = fragmentManager.beginTransaction();
		transation.replace(R.id.channel_fragment_container_center,mChannelFragment);
		// commitAllowingStateLoss lets the replace go through even after the host's state has been
		// saved, in which case the change is not kept on a restore.
		transation.commitAllowingStateLoss();
		
		return view;
	}
	
	public void showChannelProgramFragment(BaseFragment fragment)
	{
		try
		{
			// The cast runs before anything else, so a fragment of another type throws
			// ClassCastException, which is logged, and mProgramFragment and the right pane stay
			// unchanged.
			mProgramFragment = (ChannelProgramFragment)fragment;
			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction transation = fragmentManager.beginTransaction();
			transation.replace(R.id.channel_fragment_container_right,mProgramFragment);
			transation.commitAllowingStateLoss();
		}
		catch(Exception e)
		{
			LogEx.w(LOG_TAG, "showChannelProgramFragment exception");
			e.printStackTrace();
		}
		
		
	}

}
