// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The NIM SDK enum has many more kinds, such as video, location, file and tip, which this stub
 * leaves out.
 */
public enum MsgTypeEnum {
    text, image, audio, notification, custom
}
