// Stand-in for the Aliyun log service producer SDK (com.aliyun.sls.android.producer), which no served package has.
package com.aliyun.sls.android.producer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends each log it is given, on its own thread, to the config's endpoint/logstores/LOGSTORE/shards/lb as SLS JSON. */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LogProducerSender");
        t.setDaemon(true);
        return t;
    });

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        // Each log goes out alone as soon as the one sender thread reaches it, unlike the SDK,
        // which gathers logs into packets before sending and can also keep them on disk; no packet
        // or persistence setting of the config changes this.
        sender.execute(() -> send(log));
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void send(Log log) {
        LogProducerResult result;
        String error = null;
        byte[] body = new byte[0];
        try {
            JSONObject content = new JSONObject();
            for (Map.Entry<String, String> e : log.getContent().entrySet()) {
                content.put(e.getKey(), e.getValue());
            }
            JSONObject group = new JSONObject();
            group.put("__topic__", config.getTopic() == null ? "" : config.getTopic());
            group.put("__logs__", new JSONArray().put(content));
            body = group.toString().getBytes(StandardCharsets.UTF_8);
            HttpURLConnection c = (HttpURLConnection) new URL(config.getEndpoint() + "/logstores/"
                    + config.getLogstore() + "/shards/lb").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Only the key id and token go as headers, with no request signature made from the key
            // secret, and the body is plain uncompressed JSON rather than the SDK's compressed log
            // group.
            c.setRequestProperty("x-log-accesskeyid", config.getAccessKeyId());
            c.setRequestProperty("x-log-securitytoken", config.getSecurityToken());
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int code = c.getResponseCode();
            c.disconnect();
            result = code == 200 ? LogProducerResult.LOG_PRODUCER_OK
                    : code == 401 || code == 403 ? LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                    : LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR;
            if (code != 200) {
                error = "HTTP " + code;
            }
        } catch (Exception e) {
            result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
            error = String.valueOf(e);
        }
        if (callback != null) {
            // The request id is always null here, and the compressed size equals the raw size
            // because nothing is compressed.
            callback.onCall(result.ordinal(), null, error, body.length, body.length);
        }
    }
}
