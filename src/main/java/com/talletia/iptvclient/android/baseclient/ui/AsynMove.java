/*
 * Slides a RelativeLayout sideways in fixed steps on a background AsyncTask, then snaps it to a
 * final position. doInBackground works out how many steps fit in the width and publishes one step
 * every 60 ms. Each onProgressUpdate runs on the UI thread and shifts the layout's left and right
 * margins by that step. onPostExecute then sets the margins exactly, to MAX_WIDTH or 0 as chosen
 * by the second parameter. The moved layout is held in a static field, so the last constructed
 * instance decides which view every instance moves.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 *该类用于菜单滑动
 *
 */
public class AsynMove extends AsyncTask<Integer, Integer, Integer>{
	private static final String TAG = "AsynMove";
	/**
	 * Static, so each constructor call replaces the target layout for all instances, including
	 * tasks still running.
	 */
	private static RelativeLayout mlayoutMove = null;
	/**
	 * Total travel distance in pixels; the constructor always overwrites this default with iWidth.
	 */
	private int MAX_WIDTH = 300;
	/**
	 * Records whether the last run ended on the MAX_WIDTH side (params[1] == 0).
	 */
	private boolean hasSpaning = false;

	/**
	 * AsynMove 构造方法 将要移动的View传给AsynMove
	 * 
	 */
	public AsynMove(RelativeLayout layoutMove,int iWidth) {
		mlayoutMove = layoutMove;
		MAX_WIDTH = iWidth;
	}
	
	@Override
	protected Integer doInBackground(Integer... params) {
		// params[0] is the signed step in pixels and must be non-zero, or the division throws
		// ArithmeticException; params[1] picks the final position.
		int times = 0;
		
		//Max_width除以移动步长,得到步长的步数
		if( MAX_WIDTH % Math.abs(params[0])==0){
			// Integer division drops any remainder; with width 300 and step 40 this gives 7 steps
			// (280 px), and onPostExecute covers the last 20 px.
			times = MAX_WIDTH / Math.abs(params[0]);
		} else {
			times = MAX_WIDTH / Math.abs(params[0]);
		}
		for (int i = 0; i < times; i++) {
			//执行移动
			publishProgress(params[0]);
			
			//休眠60ms,然后继续移动
			try {
				// The sleep paces the steps: each publishProgress is delivered to onProgressUpdate
				// on the UI thread.
				Thread.sleep(60);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		//如果params是0，则移动至屏幕右侧
		if( params[1] == 0){
			hasSpaning = true;
		} 
		//如果params不是零，则移动至屏幕左侧
		else {
			hasSpaning = false;
		}
		//返回params[1]
		return params[1];
	}

	/**
	 * leftMargin is clamped at 0 but has no upper bound, so it can overshoot MAX_WIDTH until
	 * onPostExecute snaps it.
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		//获取要移动的Layout的LayoutParams
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mlayoutMove
				.getLayoutParams();
		//如果步长大于0
		if (values[0] > 0) {
			//规定左边界距离为左边界距离+步长,和0比较返回最大值
			layoutParams.leftMargin = Math.max(layoutParams.leftMargin
					+ values[0], 0);
			//修改右边界距离
			layoutParams.rightMargin = 0 - layoutParams.leftMargin;
			LogEx.d(TAG, "move right" + values[0]);
		}
		//如果步长不大于0
		else {
			//规定左边界距离为左边界距离+步长,和0比较返回最大值
			layoutParams.leftMargin = Math.max(layoutParams.leftMargin
					+ values[0], 0);

			//修改右边界距离
			layoutParams.rightMargin = 0 - layoutParams.leftMargin;
			LogEx.d(TAG, "move left" + values[0]);
		}
		//为移动的Layout使用修改后的LayoutParams
		mlayoutMove.setLayoutParams(layoutParams);
	}

	@Override
	protected void onPostExecute(Integer result) {
		//获取要移动的Layout的LayoutParams
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mlayoutMove
				.getLayoutParams();
		
		//如果传入的result是0
		if( result == 0){
			//左边界距离为MAX_WIDTH
			layoutParams.leftMargin = MAX_WIDTH;
		} 
		//如果传入的result不是0
		else {
			//边界距离为0
			layoutParams.leftMargin = 0;
		}
		// A negative right margin equal to the left margin shifts the layout without narrowing it.
		layoutParams.rightMargin = 0 - layoutParams.leftMargin;
		
		//为移动的Layout使用修改后的LayoutParams
		mlayoutMove.setLayoutParams(layoutParams);
	}

}
