/*
 * Engine the enrollment manager drives: start a session, enroll steps, train, reset, release.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.content.Intent;

public interface EnrollEngine {
    void start(Context context, String commandId, Intent intent);

    void enrollStep(int step);

    void release();

    void reset();

    void train();
}
