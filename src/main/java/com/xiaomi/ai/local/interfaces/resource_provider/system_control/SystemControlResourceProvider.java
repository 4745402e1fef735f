/*
 * Defines the contract for reading and writing system properties by service name, area id and
 * property id, with results wrapped in the response types of this package.
 */
package com.xiaomi.ai.local.interfaces.resource_provider.system_control;

import com.xiaomi.ai.local.interfaces.resource_provider.ResourceProvider;

import java.util.List;

public interface SystemControlResourceProvider extends ResourceProvider {

    // 获取属性的值
    GetSignalResponse getSignal(String serviceName, int areaId, int propId);

    /**
     * This list overload takes ids as Long, while the single-id form takes an int.
     */
    GetSignalResponse getSignal(String serviceName, int areaId, List<Long> propIds);

    // 获取属性值及其单位
    GetSignalWithUnitResponse getSignalWithUnit(String serviceName, int areaId, int propId, int unitPropId);

    GetSignalWithUnitResponse getSignalWithUnit(String serviceName, int areaId, List<Long> propIds, int unitPropId);

    // 设置属性的值
    SetSignalResponse setSignal(String serviceName, int areaId, int propId, Number value);

    /**
     * Overload of setSignal that adds a timeout in milliseconds and a CheckSignalCallback to the
     * plain set call.
     */
    SetSignalResponse setSignal(String serviceName, int areaId, int propId, Number value, int timeoutMillis, CheckSignalCallback checkSignalCallback);

    // 获取特定属性的某些配置
    SignalConfig getSignalConfig(int areaId, int propId);
}
