/*
 * Callback for the two outcomes of a call offer.
 */
package app.call.network;

public interface AcceptListener {
    void onRejected();

    void onAccepted();
}
