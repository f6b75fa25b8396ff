// Stand-in for the AMap search SDK: the details of one POI (the app only names the type).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
