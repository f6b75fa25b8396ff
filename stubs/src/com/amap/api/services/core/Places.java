// Stand-in for the AMap search SDK's web service: the few named places in Beijing that the
// reverse geocoder (nearest place) and the input tips (names holding a keyword) search.
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name;
        public final String district;
        public final double latitude;
        public final double longitude;

        Place(String name, String district, double latitude, double longitude) {
            this.name = name;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("天安门", "东城区", 39.908722, 116.397499),
            new Place("王府井", "东城区", 39.914714, 116.410825),
            new Place("北京站", "东城区", 39.902842, 116.427049),
            new Place("北京西站", "丰台区", 39.894800, 116.321959),
            new Place("北京南站", "丰台区", 39.865246, 116.378248),
            new Place("国贸", "朝阳区", 39.908501, 116.460740),
            new Place("中关村", "海淀区", 39.983424, 116.322987),
            new Place("颐和园", "海淀区", 39.999982, 116.275461),
            new Place("通州北苑", "通州区", 39.905048, 116.656435),
            new Place("首都机场", "顺义区", 40.080111, 116.603409),
            new Place("大兴机场", "大兴区", 39.509945, 116.410779),
            new Place("八达岭长城", "延庆区", 40.359639, 116.020210)));

    private Places() {
    }
}
