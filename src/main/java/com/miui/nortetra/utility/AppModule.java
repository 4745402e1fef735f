/*
 * Subclass of Glide's AppGlideModule with no members of its own, so it behaves exactly like its base.
 */
package com.miui.nortetra.utility;

import com.bumptech.glide.module.AppGlideModule;

public class AppModule extends AppGlideModule {
}
