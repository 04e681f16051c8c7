/*
 * Holds a process-wide static calling flag, read and written through INSTANCE's getter and setter.
 */
package app.call.state;

public final class EnvConfig {
    public static boolean calling;
    public static final EnvConfig INSTANCE = new EnvConfig();

    public final boolean getCalling() {
        return calling;
    }

    public final void setCalling(boolean isCalling) {
        calling = isCalling;
    }
}
