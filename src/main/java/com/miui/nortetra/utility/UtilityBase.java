/*
 * Abstract base with no members, so it adds no behaviour to its subclasses.
 */
package com.miui.nortetra.utility;

public abstract class UtilityBase {
}
