/** Stand-in for the com.bird.angel ad SDK's download controller of a download ad. */
package com.bird.angel;

public interface SdkDownloadStatusListener {
    void changeDownloadStatus();

    void cancelDownload();
}
