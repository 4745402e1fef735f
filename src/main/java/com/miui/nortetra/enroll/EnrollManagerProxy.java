/*
 * Provides onStart and onStop hooks whose bodies are empty.
 */
package com.miui.nortetra.enroll;

public class EnrollManagerProxy {

    public void onStart() {
    }

    public void onStop() {
    }
}
