// Stand-in for the AMap 2D map SDK: a map marker (the app only names the type).
package com.amap.api.maps2d.model;

public final class Marker {
}
