/*
 * Describes a data source: an item count, tag and extra objects, an extra time value, and program
 * URLs read first and then next until none remain.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

public interface IDataSrcListInterface {

	public int getCount();

	public Object getExtra();

	public Object getTag();

	public String queryNextItemProgramURL();

	public boolean hasNextItemProgramURL();

	public String queryFirstItemProgramURL();

    public Object getExtraTime();
}
