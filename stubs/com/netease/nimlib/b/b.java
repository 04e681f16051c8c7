// Stand-in for the NetEase NIM SDK's local anti-spam thesaurus (com.netease.nimlib.b.b), which no served package has.
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;

public class b {
    public b(int mask, List<d.a_2> words) {
    }

    /** No word list is matched here: null lets the caller fall through to "no match". */
    public LocalAntiSpamResult a(String content, String type) {
        return null;
    }
}
