/*
 * Holds fixed SDK and protocol versions and a limit of thirty base units.
 */
package app.debug;

import app.debug.common.Constants;

final public class VersionInfo {

    final public static Version SDK_VERSION = new Version("1.9.3");

    final public static Version PROTOCOL_VERSION = new Version("1.3.0");

    final public static int SCALED_LIMIT = Constants.BASE_UNIT * 30;

}
