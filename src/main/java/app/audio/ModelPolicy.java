/*
 * Whether the bundled wake-up and voice-print engine models are copied out of the assets on the
 * common platforms: only where the sound trigger delivers the Xiaomi event format, which is the
 * format of the mix engine that loads those models.
 */
package app.audio;

public abstract class ModelPolicy {

    public static boolean isCopyModelAllowed() {
        return SoundTriggerProperties.isXiaomiEvent();
    }
}
