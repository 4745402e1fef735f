/*
 * Final activity subclass of UdkSettingActivity with no members of its own.
 */
package com.miui.nortetra.udk;

public final class UdkSettingActivitySuper extends UdkSettingActivity {
}
