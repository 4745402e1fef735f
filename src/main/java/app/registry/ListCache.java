/*
 * Caches lists keyed by three classes, where null from get means nothing is cached. get borrows a
 * single reusable key and puts it back after the read. put stores a new key, since the map holds
 * on to it and a reused key would later be mutated.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ListCache {
    private final AtomicReference reusableKey = new AtomicReference();
    private final ArrayMap cache = new ArrayMap();

    public List get(Class first, Class second, Class third) {
        MultiClassKey key = (MultiClassKey) this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.set(first, second, third);
        }
        List list;
        synchronized (this.cache) {
            list = (List) this.cache.get(key);
        }
        this.reusableKey.set(key);
        return list;
    }

    public void put(Class first, Class second, Class third, List list) {
        synchronized (this.cache) {
            this.cache.put(new MultiClassKey(first, second, third), list);
        }
    }
}
