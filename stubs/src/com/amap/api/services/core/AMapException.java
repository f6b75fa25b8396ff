// Stand-in for the AMap search SDK: the exception a search request may throw.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
