package com.xiaomi.ai.mibrain;

/**
 * A failure of the speech library.
 */
public class MibrainException extends Exception {
    public MibrainException(String message) {
        super(message);
    }
}
