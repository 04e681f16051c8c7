/*
 * Holds BASE_UNIT, the shared one-second step for debug limits.
 */
package app.debug.common;

final public class Constants {

    /**
     * One second in milliseconds, the unit the debug limits are counted in.
     */
    final public static int BASE_UNIT = 1000;

}
