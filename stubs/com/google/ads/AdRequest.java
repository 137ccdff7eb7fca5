// Stand-in for the ad service's SDK (no ad service is reachable here): a request for an ad.
package com.google.ads;

public class AdRequest {
    /** Why no ad came. */
    public enum ErrorCode {
        /**
         * Only NO_FILL here; the SDK also has network and request errors.
         */
        NO_FILL
    }
}
