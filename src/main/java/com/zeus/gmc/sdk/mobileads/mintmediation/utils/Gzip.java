/*
 * Gzip compression and decompression of whole byte arrays held in memory. None of the methods
 * throws a checked exception. Each failure is logged through MLog and stored through CrashUtil,
 * and the method then returns whatever bytes it had gathered, which may be incomplete. inGZip and
 * unGZip return null for null or empty input; compress does not screen its input.
 */
package com.zeus.gmc.sdk.mobileads.mintmediation.utils;

import com.zeus.gmc.sdk.mobileads.mintmediation.utils.crash.CrashUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Gzip {

    private static final String TAG = "Gzip";

    private Gzip() {
    }

    /**
     * An empty array still gives a valid gzip stream holding only the header and trailer. A null
     * array raises NullPointerException, which the IOException handler does not catch.
     */
    public static byte[] compress(byte[] score) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(score);
            // close finishes the deflater and writes the gzip trailer, so it must run before
            // bos.toByteArray is read; otherwise the result would be truncated.
            gzip.close();
        } catch (IOException e) {
            MLog.d(TAG, "Gzip", e);
            CrashUtil.getSingleton().saveException(e);
        }
        return bos.toByteArray();
    }

    /**
     * Gzip-compresses the data; returns null for null or empty input.
     */
    public static byte[] inGZip(byte[] score) {
        if (score == null || score.length == 0) {
            return null;
        }
        byte[] byarr = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            gzip.write(score);
        } catch (Exception e) {
            MLog.d(TAG, "Gzip", e);
            CrashUtil.getSingleton().saveException(e);
        } finally {
            try {
                if (gzip != null) {
                    // finish flushes the remaining compressed data and the trailer into bos. It
                    // has to happen before the bytes are copied below, and it runs even after a
                    // write failure.
                    gzip.finish();
                    gzip.close();
                }
                if (bos != null) {
                    // The bytes are copied before bos is closed. If an exception was caught above,
                    // the copy may hold only part of the stream.
                    byarr = bos.toByteArray();
                    bos.close();
                }
            } catch (Exception e) {
                MLog.d(TAG, "Gzip", e);
                CrashUtil.getSingleton().saveException(e);
            }
        }

        return byarr;
    }

    /**
     * Decompresses gzip data; returns null for null or empty input.
     */
    public static byte[] unGZip(byte[] score) {
        if (score == null || score.length == 0) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        GZIPInputStream gzip = null;
        byte[] arr = null;
        ByteArrayInputStream fis = null;
        try {
            fis = new ByteArrayInputStream(score);
            bos = new ByteArrayOutputStream();
            // The constructor reads and checks the gzip header at once. Input that is not gzip
            // throws here. Because bos already exists, the method then returns an empty array, not
            // null.
            gzip = new GZIPInputStream(fis);
            byte[] buf = new byte[1024];
            int num = -1;
            // The data is read in chunks of up to 1024 bytes. For example, 2500 decompressed bytes
            // arrive as 1024, 1024 and 452, and then read returns -1.
            while (((num = gzip.read(buf, 0, buf.length)) != -1)) {
                bos.write(buf, 0, num);
            }
        } catch (Exception e) {
            MLog.d(TAG, "Gzip", e);
            CrashUtil.getSingleton().saveException(e);
        } finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }

                if (fis != null) {
                    fis.close();
                }

                if (bos != null) {
                    // The result is taken in finally, so a failure partway through the data still
                    // returns the bytes decoded before it.
                    arr = bos.toByteArray();
                    bos.flush();
                    bos.close();
                }
            } catch (Exception e) {
                MLog.d(TAG, "Gzip", e);
                CrashUtil.getSingleton().saveException(e);
            }

        }
        return arr;
    }

}
