/*
 * Parses a version string into three integers and prints them back with dots. Only the first three
 * dot-separated parts are read. Any part that is missing or does not parse as an int becomes 0.
 * For example, "2.x.7.1" gives 2.0.7.
 */
package app.debug;

/**
 * A dotted version "major.minor.build"; missing or unreadable parts count as 0.
 */
final public class Version {

    public int major;
    public int minor;
    public int build;

    public Version(String version) {
        // A null version gives no parts, so all three numbers are 0; an empty string gives one
        // empty part, which parse turns into 0.
        String[] parts = version == null ? new String[0] : version.split("\\.");
        this.major = parts.length > 0 ? parse(parts[0]) : 0;
        this.minor = parts.length > 1 ? parse(parts[1]) : 0;
        this.build = parts.length > 2 ? parse(parts[2]) : 0;
    }

    private static int parse(String part) {
        try {
            // Spaces around a part are allowed and a sign is accepted, so " 3 " gives 3 and "-1"
            // gives -1.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Always prints three parts, so "5" comes back as "5.0.0".
        return major + "." + minor + "." + build;
    }
}
