/*
 * Request envelope for LocalExecutor.eventAsyncProcess that pairs an event payload with request
 * props, both marked @Required. Its setters return this, so a request can be built in one chained
 * expression.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Required;

public class LocalEventRequest {
    
    @Required
    private LocalEventRequestPayload payload;
    
    @Required
    private LocalEventRequestProps props;
    
    public LocalEventRequestPayload getPayload() {
        return this.payload;
    }
    
    public LocalEventRequestProps getProps() {
        return this.props;
    }
    
    public LocalEventRequest setPayload(LocalEventRequestPayload payload) {
        this.payload = payload;
        return this;
    }
    
    public LocalEventRequest setProps(LocalEventRequestProps props) {
        this.props = props;
        return this;
    }
}
