/*
 * Stand-in for libxmsf_init, the support library that MdSpeechDataBean loads before its own JNI
 * library (MdSpeechDataBean.c, which does the stand-in's work); it declares no native methods.
 */
