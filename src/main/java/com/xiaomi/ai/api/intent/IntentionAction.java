package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.intent.action.ActionName;

/**
 * The typed slots of an intention.
 */
public interface IntentionAction {
    ActionName actionName();
}
