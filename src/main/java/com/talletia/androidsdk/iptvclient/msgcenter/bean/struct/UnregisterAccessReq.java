/*
 * Builds a fixed-size binary request message. toStruct writes a 2-byte message code (101) and a
 * 2-byte total length, followed by the transaction ID, device ID and timestamp. getFilledValue
 * pads each of those three strings with zero chars or cuts it to its fixed width. The three fields
 * must be set through the setters before toStruct is called.
 */
package com.talletia.androidsdk.iptvclient.msgcenter.bean.struct;

import java.nio.ByteBuffer;

public class UnregisterAccessReq {
	short MsgCode = 101;
	short MsgLen;
	
	String TransactionID;
	public short getTransactionIDLen(){
		return 40;
	}
	public String getTransactionID() {
		return TransactionID;
	}
	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}
	String DeviceID;
	public short getDeviceIDLen(){
		return 50;
	}
	public String getDeviceID() {
		return DeviceID;
	}
	public void setDeviceID(String deviceID) {
		DeviceID = deviceID;
	}
	
	String Timestamp;
	public short getTimestampLen(){
		return 14;
	}
	public String getTimestamp() {
		return Timestamp;
	}
	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}
	
	public byte [] toStruct() {
		// The field widths 40 + 50 + 14 plus the two 2-byte header shorts give 108, which is both
		// the buffer size and the MsgLen value written into the header.
		int len = getTransactionIDLen()+getDeviceIDLen()+getTimestampLen()+2+2;
		 ByteBuffer b = ByteBuffer.allocate(len);
		 MsgLen = Integer.valueOf(len).shortValue();
		 
		 // ByteBuffer is big-endian by default, so the code and the length go out high byte first.
		 b.putShort(MsgCode);
		 b.putShort(MsgLen);
		 
		 b.put(getFilledValue(TransactionID, getTransactionIDLen()));
		 b.put(getFilledValue(DeviceID, getDeviceIDLen()));
		 b.put(getFilledValue(Timestamp, getTimestampLen()));
		return b.array();
	}
	
	private byte[] getFilledValue(String val,int len){
		if(len < 0||len==0){
			return new byte[0];
		}
		StringBuilder sb = new StringBuilder();
		int fillNum = len;
		if(val != null){
			fillNum = fillNum - val.length();
			// A value as long as or longer than the width is cut to its first len chars, so a
			// 60-char DeviceID keeps only its first 50.
			if(fillNum <= 0){
				sb.append(val.substring(0, len));
				return sb.toString().getBytes();
			}
			sb.append(val);
		}
		// A null value becomes len zero chars, and a 10-char TransactionID gets 30 zero chars
		// appended.
		for(int i=0; i < fillNum; i++){
			sb.append((char)0x00);
		}
		return sb.toString().getBytes();
	}
}
