// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), which no served package has.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
