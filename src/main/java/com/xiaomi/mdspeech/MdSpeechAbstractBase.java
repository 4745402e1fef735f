/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.xiaomi.mdspeech;

public abstract class MdSpeechAbstractBase {}
