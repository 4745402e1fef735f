/*
 * Empty abstract base with no members; subclasses inherit nothing from it.
 */
package com.miui.nortetra.udk;

public abstract class UdkBase {

}
