/*
 * Reports an upload's errors, progress (current against total), cancellation and completion.
 */
package com.talletia.androidsdk.upload;

public interface IUploadingCallback {
	public void  onError(Exception exception);
	public void  ondispatching(long cur,long total);
	public void onCancel();
	public void onFinished();
}
