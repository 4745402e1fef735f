/*
 * Empty abstract base class; it declares no fields or methods to inherit.
 */
package com.miui.nortetra.wakeup;

public abstract class AbstractWakeupBase {
}
