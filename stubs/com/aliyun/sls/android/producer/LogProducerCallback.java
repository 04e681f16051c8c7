// Stand-in for the Aliyun log service producer SDK (com.aliyun.sls.android.producer), which no served package has.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
