// Stand-in for the SVGAPlayer library's parsed animation (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

/** A fetched animation file; its frames are not decoded here. */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
