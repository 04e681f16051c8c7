// Stand-in for the Columbus ad network SDK (com.zeus.gmc.sdk.mobileads.columbus), which no served package has.
package ads.sdk.core.remote.server.base.request;

public class ServerResult<T> {
    public final T result;
    public final String error;

    public ServerResult(T result, String error) {
        this.result = result;
        this.error = error;
    }
}
