/*
 * Subclass of BaseAppModule with no members of its own, so it behaves exactly like its base.
 */
package com.miui.nortetra.utility;

import modules.BaseAppModule;

public class AppModule extends BaseAppModule {
}
