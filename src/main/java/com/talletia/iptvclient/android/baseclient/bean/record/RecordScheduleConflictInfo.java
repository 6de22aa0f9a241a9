/*
 * Groups one new Record with a list of existing Records it is reported against. Each instance
 * starts with a fresh empty Record and an empty list for callers to fill.
 */
package com.talletia.iptvclient.android.baseclient.bean.record;

import java.util.ArrayList;
import java.util.List;

public class RecordScheduleConflictInfo
{
    public Record NewRecord = new Record();

    public List<Record> OldRecordList = new ArrayList<Record>();

    public RecordScheduleConflictInfo()
    {
        NewRecord = new Record();
        OldRecordList = new ArrayList<Record>();
    }

    public Record getNewRecord()
    {
        return NewRecord;
    }

    public void setNewRecord(Record newRecord)
    {
        this.NewRecord = newRecord;
    }

    public List<Record> getOldRecordList()
    {
        return OldRecordList;
    }

    public void setOldRecord(List<Record> oldRecord)
    {
        this.OldRecordList = oldRecord;
    }

    public void addOldRecord(Record oldRecord)
    {
        // The list is null only after setOldRecord(null); in that case addOldRecord silently drops
        // the record instead of throwing.
        if (null != this.OldRecordList)
        {
            this.OldRecordList.add(oldRecord);
        }
    }
}
