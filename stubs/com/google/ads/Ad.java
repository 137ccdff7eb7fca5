// Stand-in for the ad service's SDK (no ad service is reachable here): an ad that a listener is told about.
package com.google.ads;

/**
 * Empty here, while the SDK's Ad declares loading methods.
 */
public interface Ad {
}
