/*
 * Activity that hosts a ChannelFragment in fragment_test_container under the tag
 * "ChannelFragment".
 */
package com.talletia.iptvclient.android.iptvclient.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.fragments.ChannelFragment;

public class FragmentTestMainActiviy extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_test_main_container);
		// On recreation the fragment manager restores the existing fragment, so returning here
		// avoids adding a second copy.
		if (savedInstanceState != null) {
			return;
		}
		ChannelFragment fragment = new ChannelFragment();
		FragmentManager mFragmentManager = this.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = mFragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.fragment_test_container,
				fragment, "ChannelFragment");
		fragmentTransaction.commit();
	}

}
