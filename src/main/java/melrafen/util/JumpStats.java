/*
 * A plain record filled through its public fields and read back through getters; no method checks
 * or derives any value. Unset numbers stay 0 and unset strings null, so a reader cannot tell a
 * zero from a missing value.
 */
package melrafen.util;

/**
 * What happened on one ad jump: tries, time spent, where it ended and, on failure, why.
 */
public class JumpStats {
    public int jumpCount;
    public long jumpCost;
    public String jumpDetail;
    public int retryCount;
    public int statusCode;
    public String destination;
    public int errorCode;
    public String errorMessage;

    public int getJumpCount() {
        return jumpCount;
    }

    public long getJumpCost() {
        return jumpCost;
    }

    public String getJumpDetail() {
        return jumpDetail;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getDestination() {
        return destination;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
