/*
 * Gives Gson the List of NativeAdConfigInfo type that erasure would otherwise lose.
 */
package app.main.ad;

import com.global.zawa.ad.NativeAdConfigInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NativeAdConfigTypeToken extends TypeToken<List<? extends NativeAdConfigInfo>> {
}
