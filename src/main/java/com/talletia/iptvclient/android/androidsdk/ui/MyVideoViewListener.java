/*
 * Callbacks forwarded from MediaPlayer: prepared, error and info with their what and extra codes,
 * playback completion, and buffering progress as a percent.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

/**
 * @ingroup iptv_component 公有
 * @brief 该类主要功能是定义媒体播放开始，播放结束，播放出错时需要相应的处理。 MyVideoViewListener.java
 *        监控媒体播放开始，播放结束，缓冲和播放出错相应处理的接口
 */
public interface MyVideoViewListener {
	public void OnPrepared(MediaPlayer mp);
	public void OnError(MediaPlayer mp, int what, int extra);
	public void OnCompletion(MediaPlayer mp);
	public void onBufferingUpdate(MediaPlayer mp, int percent);
	public void OnInfo(MediaPlayer mp, int what, int extra);
}
