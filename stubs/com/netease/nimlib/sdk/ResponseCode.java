// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    short RES_ETIMEOUT = 408;
}
