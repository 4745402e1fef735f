/*
 * Returns the shared DiscoveryClient for a Context, rejecting a null Context with a
 * NullPointerException before any client is created.
 */
package com.xiaomi.mms.nearby;

import android.content.Context;

import com.xiaomi.mms.nearby.discovery.DiscoveryClient;

public final class Nearby {

    public static DiscoveryClient getDiscoveryClient(Context c) {
        if (c == null)
            throw new NullPointerException("Context must not be null");
        return DiscoveryClient.getInstance(c);
    }
}
