/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.miui.nortetra.enroll;

public abstract class EnrollBase {
}
