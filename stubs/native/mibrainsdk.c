/*
 * Stand-in for libmibrainsdk, the speech library that MiBrainController loads before its JNI
 * side (mibrainjni.c, which does the stand-in's work); it only names its version.
 */
const char *mibrainsdk_version(void) {
    return "stand-in";
}
