/*
 * Locks or unlocks one channel after the user passes a password check. doLockAction stores the
 * channel and list position, registers a callback on LimitLevelLockUtil and opens its password
 * window. Only when the check succeeds does the callback send an add or a delete lock request,
 * chosen by the channel's current isLocked state. Each request's showView reports 0 or -1 to the
 * listener, along with the position captured when that request was sent. The isRequesing flag
 * allows one request of either kind to be in flight at a time.
 */
package com.talletia.iptvclient.android.baseclient.operation.lock;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.operation.common.BaseRequest;
import com.talletia.iptvclient.android.androidsdk.operation.common.BaseResponse;
import com.talletia.iptvclient.android.baseclient.ClientConst;
import com.talletia.iptvclient.android.baseclient.ClientSwithConfig;
import com.talletia.iptvclient.android.baseclient.bean.record.ChannelBean;
import com.talletia.iptvclient.android.baseclient.operation.play.LimitLevelLockUtil;

/**
 * 锁或解锁频道 Help 类
 *
 */
public class ChannelLimitLockHelper{

	private LimitLevelLockUtil mLimitLevelLockUtil;
	private ChannelBean m_channel;
	private ContentLockAddDataLoader addLoader;
	private ContentLockDeleteDataLoader delLoader;
	private ChannleLimitUILockerListener listener;
	
	private String channelCode = "";
	private String isShared = "0";
	private String terminalFlag = "0";
	
	/**
	 * True from just before a loader's load() until its showView runs. While it is set,
	 * doLockChannel and doUnLockChannel return -1 and the listener is not called.
	 */
	private boolean isRequesing = false;
	/**
	 * Position from the latest doLockAction call. Each request takes it when sent and passes it
	 * back through the listener, so the caller updates the row that request was for.
	 */
	private int position = 0;
	
	public ChannelLimitLockHelper(ChannleLimitUILockerListener l, Context c){
		listener = l;
		mLimitLevelLockUtil = new LimitLevelLockUtil(c);
	}

	public void doLockAction(ChannelBean channel, int position) {
		if(channel == null) {
			return;
		}
		this.position = position;
		m_channel = channel;
		// A new callback replaces the previous one on each call. It reads m_channel only when the
		// check finishes, so it acts on the channel from the latest doLockAction call. Failure and
		// cancel leave the listener uncalled.
		mLimitLevelLockUtil.setPwdCheckCallbackInstance(new LimitLevelLockUtil.ILimitLevelLockUtil() {
			
			@Override
			public void OnUnLockSuccReturn() {
				// 密码校验通过后，按当前锁定状态切换
				if(m_channel.isLocked()) {
					doUnLockChannel(m_channel);
				}
				else {
					doLockChannel(m_channel);
				}
			}
			
			@Override
			public void OnUnLockFailedReturn() {
			}
			
			@Override
			public void OnCancleReturn() {
			}
		});
		mLimitLevelLockUtil.showPasswdInputWindowAndCheck();
	}
	
	/**
	 *  发送加锁请求
	 */
	private int doLockChannel(ChannelBean channel) {
		if(isRequesing) {
			return -1;
		}
		prepareData(channel);
		// Copied into a local so that a later doLockAction call changing position cannot change
		// which row this response reports.
		final int requestPosition = position;
		addLoader = new ContentLockAddDataLoader(channelCode, "5", 
				isShared, 
				"0", 
				"1", 
				terminalFlag) {
			
			@Override
			public void showView(BaseRequest arg0, BaseResponse response) {
				isRequesing = false;
				if(response != null && 0 == response.getResultCode()) {
					reportLock(0, requestPosition);
				}
				else {
					reportLock(-1, requestPosition);
				}
			}
			
			@Override
			public void resetView() {
			}
		};
		// Set before load(), so a showView reached during load() clears the flag instead of having
		// it set again afterwards.
		isRequesing = true;
		return addLoader.load();
	}
	
	/**
	 * 发送解锁请求
	 */
	private int doUnLockChannel(ChannelBean channel) {
		if(isRequesing) {
			return -1;
		}
		prepareData(channel);
		final int requestPosition = position;
		delLoader = new ContentLockDeleteDataLoader(channelCode, "5", isShared) {
			
			@Override
			public void showView(BaseRequest request, BaseResponse response) {
				isRequesing = false;
				if(response != null && 0 == response.getResultCode()) {
					reportUnLock(0, requestPosition);
				}
				else {
					reportUnLock(-1, requestPosition);
				}
			}
			
			@Override
			public void resetView() {
			}
		};
		isRequesing = true;
		return delLoader.load();
	}
	
	/**
	 * 准备数据
	 */
	private void prepareData(ChannelBean channel) {
		// Content code, shared flag and terminal type are taken from the channel and from
		// configuration at the time each request is built.
		channelCode = channel.getChannelCode();
		if(ClientSwithConfig.isUserLockShare()) {
			isShared = "1";
		}
		terminalFlag = String.valueOf(ClientConst.INT_TERMINAL_TYPE.getIntValue());
	}
	
	/**
	 * 回调锁定
	 */
	private void reportLock(int result, int position) {
		if(listener != null) {
			listener.onLockReturn(result, position);
		}
	}
	
	/**
	 * 回调解锁
	 */
	private void reportUnLock(int result, int position) {
		if(listener != null) {
			listener.onUnLockReturn(result, position);
		}
	}

	/**
	 *  锁定/解锁结果回调接口
	 *
	 */
	public interface ChannleLimitUILockerListener{
		
		/**
		 * result is 0 when the server answered with result code 0. It is -1 for any other code and
		 * for a null response. position is the one passed to doLockAction for that request.
		 */
		public void onLockReturn(int result, int position);
		
		public void onUnLockReturn(int result, int position);
		
	}
}
