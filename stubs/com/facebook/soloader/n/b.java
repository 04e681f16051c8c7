// Stand-in for SoLoader's NativeLoaderDelegate as the app's shrunk copy names it (com.facebook.soloader.n.b); the served soloader has it only under its own names.
package com.facebook.soloader.n;

public interface b {
    boolean a(String libName, int flags);
}
