/*
 * Declares the single string-in, string-out call that page script uses to reach native code.
 * DefaultImpls fills in an empty data argument when bit 2 of the mask is set, and it rejects super
 * calls that carry a marker.
 */
package app.jsbridge;

public interface JsBridge {
    String onJSCall(String function, String data);

    public static final class DefaultImpls {
        public static String onJSCall$default(JsBridge jsBridge, String function, String data, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 2) != 0) {
                    data = "";
                }
                return jsBridge.onJSCall(function, data);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onJSCall");
        }
    }
}
