/*
 * Supplies one label string through getLabel.
 */
package app.wheel.label;

public interface WheelLabelProvider {
    String getLabel();
}
