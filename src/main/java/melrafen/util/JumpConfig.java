/*
 * A plain holder of two ints, set through its public fields and read through the getters.
 */
package melrafen.util;

/**
 * How an ad click was to open its target: the jump mode and the mode.
 */
public class JumpConfig {
    public int jumpMode;
    public int mode;

    public int getJumpMode() {
        return jumpMode;
    }

    public int getMode() {
        return mode;
    }
}
