/*
 * Groups named integer constants as static finals in a holder class that is never instantiated.
 */
package tech.ralvevan.android.drawable;

public final class R$id {
    public static final int dataBinding = 0x7f080117;
    public static final int onAttachStateChangeListener = 0x7f080283;
    public static final int onDateChanged = 0x7f080284;
    public static final int textWatcher = 0x7f08033d;

    /**
     * The private constructor blocks instantiation, so only the static fields are used.
     */
    private R$id() {
    }
}
