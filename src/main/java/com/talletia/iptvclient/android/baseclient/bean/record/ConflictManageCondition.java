package com.talletia.iptvclient.android.baseclient.bean.record;

import java.util.List;

/**
 * 冲突管理条件类
 */
public class ConflictManageCondition {

	/**
	 * Fields start as "", except RecordDelList, which starts as null.
	 */
	private String UserID = "";
	private String TaskID = "";
	private String Type = "";
	private String PriorityMode = "";
	/**
	 * getRecordDelList returns null until a list is set, so check it before iterating. The list is
	 * stored by reference, not copied, so later changes by the caller show through.
	 */
	private List<RecordDelInfo> RecordDelList = null;
	private String AuthInfo = "";

	/**
	 * 获取用户id
	 * 
	 * @return 用户ID
	 */
	public String getUserID() {
		return UserID;
	}

	/**
	 * 设置用户Id
	 * 
	 * @param userID
	 *            用户ID
	 */
	public void setUserID(String userID) {
		UserID = userID;
	}

	/**
	 * 获取task ID
	 * 
	 * @return taskId
	 */
	public String getTaskID() {
		return TaskID;
	}

	/**
	 * 设置task Id
	 * 
	 * @param taskID
	 *            自定义taskId
	 */
	public void setTaskID(String taskID) {
		TaskID = taskID;
	}

	/**
	 * 获取Type
	 * 
	 * @return Type值
	 */
	public String getType() {
		return Type;
	}

	/**
	 * 设置Type
	 * 
	 * @param type
	 *            Type值
	 */
	public void setType(String type) {
		Type = type;
	}

	/**
	 * 获取预约优先级
	 * 
	 * @return 优先级Type
	 */
	public String getPriorityMode() {
		return PriorityMode;
	}

	/**
	 * 设置预约优先级
	 * 
	 * @param priorityMode
	 *            预约优先级
	 */
	public void setPriorityMode(String priorityMode) {
		PriorityMode = priorityMode;
	}

	/**
	 * 获取recordDel内容
	 * 
	 * @return recordDel内容
	 */
	public List<RecordDelInfo> getRecordDelList() {
		return RecordDelList;
	}

	/**
	 * 设置recordDel内容
	 * 
	 * @param recordDelList
	 *            recordDel内容
	 */
	public void setRecordDelList(List<RecordDelInfo> recordDelList) {
		RecordDelList = recordDelList;
	}

	/**
	 * 获取鉴权码
	 * 
	 * @return 取鉴权码
	 */
	public String getAuthInfo() {
		return AuthInfo;
	}

	/**
	 * 设置鉴权码
	 * 
	 * @param authInfo
	 *            鉴权码
	 */
	public void setAuthInfo(String authInfo) {
		AuthInfo = authInfo;
	}
}
