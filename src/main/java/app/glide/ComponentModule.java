/*
 * Base type with a no-op hook for registering components into a Glide registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
