/*
 * OkHttp callback that streams a downloaded response body to a file and reports progress, success
 * or failure to an optional listener. FileDownloader creates one per request, with the target
 * path. Transport errors arrive in onFailure. In onResponse, a non-success status or any exception
 * while writing is routed to the listener's onFailure.
 */
package app.monitor;

import app.core.MediaResultParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloadCallback implements Callback {

    /**
     * May be null; each notification checks for that first.
     */
    public final FileDownloader.DownloadListener listener;
    public final String savePath;

    public FileDownloadCallback(FileDownloader.DownloadListener listener, String savePath) {
        this.listener = listener;
        this.savePath = savePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        FileDownloader.DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            downloadListener.onFailure(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        long fileSize = 0;
        int sum = 0;
        File file = new File(savePath);
        // The file is prepared before the status is checked, so this runs even for failed
        // responses.
        MediaResultParser.prepareFile(file);

        ResponseBody body = response.body();
        is = body != null ? body.byteStream() : null;
        ResponseBody body2 = response.body();
        // contentLength is -1 when the size is unknown, and 0 is used when there is no body; both
        // suppress progress reports below.
        fileSize = body2 != null ? body2.contentLength() : 0;

        try {
            if (!response.isSuccessful()) {
                // A non-success status such as 404 reaches onFailure as an IOException with
                // message "HTTP 404", and nothing is written.
                throw new IOException("HTTP " + response.code());
            }
            // A body is written whenever present. Progress is reported only when its length is
            // known and positive.
            if (is != null) {
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // Percentage of bytes written so far: after 1024 of 4096 bytes this gives 25.
                    int progress = (int) (sum * 1.0f / fileSize * 100);
                    // 下载中
                    FileDownloader.DownloadListener downloadListener = listener;
                    if (downloadListener != null && fileSize > 0) {
                        downloadListener.onProgress(progress);
                    }
                }
                // onSuccess fires only after the whole body is written and flushed.
                fos.flush();
                // 下载完成
                FileDownloader.DownloadListener downloadListener = listener;
                if (downloadListener != null) {
                    downloadListener.onSuccess(file);
                }
            }
        } catch (Exception e) {
            FileDownloader.DownloadListener downloadListener = listener;
            if (downloadListener != null) {
                downloadListener.onFailure(e);
            }
        }
        // Both streams are closed after success or failure; either may still be null here.
        StreamUtils.close(is);
        StreamUtils.close(fos);
    }
}
