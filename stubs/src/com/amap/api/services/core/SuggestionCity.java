// Stand-in for the AMap search SDK: a city suggested by a search (the app only names the type).
package com.amap.api.services.core;

public class SuggestionCity {
}
