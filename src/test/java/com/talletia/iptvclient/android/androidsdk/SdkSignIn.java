package com.talletia.iptvclient.android.androidsdk;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.operation.common.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.TerminalType;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigMgr;

/** Test side: signs in through SDKLoginMgr as LoginImplement does, without the app's screens. */
public final class SdkSignIn {
	private SdkSignIn() {
	}

	/** Loads the shipped settings and request configs and starts the SDK's task thread, as the app's start does. */
	public static void prepare() {
		ConfigMgr.initConfig(RuntimeEnvironment.getApplication());
		if (ProcessMessageThread.getInstance().getState() == Thread.State.NEW) {
			ProcessMessageThread.getInstance().start();
		}
	}

	/** Signs in and returns the code SDKLoginMgr reports ("0" on success), null if none came. */
	public static String signIn(String user, String password) {
		final String[] code = new String[1];
		SDKLoginMgr mgr = SDKLoginMgr.getInstance();
		mgr.setLoginReturnListener(new SDKLoginMgr.ISDKLoginReturnListener() {
			@Override
			public void onLoginReturn(String strErrorCode, String strErrorMsg) {
				code[0] = strErrorCode;
			}

			@Override
			public void onLogoutReturn(String strErrorCode, String strErrorMsg) {
			}

			@Override
			public void onHeartbeatReturn(String strErrorCode, String strErrorMsg) {
			}

			@Override
			public void onOtherRecvReturn(int iMsgID, String strErrorCode, String strErrorMsg) {
			}
		});
		if (mgr.initLogin(TerminalType.PAD, "127.0.0.1", "02:00:00:00:00:01", "test-device-1") != 0) {
			return null;
		}
		mgr.startLogin(user, password, ConfigMgr.readPropertie("3DESKey"));
		await(() -> code[0] != null, 10000);
		return code[0];
	}

	/** Runs the main looper until the condition holds or ms pass; returns the condition. */
	public static boolean await(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}
}
