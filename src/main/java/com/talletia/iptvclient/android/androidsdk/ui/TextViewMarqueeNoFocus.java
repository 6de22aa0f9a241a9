/*
 * Extends TextView so that a marquee runs without the view holding real focus, and reports marquee
 * progress to an internal listener. Each constructor uses reflection to reach TextView's private
 * marquee object, creating it when absent. It caches that object's status and repeat-limit fields
 * and plugs a Handler.Callback into it. Every message the marquee handler receives then passes
 * through HandlerCallBack, which reads the status before and after the marquee handles it and
 * calls the listener. When the listener sees a stop with a repeat limit of 0, it switches to an
 * end ellipsis and clears focusability.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TextViewMarqueeNoFocus extends TextView implements View.OnClickListener {

	private Object mMarqueeObject = null;
	private Field mStatusField = null;
	private Field mRepeatLimitField = null;
	
	private ClickMarqueeTextView.TextViewMarqueeListener mTextViewMarqueeListener = new ClickMarqueeTextView.TextViewMarqueeListener(){
		@Override
		public void onStart(int i) {
		}

		@Override
		public void onScoll(int i) {
		}

		@Override
		public void onStop(int i) {
			if(i == 0){
				setEllipsize(TextUtils.TruncateAt.END);
				setFocusable(false);
			}
		}
		
	};
	
	/**
	 * Always answers true, and onFocusChanged below ignores real focus changes, so any code asking
	 * whether this view is focused gets true while the view never has to take focus.
	 */
	@Override
	public boolean isFocused(){
		return true;
	}
	@Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
	}
	
	@Override
    public void onClick(View v) {
    }
	
	public TextViewMarqueeNoFocus(Context context) {
    	super(context);
    	setMarquee();
    }
    
    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	setMarquee();
    }
    
    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	setMarquee();
    }
    
    /**
     * Hooks the hidden TextView marquee handler via reflection so that its
     * state changes are reported to the marquee listener.
     */
    @SuppressWarnings("unchecked")
	private void setMarquee(){
    	try{
	    	Field fieldMarquee = TextView.class.getDeclaredField("mMarquee");
	    	fieldMarquee.setAccessible(true);
	    	mMarqueeObject = fieldMarquee.get(this);
	    	if(mMarqueeObject == null){
	    		// No marquee exists yet, so one is built through its constructor that takes the
	    		// owning TextView and stored back in the field, so TextView later finds this same
	    		// instance, which carries the hooked callback.
	    		Constructor constructor = fieldMarquee.getType().getDeclaredConstructor(new Class[]{TextView.class});
	    		constructor.setAccessible(true);
	    		mMarqueeObject = constructor.newInstance(new Object[]{this});
	    		fieldMarquee.set(this, mMarqueeObject);
	    	}
	    	mStatusField = mMarqueeObject.getClass().getDeclaredField("mStatus");
	    	mStatusField.setAccessible(true);
	    	
	    	mRepeatLimitField = mMarqueeObject.getClass().getDeclaredField("mRepeatLimit");
	    	mRepeatLimitField.setAccessible(true);
	    	
	    	// mCallback is a field of Handler, so this step needs the marquee object to be a
	    	// Handler; a Handler offers each plain message to its mCallback before its own
	    	// handleMessage.
	    	Field fieldCallback = Handler.class.getDeclaredField("mCallback");
	    	fieldCallback.setAccessible(true);
	    	fieldCallback.set(mMarqueeObject, new HandlerCallBack());
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	
	private void setIsNoNeedMarqueeFlag(){
		try{
			Method method = TextView.class.getDeclaredMethod("compressText", new Class[]{float.class});
			method.setAccessible(true);
			float[] value = new float[1];
			// Width left for text, e.g. a 300 pixel view with compound paddings of 10 and 10 gives
			// 280.
			value[0] = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
	    	method.invoke(this, new Object[]{value});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setTextViewClickMarquee(){
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// One pass in single-line, selected state; onStop then switches to END ellipsis once the
		// repeat limit it receives is 0.
		setMarqueeRepeatLimit(1);
		setSingleLine(true);
		setSelected(true);
	}
	
	 private class HandlerCallBack implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {

            if (mTextViewMarqueeListener == null) {
                // Returning false lets the Handler fall back to the marquee's own handleMessage.
                return false;
            } else {
                try {
                    // Status 1 and 2 are read before the marquee processes the message, and the
                    // listener receives the repeat limit minus one.
                    if (mStatusField.getInt(mMarqueeObject) == 1) {
                    	mTextViewMarqueeListener.onStart(mRepeatLimitField.getInt(mMarqueeObject)-1);
                    }
                    if (mStatusField.getInt(mMarqueeObject) == 2) {
                    	mTextViewMarqueeListener.onScoll(mRepeatLimitField.getInt(mMarqueeObject)-1);
                    }
                    ((Handler) mMarqueeObject).handleMessage(msg);
                    // Status 0 is read after the marquee has processed the message, and the repeat
                    // limit is passed unchanged.
                    if (mStatusField.getInt(mMarqueeObject) == 0) {
                    	mTextViewMarqueeListener.onStop(mRepeatLimitField.getInt(mMarqueeObject));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } 
                // True tells the Handler the message is finished, so the marquee's handleMessage,
                // already called above, does not run a second time.
                return true;
            }
        }
	 }
}
