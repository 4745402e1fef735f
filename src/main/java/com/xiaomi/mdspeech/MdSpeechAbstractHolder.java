/*
 * Declares an empty abstract class that has no fields or methods of its own.
 */
package com.xiaomi.mdspeech;

public abstract class MdSpeechAbstractHolder {}
