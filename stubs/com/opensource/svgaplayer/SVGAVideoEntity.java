// Stand-in for the SVGAPlayer library's parsed animation (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

/**
 * A loaded animation: the file's bytes as fetched; the stand-in does not decode the SVGA format.
 */
public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
