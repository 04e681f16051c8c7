/*
 * Pairs an integer code and level with a name, and returns that name as its WheelLabelProvider
 * label.
 */
package app.profile.model;

import app.wheel.label.WheelLabelProvider;

public class LabelItem implements WheelLabelProvider {

    public int code;
    public String name;
    public int level;

    public LabelItem(int code, String name,int level) {
        this.code = code;
        this.name = name;
        this.level = level;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
