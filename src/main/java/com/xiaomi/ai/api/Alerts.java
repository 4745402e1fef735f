package com.xiaomi.ai.api;

/**
 * The "Alerts" namespace of the API: the payloads and types of its messages.
 */
public class Alerts {
    public static class AlertsResult {
    }

    public static class ChimeHourly {
    }

    public static class DeleteAlert {
    }

    public static class DeleteAlerts {
    }

    public static class DeliverAlertIntention {
    }

    public static class SetAlert {
    }

    public static class SetAlerts {
    }

    public static class SetTODO {
    }

    public static class SmartAlarm {
    }

    public static class StopAlert {
    }

    public static class StoreAlerts {
    }

    public static class UpdateAlertStatus {
    }

    public static class UpdateAlerts {
    }

    public static class UploadAlerts {
    }

    public static class VoiceAssistantSmartAlerts {
    }
}
