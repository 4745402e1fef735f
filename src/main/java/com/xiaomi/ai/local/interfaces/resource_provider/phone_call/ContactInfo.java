package com.xiaomi.ai.local.interfaces.resource_provider.phone_call;

/**
 * A contact.
 */
public class ContactInfo {
    /**
     * One of the contact's phone numbers.
     */
    public static class PhoneItem {
    }
}
