package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

/**
 * Told when the contacts change.
 */
public interface ContactsCallBack {
}
