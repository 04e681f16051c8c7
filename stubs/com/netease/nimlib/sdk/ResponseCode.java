// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    short RES_SUCCESS = 200;
    short RES_EUIDPASS = 302;
    short RES_ETIMEOUT = 408;
    short RES_EXCEPTION = 1000;
}
