/*
 * Declares a public, non-final class with no fields, methods or explicit constructor.
 */
package com.zeus.gmc.sdk.mobileads.columbus.ad.base;

public class AdBase {
}
