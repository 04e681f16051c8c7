/*
 * Holds one process-wide NativeLoaderDelegate and forwards library-load requests to it. a() must
 * run exactly once before c() or d(). A second a() throws, and loading before a() throws. The
 * one-time write and each read happen under the class lock, while the delegate's loadLibrary call
 * runs outside it.
 */
package com.facebook.soloader.n;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

public class a_2 {

    public static NativeLoaderDelegate a;


    public static synchronized void a(NativeLoaderDelegate delegate) {
        if (a != null) {
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }
        a = delegate;
    }

    /**
     * Indicates whether the loader has been initialized.
     */
    public static synchronized boolean b() {
        return a != null;
    }

    public static boolean c(String libName) {
        return d(libName, 0);
    }

    public static boolean d(String libName, int flags) {
        NativeLoaderDelegate delegate;
        synchronized (a_2.class) {
            delegate = a;
            if (delegate == null) {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return delegate.loadLibrary(libName, flags);
    }
}
