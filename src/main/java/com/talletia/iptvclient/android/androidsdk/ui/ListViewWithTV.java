/*
 * Keeps a list's selected row and its pixel offset across focus changes: on focus loss it records
 * the selected position and that row's top, and on focus gain it restores both with
 * setSelectionFromTop.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ListView;

/** 
 * @ingroup 内部使用
 * @brief IPTV兼容ListView,失去焦点时保存选中项位置，获得焦点时恢复
 */

public class ListViewWithTV extends ListView {
	
	/** 上次获取焦点的位置*/
	private int lastTop = 0;
	
	/** 上次选中的项*/
	private int lastSelectItem = 0;
	
    public ListViewWithTV(Context context) {
		super(context);
	}
    
    public ListViewWithTV(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    public ListViewWithTV(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
    
    /** 
     * @brief  重写onFocusChanged()函数，保存并恢复焦点位置
     * 
     * @param hasFocus	当前焦点
     * @param direction 焦点方向
     * @param previouslyFocusedRect 
     */
    @Override
    protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
    	super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
    	
    	int iVisiblePos = 0;

    	//获取焦点时跳转到上次保存的位置
    	if(hasFocus == true){
        	setSelectionFromTop(lastSelectItem, lastTop);    		
    	}
    	else{
    		//失去焦点时保存焦点位置
    		lastSelectItem = getSelectedItemPosition();
    		// The row's child index is its position minus the first visible position, for example
    		// selection 7 with first visible 4 gives child 3; if the selection is off screen or
    		// -1, lastTop keeps its old value.
    		iVisiblePos = lastSelectItem - getFirstVisiblePosition();
    		if(iVisiblePos >= 0 && iVisiblePos < getChildCount()){
    			lastTop = getChildAt(iVisiblePos).getTop();
    		}
    	}
    }
}
