package com.xiaomi.ai.api;

/**
 * The "Phone" namespace of the API: the payloads and types of its messages.
 */
public class Phone {
    public static class DialAffirm {
    }

    public static class DialBack {
    }

    public static class DialCancel {
    }

    public static class HangUp {
    }

    public static class LocalCallingData {
    }

    public static class MakeCall {
    }

    public static class PhoneState {
    }

    public static class PickUp {
    }

    public static class Redial {
    }

    public static class SelectContact {
    }

    public static class SelectSimCard {
    }

    public static class SendMessage {
    }

    public static class SetNickname {
    }

    public static class ShowContacts {
    }

    public static class ShowMessage {
    }

    public static class SyncContacts {
    }

    public static class UploadContacts {
    }

    public static class UploadContactsResult {
    }
}
