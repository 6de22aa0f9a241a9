package com.talletia.iptvclient.android.iptvclient.activity;

import org.junit.Test;

import android.os.Bundle;

import com.talletia.iptvclient.apphost.AppTestBase;

/** The launch gate lets a launch from the partner app (its extra and value) through to the home screen. */
public class PartnerLaunchTest extends AppTestBase {
	@Test
	public void partnerLaunchPassesTheGate() throws Exception {
		LaunchSettings.set("OnlySupportSchemeLaunch", "1");
		Bundle partner = new Bundle();
		partner.putString("AXSCDB1928", "AsXnmsf1982Rsyfkyz");
		app.launch(partner);
		app.waitFor("Hot Movies", 30000);
	}
}
