package com.xiaomi.ai.api;

/**
 * The "UIController" namespace of the API: the payloads and types of its messages.
 */
public class UIController {
    public static class AuthorizationUpdated {
    }

    public static class Bookmark {
    }

    public static class CommonEdit {
    }

    public static class EndScreenProjection {
    }

    public static class InputImages {
    }

    public static class InputText {
    }

    public static class Interaction {
    }

    public static class InteractionEntityInfo {
    }

    public static class InteractionInfo {
    }

    public static class InteractionInfoList {
    }

    public static class Interactions {
    }

    public static class Navigate {
    }

    public static class PageItems {
    }

    public static class ReplyEmail {
    }

    public static class Screenshot {
    }

    public static class SearchEmail {
    }

    public static class SearchFile {
    }

    public static class SendEmail {
    }

    public static class SetUIProperties {
    }

    public static class StartScreenProjection {
    }

    public static class State {
    }

    public static class TurnItem {
    }
}
