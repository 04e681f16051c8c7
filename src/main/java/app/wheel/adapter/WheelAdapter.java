/*
 * Gives a wheel its item count and the item at each position.
 */
package app.wheel.adapter;

public interface WheelAdapter<T> {
    public abstract int getItemsCount();
    public abstract T getItem(int position);
}
