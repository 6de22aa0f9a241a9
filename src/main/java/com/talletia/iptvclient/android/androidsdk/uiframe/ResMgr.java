/*
 * Keeps one static Resources reference and wraps its lookups in static helpers. initResource must
 * run before any other method: until then the object getters return null while the color and
 * dimension getters throw NullPointerException. On an unknown ID the name, package name,
 * animation, drawable and string getters catch Resources.NotFoundException and return null, while
 * the raw stream, color and dimension getters let it reach the caller.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.InputStream;

/** 封装获取资源的操作 */
public class ResMgr
{   
	/** 资源 */
	private static Resources  mResources = null;
	
	/**
	 * 
	 * 　 @explaination 初始化
	 * 　 @param context
	 * 　 @return void
	 */
	public static void initResource(Context context)
	{
		// Each call replaces the stored reference, so the last context passed decides what every
		// later lookup sees.
		mResources = context.getResources();		
	}
	
	/**
	 * 
	 * 　 @explaination 返回Resources对象
	 * 　 @return Resources
	 */
	public static Resources getResources()
	{
		// Returns null until initResource has been called.
		return mResources;
	}
	
	/**
	 * 
	 * 　 @explaination 返回AssetManager，未初始化时返回null
	 * 　 @return AssetManager
	 */
	public static AssetManager getAsserts()
	{
		AssetManager assetManager = null;
		if (null == mResources)
		{
			assetManager = null;
		}
		else
		{
			assetManager = mResources.getAssets();
		}
		return assetManager;
	}

	/**
	 * 
	 * 　 @explaination 返回资源的Configuration
	 * 　 @return Configuration，Android配置类。一方面包含应用的语言/区域设置等资源配置信息；
	 *                            另一方面也有运行时刻的系统配置信息。
	 */
	public static Configuration getConfiguration()
	{
		Configuration config = null;
		
		if (null == mResources)
		{
			config = null;
		}
		else
		{
			config = mResources.getConfiguration();
		}
		return config;
	}

	 /**
     * 
     * 　 @explaination 打开raw资源的输入流
     * 　 @param iResId
     * 　 @return InputStream
     * 　 @throws NotFoundException
     */
    public static InputStream getRawsResource(int iResId) throws Resources.NotFoundException  
    {
        InputStream inputStream = null;
        
        if (null == mResources)
        {
        	inputStream = null;
        }
        else
        {
        	// The caller owns the returned stream and has to close it; an unknown ID throws
        	// NotFoundException instead of giving null.
        	inputStream = mResources.openRawResource(iResId);
        }
        return inputStream;
    }

	/**
	 * 
	 * 　 @explaination 返回系统默认显示信息的对象，可用于计算资源单位等操作。
	 * 　 @return DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics()
	{
		DisplayMetrics displayMetrics = null;
		
		if (null == mResources)
		{
			displayMetrics = null;
		}
		else
		{
			displayMetrics = mResources.getDisplayMetrics();
		}
		return displayMetrics;
	}


	/**
	 * 
	 * 　 @explaination 根据资源ID获取资源的全名，找不到时返回null
	 * 　 @param iResId
	 * 　 @return String
	 */
	public static String getResourceName(int iResId)
	{
		String resourceName = null;
		
		if (null == mResources)
		{
			resourceName = null;
		}
		else
		{
			try
			{
				// The name has the package:type/entry form; an unknown ID is turned into null.
				resourceName = mResources.getResourceName(iResId);
			}
			catch (Resources.NotFoundException e)
			{
				resourceName = null;
			}
		}
		return resourceName;
	}

	/**
	 * 
	 * 　 @explaination 根据资源ID获取资源所在的包名，找不到时返回null
	 * 　 @param iResId
	 * 　 @return String
	 */
	public static String getResourcePackageName(int iResId)
	{
		String resName = null;
		
        if (null == mResources)
        {
        	resName = null;
        }
        else
        {
        	try
        	{
        		resName = mResources.getResourcePackageName(iResId);
        	}
        	catch (Resources.NotFoundException e)
        	{
        		resName = null;
        	}
        }
        return resName;
	}
	
	/**
	 * 
	 * 　 @explaination 获取动画资源的解析器，找不到时返回null
	 * 　 @param iResId
	 * 　 @return XmlResourceParser
	 */
	public static XmlResourceParser getResourceAnimation(int iResId)
	{
		XmlResourceParser xmlres = null;
		
        if (null == mResources)
        {
        	xmlres = null;
        }
        else
        {
        	try
        	{
        		// The returned parser should be closed by the caller when parsing is done.
        		xmlres = mResources.getAnimation(iResId);
        	}
        	catch (Resources.NotFoundException e)
        	{
        		xmlres = null;
        	}
        }
        return xmlres;
	}

	/**
	 * 
	 * 　 @explaination 返回一个颜色值（32bit的ARGB值）
	 * 　 @param iResId
	 * 　 @return int
	 * 　 @throws NotFoundException
	 * 　 @throws NullPointerException 当mResources为空时会抛出
	 */
	public static int getResourceColor(int iResId) throws Resources.NotFoundException, NullPointerException  
	{
		if (null == mResources)
		{
			// An int result has no spare value to signal a missing Resources, since 0 is itself a
			// valid transparent ARGB color, so the absence is reported by throwing.
			throw new NullPointerException();
		}
		return mResources.getColor(iResId);
	}
	
	/**
	 * 
	 * 　 @explaination 获取图片资源，找不到时返回null
	 * 　 @param iResId
	 * 　 @return Drawable
	 */
	public static Drawable getResourceDrawable(int iResId)
	{
		Drawable drawable = null;
		
        if (null == mResources)
        {
        	drawable = null;
        }
        else
        {
        	try
        	{
        		drawable = mResources.getDrawable(iResId);
        	}
        	catch (Resources.NotFoundException e)
        	{
        		drawable = null;
        	}
        }
        return drawable;
	}

	/**
	 * 
	 * 　 @explaination 返回一个尺寸资源的尺寸信息
	 * 　 @param iResId
	 * 　 @return float
	 * 　 @throws NotFoundException
	 * 　 @throws NullPointerException 当mResources为空时会抛出
	 */
	public static float getResourceDimision(int iResId) throws Resources.NotFoundException, NullPointerException
	{
		if (null == mResources)
		{
			throw new NullPointerException();
		}
		// getDimension returns the value already converted to pixels as a float, e.g. 10dp at
		// density 1.5 gives 15.0.
		return mResources.getDimension(iResId);
	}

	/**
	 * 
	 * 　 @explaination 返回尺寸资源的像素偏移值
	 * 　 @param iResId
	 * 　 @return int
	 * 　 @throws NotFoundException
	 * 　 @throws NullPointerException 当mResources为空时会抛出
	 */
	public static int getResourceDimisionPixelOffset(int iResId) throws Resources.NotFoundException, NullPointerException
	{
        if (null == mResources)
        {
        	throw new NullPointerException();
        }
        // getDimensionPixelOffset truncates the pixel value, so 10.5px becomes 10.
        return mResources.getDimensionPixelOffset(iResId);
	}
	
	/**
	 * 
	 * 　 @explaination 返回尺寸资源的像素大小
	 * 　 @param iResId
	 * 　 @return int
	 * 　 @throws NotFoundException
	 * 　 @throws NullPointerException 当mResources为空时会抛出
	 */
	public static int getResourceDimisionPixelSize(int iResId) throws Resources.NotFoundException, NullPointerException
	{
        if (null == mResources)
        {
        	throw new NullPointerException();
        }
        // getDimensionPixelSize rounds instead and keeps any non-zero size at least 1 pixel, so
        // 10.5px becomes 11 and 0.3px becomes 1.
        return mResources.getDimensionPixelSize(iResId);
	}

	/**
	 * 
	 * 　 @explaination 获取字符串资源，找不到时返回null
	 * 　 @param iResId
	 * 　 @return String
	 */
	public static String getResourceString(int iResId)
	{
		String resString = null;
		
        if (null == mResources)
        {
        	resString = null;
        }
        else
        {
        	try
        	{
        		resString = mResources.getString(iResId);
        	}
        	catch (Resources.NotFoundException e)
        	{
        		resString = null;
        	}
        }
        return resString;
	}
	
	/**
	 * 
	 * 　 @explaination 获取字符串资源并用整数参数格式化，找不到时返回null
	 * 　 @param iResId
	 * 　 @param iParam
	 * 　 @return String
	 */
	public static String getResourceString(int iResId, int iParam)
	{
		String resString = null;
		
	    if (null == mResources)
	    {
	    	resString = null;
	    }
	    else
	    {
	    	try
	    	{
	    		resString = mResources.getString(iResId);
	    		if (null != resString)
	    		{
	    			// The text serves as a format pattern for the one int argument, e.g. "%d
	    			// channels" with 3 gives "3 channels"; a pattern whose specifier cannot take
	    			// an int makes String.format throw, and that exception is not caught here.
	    			resString = String.format(resString, iParam);
	    		}
	    		else
	    		{
	    			// Returning an empty string rather than null here leaves null to mean only a
	    			// missing Resources or an unknown ID.
	    			resString = "";
	    		}
	    	}
	    	catch (Resources.NotFoundException e)
	    	{
	    		resString = null;
	    	}
	    }
	    return resString;
	}
	
}
