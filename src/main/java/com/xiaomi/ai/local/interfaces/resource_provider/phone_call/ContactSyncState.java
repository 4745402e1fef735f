package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

/**
 * The state of the contacts' sync.
 */
public class ContactSyncState {
}
