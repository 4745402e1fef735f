package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

/**
 * A record of a call.
 */
public class CallRecordInfo {
}
