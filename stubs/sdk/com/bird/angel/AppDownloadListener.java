/** Stand-in for the com.bird.angel ad SDK's app-download listener; the placeholder ads download nothing, so it is never called. */
package com.bird.angel;

public interface AppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long downloadedBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long downloadedBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long downloadedBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
