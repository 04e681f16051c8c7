/*
 * Builds one analytics event as a string-to-string map and carries it between processes as a
 * Parcelable. The main constructor copies each non-empty field into paramsMap. It then adds a
 * random 32-character event id, the creation time, the network type and the process name, plus the
 * user id and the static installFrom value when those are set. Equality and hashing rest on that
 * id alone. writeToParcel writes the id, the entry count and each key/value pair, and the Parcel
 * constructor reads them back in that same order.
 */
package com.global.stat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.global.repository.ShareViewModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.network.NetworkUtils;
import app.core.ProcessInfo;
import shared.module.common.util.RandomUtils;

public final class StatEntity implements Parcelable {
    /**
     * Shared by every instance and read only during construction, so an entity built before this
     * is set carries no install_from entry.
     */
    public static String installFrom = "";
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the random event id from the constructor, or the id read from a parcel; equals and
     * hashCode depend on it.
     */
    private String id;
    private HashMap<String, String> paramsMap;

    private String action;
    private String label;
    private String refer;
    private String extra;
    private String extra1;
    private String extra2;

    public static final Parcelable.Creator<StatEntity> CREATOR = new Creator<StatEntity>() {

        @Override
        public StatEntity createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new StatEntity(source);
        }

        @Override
        public StatEntity[] newArray(int size) {
            return new StatEntity[size];
        }
    };

    public StatEntity() {
        // 0x3f sets all six low bits, so every field becomes an empty string and only the
        // automatic entries reach the map.
        this(null, null, null, null, null, null, 0x3f, null);
    }

    // Each set bit of defMask replaces the matching argument with an empty string.
    public StatEntity(String action, String label, String refer, String extra, String extra1, String extra2, int defMask, DefaultConstructorMarker defConstructor) {
        // For example, defMask 5 (bits 1 and 4) blanks action and refer and keeps the other four
        // arguments.
        this(((defMask & 1) != 0) ? "" : action, ((defMask & 2) != 0) ? "" : label, ((defMask & 4) != 0) ? "" : refer, ((defMask & 8) != 0) ? "" : extra, ((defMask & 16) != 0) ? "" : extra1, ((defMask & 0x20) != 0) ? "" : extra2);
    }

    public StatEntity(String action, String label, String refer, String extra, String extra1, String extra2) {

        this.paramsMap = new HashMap<String, String>();
        this.action = action;
        this.label = label;
        this.refer = refer;
        this.extra = extra;
        this.extra1 = extra1;
        this.extra2 = extra2;
        id = "";
        // Null or empty values are left out of the map, so an unset field shows up as a missing
        // key, never as an empty one.
        boolean actionEmpty = TextUtils.isEmpty(this.action);
        if(!actionEmpty) {
            this.paramsMap.put("action", action);
        }
        boolean labelEmpty = TextUtils.isEmpty(this.label);
        if(!labelEmpty) {
            CharSequence charSequence = this.label;
            Intrinsics.checkNotNull(charSequence);
            this.paramsMap.put("label", (String)charSequence);
        }
        boolean referEmpty = TextUtils.isEmpty(this.refer);
        if(!referEmpty) {
            CharSequence charSequence = this.refer;
            Intrinsics.checkNotNull(charSequence);
            this.paramsMap.put("refer", (String)charSequence);
        }
        boolean extraEmpty = TextUtils.isEmpty(this.extra);
        if(!extraEmpty) {
            CharSequence charSequence = this.extra;
            Intrinsics.checkNotNull(charSequence);
            this.paramsMap.put("extra", (String)charSequence);
        }
        boolean extra1Empty = TextUtils.isEmpty(this.extra1);
        if(!extra1Empty) {
            CharSequence charSequence = this.extra1;
            Intrinsics.checkNotNull(charSequence);
            this.paramsMap.put("extra1", (String)charSequence);
        }
        boolean extra2Empty = TextUtils.isEmpty(this.extra2);
        if(!extra2Empty) {
            CharSequence charSequence = this.extra2;
            Intrinsics.checkNotNull(charSequence);
            this.paramsMap.put("extra2", (String)charSequence);
        }
        // The id is kept both in the field, for equals and hashCode, and in the map under
        // event_id.
        String eventId = RandomUtils.randomString(32);
        this.id = eventId;
        Intrinsics.checkNotNull(eventId);
        this.paramsMap.put("event_id", (String)eventId);
        // createTime is epoch milliseconds written as a decimal string.
        this.paramsMap.put("createTime", String.valueOf(System.currentTimeMillis()));
        boolean isWifi = NetworkUtils.isWifiConnected(true);
        // Any state other than Wi-Fi, including no connection at all, is reported as mobile.
        this.paramsMap.put("network", isWifi ? "wifi" : "mobile");
        this.paramsMap.put("process", ProcessInfo.INSTANCE.getProcessName());
        ShareViewModel.Companion shareCompanion = ShareViewModel.Companion;
        if(!TextUtils.isEmpty(shareCompanion.getUserId())) {
            this.paramsMap.put("uid", shareCompanion.getUserId());
        }
        if(!TextUtils.isEmpty(StatEntity.installFrom)) {
            this.paramsMap.put("install_from", StatEntity.installFrom);
        }
    }

    public static final String getInstallFromValue() {
        return installFrom;
    }

    public static final void setInstallFromAndReport(String from) {
        Companion.setInstallFromAndReport(from);
    }

    public static final void setInstallFromValue(String installFrom) {
        StatEntity.installFrom = installFrom;
    }

    /**
     * Returns the map itself rather than a copy, so changes made by callers alter this event.
     */
    public final HashMap<String, String> getParamsMap() {
        return this.paramsMap;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A second call replaces the earlier key value.
        this.paramsMap.put("key", key);
    }

    @Override
    public String toString() {
        String str = this.paramsMap.toString();
        Intrinsics.checkNotNullExpressionValue(str, "paramsMap.toString()");
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when both ids are non-empty and match exactly (ignoreCase is
        // false). An entity with an empty id equals nothing, not even itself.
        if(obj == null || !(obj instanceof StatEntity)) {
            return false;
        }
        String id = this.id;
        if(id != null && !TextUtils.isEmpty(id)) {
            StatEntity other = (StatEntity) obj;
            if(!TextUtils.isEmpty(other.id)) {
                return StringsKt.equals(this.id, other.id, false);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // A null id falls back to the identity hash; every empty id hashes to 0.
        return id == null ? super.hashCode() : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int param) {
        // A null parcel is skipped, so nothing is written.
        if(parcel != null) {
            parcel.writeString(this.id);
            // The entry count must come before the pairs, because the Parcel constructor reads it
            // to know how many pairs follow.
            parcel.writeInt(this.paramsMap.size());
            for(Map.Entry<String, String> entry : this.paramsMap.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    public StatEntity(Parcel dest) {
        // The full default constructor runs first, so a fresh id, time, network and process
        // entries are put in the map. Parcel entries then overwrite matching keys, and keys
        // missing from the parcel keep their fresh values.
        this(null, null, null, null, null, null, 0x3f, null);
        Intrinsics.checkNotNullParameter(dest, "dest");
        this.id = dest.readString();
        int size = dest.readInt();
        // Reads exactly size pairs, and none when size is 0 or negative; with size 3, i runs 1, 2,
        // 3 and the loop breaks after the third pair.
        if(1 <= size) {
            int i = 1;
            while(true) {
                String key = dest.readString();
                String value = dest.readString();
                // Both strings are read before this check, so a dropped pair with an empty key or
                // value still keeps the parcel position in step.
                if(!TextUtils.isEmpty(key)) {
                    if(!TextUtils.isEmpty(value)) {
                        HashMap<String, String> params = this.paramsMap;
                        Intrinsics.checkNotNull(key);
                        Intrinsics.checkNotNull(value);
                        params.put(key, value);
                    }
                }
                if(i == size) {
                    break;
                }
                ++i;
            }
        }
    }

    /**
     * Static-style access point that routes to StatEntity's static installFrom field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defConstructorMarker) {
            this();
        }

        public final String getInstallFrom() {
            return StatEntity.getInstallFromValue();
        }

        public final void setInstallFrom(String installFrom) {
            Intrinsics.checkNotNullParameter(installFrom, "<set-?>");
            StatEntity.setInstallFromValue(installFrom);
        }

        /**
         * Stores the value as installFrom for later events, then passes the same value to
         * ShareViewModel as the channel.
         */
        public final void setInstallFromAndReport(String from) {
            Intrinsics.checkNotNullParameter(from, "from");
            this.setInstallFrom(from);
            ShareViewModel.Companion.setChannel(from);
        }
    }
}
