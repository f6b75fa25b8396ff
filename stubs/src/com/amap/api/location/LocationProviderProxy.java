// Stand-in for the AMap location SDK: provider names.
package com.amap.api.location;

public final class LocationProviderProxy {

    /** The network-based provider. */
    public static final String AMapNetwork = "lbs";

    private LocationProviderProxy() {
    }
}
