/*
 * Contract for a map navigation backend: keyword, around and along searches, selecting POIs and
 * via points, setting destinations and addresses, and querying route, speed limit and stage.
 * Blocking calls take a Duration bound and return a response object. Methods ending in Async
 * return void, so the caller gets no result from the call itself. Many operations come in both
 * forms, such as selectPoi and selectPoiAsync with the same parameters.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.map_navigation;

import com.xiaomi.ai.api.Maps;
import com.xiaomi.ai.local.interfaces.resource_provider.ProviderResponse;
import com.xiaomi.ai.local.interfaces.resource_provider.ResourceProvider;

import java.time.Duration;

public interface MapNavigationResourceProvider extends ResourceProvider {
    //搜索并添加途经点
    void showViaPointsAsync(String dialogId, MapStateType stateType, MapSearchKeywordResponse mapSearchKeywordResponse, int code);

    /**
     * Takes its time bound as an int, unlike the Duration used by the blocking calls.
     */
    void removeViaInNavigateStateAsync(String dialogId, String mapId, int timeOut);

    /**
     * stateType here is a raw int, whereas the other methods take MapStateType.
     */
    MapRouteResponse removeViaAndUpdateRoute(String dialogId, String mapId, int stateType, Duration duration);

    //搜索并选择POI
    MapSearchKeywordResponse searchKeyword(String dialogId, String key, String poiType, Duration duration);

    void showPoisAsync(String dialogId, MapStateType stateType, MapSearchKeywordResponse poiSearchResponse, int index);

    /**
     * Blocking twin of selectPoiAsync, which returns the resulting route as a MapRouteResponse.
     */
    MapRouteResponse selectPoi(String dialogId, MapStateType stateType, PoiType poiType, String poiId, int index, Duration duration);

    void selectPoiAsync(String dialogId, MapStateType stateType, PoiType poiType, String poiId, int index, Duration duration);

    //获取沿途，周边等
    MapSearchKeywordResponse alongSearch(String dialogId, AlongSearchType alongSearchType, String searchType, Duration duration);

    MapSearchKeywordResponse searchAround(String dialogId, String searchString, String radius, Duration duration);

    void showAlongSearchPoisAsync(String dialogId, MapStateType stateType, MapSearchKeywordResponse poiSearchResponse, int index);

    //终点反查地址
    MapReGeoResponse reGeo(String dialogId, MapLocation location, Duration duration);

    //处理路线区域的响应
    void setDestinationAsync(String dialogId, MapStateType stateType, MapRouteResponse.MapRouteData.MapPOI mapPOI, Duration duration);

    /**
     * Has no Duration, unlike its blocking twin selectAsAddressAndRoute; selectAsAddress returns
     * only a Boolean payload rather than a route.
     */
    void selectAsAddressAndRouteAsync(String dialogId, AddressType addressType, String poiId, int index);

    MapRouteResponse selectAsAddressAndRoute(String dialogId, AddressType addressType, String poiId, int index, Duration duration);

    ProviderResponse<Boolean> selectAsAddress(String dialogId, AddressType addressType, String poiId, int index, Duration duration);

    void showAddressAndRouteListAsync(String dialogId, MapStateType stateType, AddressType addressType, MapSearchKeywordResponse poiSearchResponse, int index);

    void showAddressListAsync(String dialogId, MapStateType stateType, AddressType addressType, MapSearchKeywordResponse poiSearchResponse, int index);

    /**
     * setAddress and getAddress wrap their payloads in ProviderResponse, and getAddress returns
     * the MapPOI type nested in MapRouteResponse.
     */
    ProviderResponse<Boolean> setAddress(String dialogId, AddressType addressType, Duration duration);

    ProviderResponse<MapRouteResponse.MapRouteData.MapPOI> getAddress(String dialogId, AddressType addressType, Duration duration);

    MapRestOfRouteResponse queryRestOfRoute(String dialogId, Duration duration);

    /**
     * Returns the raw ProviderResponse type, so the payload comes back as Object and callers must
     * cast it.
     */
    ProviderResponse queryMapStage(String dialogId, QueryType queryType, Duration duration);

    /**
     * Takes no Duration bound.
     */
    ProviderResponse<Boolean> cancelNavigation(String dialogId, MapStateType stateType);

    ProviderResponse<Integer> querySpeedLimit(String dialogId, Duration duration);

    ProviderResponse<Boolean> selectCollectPoi(String dialogId, String keywordSelectId, int keywordSelectIndex, Duration duration);

    void showCollectPoisAsync(String dialogId, MapStateType mapStateType, MapSearchKeywordResponse mapSearchKeywordResponse, int searchResultsAll);

    /**
     * Blocking counterpart of setDestinationAsync with the same parameters.
     */
    MapRouteResponse setDestination(String dialogId, MapStateType mapStateType, MapRouteResponse.MapRouteData.MapPOI destination, Duration duration);

    MapRouteResponse getClickRouteResponse(String dialogId, Maps.MapPageMode mapPageMode, Duration duration);
}
