/*
 * Callback that delivers a chosen item of type T together with its position.
 */
package app.misaren;

public interface OnGiftClickListener<T> {
    void onResult(T item, int position);
}
