/*
 * Request-level properties of a LocalEventRequest: client info, a context list and a request id.
 * Only contexts and requestId carry @Required, so clientInfo may stay null. Setters return this
 * for chaining.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.Settings;
import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.Required;

import java.util.List;

public class LocalEventRequestProps {
    private Settings.ClientInfo clientInfo;
    
    @Required
    private List<Context<ContextPayload>> contexts;
    
    @Required
    private String requestId;
    
    public Settings.ClientInfo getClientInfo() {
        return this.clientInfo;
    }
    
    public List<Context<ContextPayload>> getContexts() {
        return this.contexts;
    }
    
    public String getRequestId() {
        return this.requestId;
    }
    
    public LocalEventRequestProps setClientInfo(Settings.ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }
    
    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getContexts.
     */
    public LocalEventRequestProps setContexts(List<Context<ContextPayload>> contexts) {
        this.contexts = contexts;
        return this;
    }
    
    public LocalEventRequestProps setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
