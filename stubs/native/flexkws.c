/*
 * Stand-in for libflexkws, the FlexKws algorithm library that FlexKwsImpl loads before its JNI
 * side (flexkws_jni.c, which does the stand-in's work); it only names its version.
 */
const char *flexkws_version(void) {
    return "V2.03_01_28";
}
