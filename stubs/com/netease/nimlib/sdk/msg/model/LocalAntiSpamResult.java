// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.msg.model;

/**
 * Unlike the NIM SDK class, which exposes getOperator and getContent, this stub offers no getters,
 * so nothing can read back the operator or content.
 */
public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }
}
