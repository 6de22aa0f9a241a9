package com.talletia.androidsdk.download.bean;

/**
 * How DataDownload groups a request: requests with the same unique key form one group, handled
 * by the merge mode (DataDownload.FLAG_MERGE_MODE_*); concurrentNum bounds the stack mode.
 */
public class DataAttribute {

	String uniqueKey;
	int mergeMode;
	int concurrentNum;

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public int getMergeMode() {
		return mergeMode;
	}

	public void setMergeMode(int mergeMode) {
		this.mergeMode = mergeMode;
	}

	public int getConcurrentNum() {
		return concurrentNum;
	}

	public void setConcurrentNum(int concurrentNum) {
		this.concurrentNum = concurrentNum;
	}
}
