/*
 * Empty abstract class with no members.
 */
package com.miui.nortetra.udk;

public abstract class UdkSettingsBase {
}
