/*
 * Payload holder for the distance and time left on the current route, returned by queryRestOfRoute
 * in MapNavigationResourceProvider.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;

public class MapRestOfRouteResponse extends ProviderResponse<MapRestOfRouteResponse.RestOfRouteData> {
    public static class RestOfRouteData {
        /* 余下距离 */
        private Integer restDistance;
        /* 余下时间 */
        private Integer restTime;

        public Integer getRestDistance() {
            return restDistance;
        }

        public Integer getRestTime() {
            return restTime;
        }

        /**
         * Unlike the setters of the other response classes, these return void, so calls cannot be
         * chained; both values are boxed and null until set.
         */
        public void setRestDistance(Integer restDistance) {
            this.restDistance = restDistance;
        }

        public void setRestTime(Integer restTime) {
            this.restTime = restTime;
        }
    }

}
