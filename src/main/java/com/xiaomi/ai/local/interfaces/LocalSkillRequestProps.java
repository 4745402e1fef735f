/*
 * Request-level properties of a LocalSkillRequest: client info, contexts and a request id, all
 * marked @Required, plus optional device info held in the nested DeviceInfo class. deviceInfo
 * starts as an empty Optional, so getDeviceInfo returns a non-null value unless setDeviceInfo is
 * passed null. All setters, including those of DeviceInfo, return this for chaining.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import java.util.List;

public class LocalSkillRequestProps {
    
    @Required
    private Settings.ClientInfo clientInfo;
    
    @Required
    private List<Context<ContextPayload>> contexts;
    
    private Optional<DeviceInfo> deviceInfo = Optional.empty();
    
    @Required
    private String requestId;
    
    public Settings.ClientInfo getClientInfo() {
        return this.clientInfo;
    }
    
    public List<Context<ContextPayload>> getContexts() {
        return this.contexts;
    }
    
    public Optional<DeviceInfo> getDeviceInfo() {
        return this.deviceInfo;
    }
    
    public String getRequestId() {
        return this.requestId;
    }
    
    public LocalSkillRequestProps setClientInfo(Settings.ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }
    
    /**
     * Keeps the caller's list reference, so changes made to that list afterwards are visible
     * through getContexts.
     */
    public LocalSkillRequestProps setContexts(List<Context<ContextPayload>> contexts) {
        this.contexts = contexts;
        return this;
    }
    
    public LocalSkillRequestProps setDeviceInfo(Optional<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }
    
    public LocalSkillRequestProps setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
    
    /**
     * Static nested holder for an app id and a user agent string, both null until set. The
     * enclosing class wraps it in an Optional.
     */
    public static class DeviceInfo {
        private String appId;
        
        private String userAgent;
        
        public String getAppId() {
            return this.appId;
        }
        
        public String getUserAgent() {
            return this.userAgent;
        }
        
        public DeviceInfo setAppId(String appId) {
            this.appId = appId;
            return this;
        }
        
        public DeviceInfo setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }
}
