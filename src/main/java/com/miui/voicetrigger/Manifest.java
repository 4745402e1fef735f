/*
 * Holds custom permission names as string constants in a nested permission class, so other code
 * can check or request them without repeating the literals.
 */
package com.miui.voicetrigger;

public final class Manifest {
    public static final class permission {
        /**
         * Voice wakeup permission.
         */
        public static final String VOICE_TRIGGER = "com.xiaomi.nortetra.VOICE_TRIGGER";
        /**
         * Enrollment permission.
         */
        public static final String ENROLLMENT = "com.xiaomi.nortetra.ENROLLMENT";
        /**
         * Voice auth permission.
         */
        public static final String VOICE_AUTH = "com.xiaomi.nortetra.VOICE_AUTH";
    }
}
