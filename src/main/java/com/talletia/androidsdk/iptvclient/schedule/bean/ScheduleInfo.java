/*
 * Carries six schedule strings across Android Parcel boundaries. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * entry point Android uses to rebuild an instance through that constructor.
 */
package com.talletia.androidsdk.iptvclient.schedule.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleInfo implements Parcelable{
	
	String PrevueID;
	String SeriesID;
	String SeriesRec;
	String RecordState;
	String ScheduleID;
	String Rectimebefore;
	
	/**
	 * This constructor leaves every field null so the object can be filled through the setters.
	 */
	public ScheduleInfo(){
	}

	/**
	 * The reads must follow the order of writeToParcel exactly. Reordering either method, or
	 * adding a field to only one of them, would assign the values to the wrong fields.
	 */
	public ScheduleInfo(Parcel source){
		PrevueID = source.readString();
		SeriesID = source.readString();
		SeriesRec = source.readString();
		RecordState = source.readString();
		ScheduleID = source.readString();
		Rectimebefore = source.readString();
	}
	
	public String getPrevueID() {
		return PrevueID;
	}

	public void setPrevueID(String prevueID) {
		PrevueID = prevueID;
	}

	public String getSeriesID() {
		return SeriesID;
	}

	public void setSeriesID(String seriesID) {
		SeriesID = seriesID;
	}

	public String getSeriesRec() {
		return SeriesRec;
	}

	public void setSeriesRec(String seriesRec) {
		SeriesRec = seriesRec;
	}

	public String getRecordState() {
		return RecordState;
	}

	public void setRecordState(String recordState) {
		RecordState = recordState;
	}

	public String getScheduleID() {
		return ScheduleID;
	}

	public void setScheduleID(String scheduleID) {
		ScheduleID = scheduleID;
	}



	public String getRectimebefore() {
		return Rectimebefore;
	}

	public void setRectimebefore(String rectimebefore) {
		Rectimebefore = rectimebefore;
	}

	@Override
	public int describeContents() {
		// The method returns 0 because only strings are written, so the parcel holds no file
		// descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null fields are written as null strings and read back as null, so unset values survive
		// the round trip.
		dest.writeString(PrevueID);
		dest.writeString(SeriesID);
		dest.writeString(SeriesRec);
		dest.writeString(RecordState);
		dest.writeString(ScheduleID);
		dest.writeString(Rectimebefore);
	}

	/**
	 * Android looks up this static CREATOR field by name when it unparcels a ScheduleInfo, so it
	 * must stay public, static and final.
	 */
	public static final Creator<ScheduleInfo> CREATOR = 
			new Creator<ScheduleInfo>() {
				@Override
				public ScheduleInfo createFromParcel(Parcel source) {
					return new ScheduleInfo(source);
				}

				@Override
				public ScheduleInfo[] newArray(int size) {
					// newArray returns an array of the requested size with every slot null, which
					// Android then fills.
					return new ScheduleInfo[size];
				}
			};
}
