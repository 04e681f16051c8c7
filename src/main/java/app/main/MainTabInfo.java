/*
 * Holds the display data for one main-screen tab: a name plus two integer icon values, one for the
 * active state and one for the inactive state. Instances compare and hash by all three fields, so
 * two tabs with equal values are interchangeable in sets and maps.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabInfo {
    public String tabName;
    public int iconRes;
    public int inactiveIconRes;

    public MainTabInfo(String tabName, int iconRes, int inactiveIconRese) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        this.tabName = tabName;
        this.iconRes = iconRes;
        this.inactiveIconRes = inactiveIconRese;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getInactiveIconRes() {
        return this.inactiveIconRes;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainTabInfo) {
                MainTabInfo that = (MainTabInfo)other;
                if (Intrinsics.areEqual(this.tabName, that.tabName) && this.iconRes == that.iconRes && this.inactiveIconRes == that.inactiveIconRes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String name = this.tabName;
        int nameHash;
        if (name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        // Combines the three field hashes with multiplier 31. For example, a name hashing to 10
        // with icons 1 and 2 gives (10*31+1)*31+2 = 9643.
        return (nameHash * 31 + this.iconRes) * 31 + this.inactiveIconRes;
    }

    public String toString() {
        return "MainTabInfo(tabName=" + this.tabName + ", iconRes=" + this.iconRes + ", inactiveIconRese=" + this.inactiveIconRes + ")";
    }
}
