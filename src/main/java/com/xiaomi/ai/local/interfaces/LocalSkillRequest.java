/*
 * Request envelope for LocalExecutor.process that pairs a LocalSkillRequestPayload with
 * LocalSkillRequestProps, both marked @Required. Its setters return this, so the request can be
 * built in one chained expression.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.api.common.Required;

public class LocalSkillRequest {
    @Required
    private LocalSkillRequestPayload payload;
    
    @Required
    private LocalSkillRequestProps props;
    
    public LocalSkillRequestPayload getPayload() {
        return this.payload;
    }
    
    public LocalSkillRequestProps getProps() {
        return this.props;
    }
    
    public LocalSkillRequest setPayload(LocalSkillRequestPayload payload) {
        this.payload = payload;
        return this;
    }
    
    public LocalSkillRequest setProps(LocalSkillRequestProps props) {
        this.props = props;
        return this;
    }
}
