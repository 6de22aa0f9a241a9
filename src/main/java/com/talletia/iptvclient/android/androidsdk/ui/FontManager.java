/*
 * Holds one shared typeface and applies it to text widgets. The typeface is loaded from an asset
 * path or passed in directly, and a caller must set it first. After that, changeFonts walks a
 * layout root's view tree, or the single-widget methods change one widget each. Until a typeface
 * is set, changeFonts only logs a warning and changes nothing.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

public class FontManager {
	public static final String LOG_TAG = FontManager.class
			.getSimpleName();

	private Typeface mtfDefault = null;

	private static FontManager minstance = null;

	/**
	 * Creates the shared instance on the first call. Later calls return the same object, so a
	 * typeface set once is seen by every caller.
	 */
	public static FontManager getInstance() {
		if (minstance == null) {
			minstance = new FontManager();
		}
		return minstance;
	}

	/**
	 * 设置字体集
	 * 
	 * @param strFontAssetsPath
	 *            存放到/assest文件夹下，可存放到子目录
	 */
	public void setTypeFace(Context ctx, String strFontAssetsPath) {
		// The path is relative to the assets folder, and the loaded typeface replaces any one set
		// before.
		mtfDefault = Typeface.createFromAsset(ctx.getAssets(),
				strFontAssetsPath);
	}

	/**
	 * 设置字体集
	 * 
	 * @param tfFont
	 *            字体集
	 */
	public void setTypeFace(Typeface tfFont) {
		mtfDefault = tfFont;
	}

	/**
	 * 获取被设置的字体集
	 * 
	 * @return 返回被设置的字体集
	 */
	public Typeface getTypeFace() {
		return mtfDefault;
	}

	/**
	 * 修改root下所有的按钮和文本框的字体（目前仅且修改两种空间其它忽略，自定义子Layout会递归替换下面的子节点）
	 * 
	 * @param root
	 *            ContentView设置的根节点
	 */
	public void changeFonts(ViewGroup root) {
		if (root == null) {
			LogEx.w(LOG_TAG,
					"root is null!");
			return;
		}
		if (mtfDefault == null) {
			LogEx.w(LOG_TAG,
					"mtfDefault is null,not need change fonts!");
			return;
		}

		View v;
		// Walks the children depth-first, recursing into nested ViewGroups. Every TextView-derived
		// view at any depth gets the typeface, while other leaf views are only logged.
		for (int i = 0, count = root.getChildCount(); i < count; i++) {
			v = root.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTypeface(mtfDefault);
			} else if (v instanceof Button) {
				((Button) v).setTypeface(mtfDefault);
			} else if (v instanceof EditText) {
				((EditText) v).setTypeface(mtfDefault);
			} else if (v instanceof ViewGroup) {
				// 递归替换
				changeFonts((ViewGroup) v);
			} else {
				LogEx.w(LOG_TAG,"Unknown control type:" + v);
			}
		}
	}

	/**
	 * These apply the stored typeface without the null checks changeFonts makes, so the widget
	 * passed in must not be null.
	 */
	public void changeTextViewFont(TextView txtView) {
		txtView.setTypeface(mtfDefault);
	}

	public void changeButtonFont(Button btn) {
		btn.setTypeface(mtfDefault);
	}

	public void changeEditTextFont(EditText et) {
		et.setTypeface(mtfDefault);
	}

}
