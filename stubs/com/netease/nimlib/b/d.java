// Stand-in for the NetEase NIM SDK's local anti-spam thesaurus item (com.netease.nimlib.b.d), which no served package has.
package com.netease.nimlib.b;

import java.util.ArrayList;

import org.json.JSONObject;

public class d {
    public static class a_2 {
    }

    private final int mask;

    public d(JSONObject item, ArrayList<a_2> phone, ArrayList<a_2> qq, ArrayList<a_2> key) {
        this.mask = item.optInt("operate");
    }

    public int a() {
        return mask;
    }
}
