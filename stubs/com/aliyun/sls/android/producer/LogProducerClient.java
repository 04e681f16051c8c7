// Stand-in for the Aliyun log service producer SDK (com.aliyun.sls.android.producer), which no served package has.
package com.aliyun.sls.android.producer;

/** Holds the logs it is given; nothing is sent from this build. */
public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
