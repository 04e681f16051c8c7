/*
 * A Runnable whose run method does nothing.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.init;

public class InitTrigger implements Runnable {

    @Override
    public void run() {
    }
}
