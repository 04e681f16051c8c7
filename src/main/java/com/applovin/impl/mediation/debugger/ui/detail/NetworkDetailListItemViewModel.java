/*
 * Holds the display data for one row of the network detail list, created only through the nested
 * Builder. The Builder starts with default values and chainable setters; build copies each value
 * into the model, so setter calls made after build do not change rows already built.
 * NetworkDetailActivity reads the detail type and secondary text to choose what a tap does.
 */
package com.applovin.impl.mediation.debugger.ui.detail;

import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.model.ListItemViewModel;
import com.applovin.impl.mediation.debugger.ui.detail.NetworkDetailAdapter.DetailType;

public class NetworkDetailListItemViewModel extends ListItemViewModel
{
    /**
     * Compared with TEST_ADS to choose between test-mode handling and a plain instructions alert.
     */
    public final DetailType detailType;
    public final int detailTextSize;
    /**
     * Used as the alert message when the row is tapped; null unless setSecondaryText was called.
     */
    public final String secondaryText;
    public final boolean clickable;
    /**
     * Zero unless setTextSize was called, since the Builder never assigns a default.
     */
    public final int textSize;
    
    public NetworkDetailListItemViewModel(final NetworkDetailListItemViewModel.Builder builder) {
        // The item type is DETAIL unless setItemType changed it.
        super(builder.itemType);
        this.detailType = builder.detailType;
        // text, detailText, titleColor and detailTextColor are inherited fields, assigned here
        // rather than declared in this class.
        this.text = builder.text;
        this.detailText = builder.detailText;
        this.secondaryText = builder.secondaryText;
        this.titleColor = builder.titleColor;
        this.detailTextColor = builder.detailTextColor;
        this.textSize = builder.textSize;
        this.detailTextSize = builder.detailTextSize;
        this.clickable = builder.clickable;
    }
    
    public static NetworkDetailListItemViewModel.Builder newBuilder(final DetailType detailType) {
        return new NetworkDetailListItemViewModel.Builder(detailType);
    }
    
    public DetailType getDetailType() {
        return this.detailType;
    }
    
    public String getSecondaryText() {
        return this.secondaryText;
    }
    
    @Override
    public boolean isClickable() {
        return this.clickable;
    }
    
    @Override
    public int getTextSize() {
        return this.textSize;
    }
    
    @Override
    public int getDetailTextSize() {
        return this.detailTextSize;
    }
    
    @Override
    public String toString() {
        // Includes only the two text fields, not colors, sizes or the detail type.
        return "NetworkDetailListItemViewModel{text=" + this.text + ", detailText=" + this.detailText + "}";
    }
    
    /**
     * Fields are public, so values such as titleColor, which has no setter, can only be changed by
     * writing the field directly.
     */
    public static class Builder
    {
        public ItemType itemType;
        public boolean clickable;
        public SpannedString text;
        public SpannedString detailText;
        public int titleColor;
        public int detailTextColor;
        public int textSize;
        public int detailTextSize;
        public DetailType detailType;
        public String secondaryText;
        
        public Builder(final DetailType detailType) {
            // Both colors start at the same fixed value and keep it unless changed.
            this.titleColor = -16777216;
            this.detailTextColor = -16777216;
            this.detailType = detailType;
            this.itemType = ItemType.DETAIL;
            // Rows are not clickable by default; a row must call setClickable(true) to be treated
            // as clickable.
            this.clickable = false;
        }
        
        public Builder setDetailTextColor(final int detailTextColor) {
            this.detailTextColor = detailTextColor;
            return this;
        }
        
        public Builder setDetailText(final SpannedString detailText) {
            this.detailText = detailText;
            return this;
        }
        
        public Builder setItemType(final ItemType itemType) {
            this.itemType = itemType;
            return this;
        }
        
        /**
         * Wraps the plain string in a SpannedString, so callers need not build spans for simple
         * text.
         */
        public Builder setText(final String s) {
            this.text = new SpannedString(s);
            return this;
        }
        
        public Builder setClickable(final boolean clickable) {
            this.clickable = clickable;
            return this;
        }
        
        /**
         * Each call returns a new model, so one Builder can produce several rows that share its
         * current values.
         */
        public NetworkDetailListItemViewModel build() {
            return new NetworkDetailListItemViewModel(this);
        }
        
        public Builder setTextSize(final int textSize) {
            this.textSize = textSize;
            return this;
        }
        
        /**
         * Delegates to setDetailText after wrapping the string, so both setters end up storing a
         * SpannedString.
         */
        public Builder setDetailTextString(final String s) {
            this.setDetailText(new SpannedString(s));
            return this;
        }
        
        public Builder setDetailTextSize(final int detailTextSize) {
            this.detailTextSize = detailTextSize;
            return this;
        }
        
        public Builder setSecondaryText(final String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }
    }
}
