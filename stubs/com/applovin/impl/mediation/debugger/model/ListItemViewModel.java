// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.impl.mediation.debugger.model;

import android.text.SpannedString;

public class ListItemViewModel {
    public enum ItemType {
        SECTION, SIMPLE, DETAIL, RIGHT_DETAIL
    }

    protected final ItemType itemType;
    protected SpannedString text;
    protected SpannedString detailText;
    protected int titleColor;
    protected int detailTextColor;

    public ListItemViewModel(ItemType itemType) {
        this.itemType = itemType;
    }

    public SpannedString getText() {
        return text;
    }

    public SpannedString getDetailText() {
        return detailText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isClickable() {
        return false;
    }

    public int getTextSize() {
        return 0;
    }

    public int getDetailTextSize() {
        return 0;
    }
}
