// Stand-in for the SVGAPlayer library's parser (com.opensource.svgaplayer), which no served package has.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser {
    private static final SVGAParser shared = new SVGAParser();

    private Context context;

    public static SVGAParser shareParser() {
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
