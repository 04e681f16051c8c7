/*
 * Starts asynchronous HTTP GET downloads on one shared OkHttp client. Each call enqueues a
 * request, and FileDownloadCallback writes its result to savePath and notifies the listener from
 * OkHttp's background thread.
 */
package app.monitor;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FileDownloader {

    public final OkHttpClient client = new OkHttpClient();

    public final void download(String url, String savePath, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Request req = new Request.Builder().url(url).build();
        client.newCall(req).enqueue(new FileDownloadCallback(listener, savePath));
    }

    /**
     * Implemented by callers; onProgress receives whole percentages.
     */
    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure(Exception e);

        void onProgress(int percent);
    }
}
