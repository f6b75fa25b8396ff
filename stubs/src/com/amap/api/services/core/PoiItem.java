// Stand-in for the AMap search SDK: a point of interest (the app only names the type).
package com.amap.api.services.core;

public class PoiItem {
}
