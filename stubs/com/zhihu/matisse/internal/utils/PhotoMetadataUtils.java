// Stand-in for the Matisse media picker's size helper (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse.internal.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    public static float getSizeInMB(long sizeInBytes) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
        df.applyPattern("0.0");
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        String result = df.format((float) sizeInBytes / 1024 / 1024);
        return Float.parseFloat(result);
    }
}
