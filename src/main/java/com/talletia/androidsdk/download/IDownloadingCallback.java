package com.talletia.androidsdk.download;

/**
 * Callback interface for the progress and the result of a download.
 * 
 */
public interface IDownloadingCallback {
    /**
     * Callback, download is complete.
     */
    public void onFinished();

    /**
     * Callback, do cancel download.
     */
    public void onCancel();

    /**
     * Callback, error in download.
     */
    public void onError(Exception e);

    /**
     * Callback, downloading.
     * 
     * @param dldSize
     *        long, hava downloaded.
     * @param totalSize
     *        long, total bytes.
     */
    public void onReceving(long dldSize, long totalSize);
}
