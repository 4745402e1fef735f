/*
 * Caches load paths keyed by a triple of classes. A null result is stored as a shared sentinel
 * path, so callers can tell "never looked up" from "looked up and found nothing". Lookups borrow
 * one reusable key from an AtomicReference to avoid allocating a key per call, while stores always
 * build a fresh key because the map keeps it.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    // Stored in place of a null path so that a cached "no path" result can be recognised.
    private static final LoadPath EMPTY =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);

    private final ArrayMap cache = new ArrayMap();
    private final AtomicReference reusableKey = new AtomicReference();

    private MultiClassKey takeKey(Class first, Class second, Class third) {
        // Taking the key out leaves null behind, so a concurrent lookup builds its own key instead
        // of mutating this one.
        MultiClassKey key = (MultiClassKey) this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(first, second, third);
        return key;
    }

    public LoadPath get(Class first, Class second, Class third) {
        LoadPath loadPath;
        MultiClassKey key = takeKey(first, second, third);
        synchronized (this.cache) {
            loadPath = (LoadPath) this.cache.get(key);
        }
        // The key goes back into the slot only after the map read, once nothing else is using it.
        this.reusableKey.set(key);
        return loadPath;
    }

    public boolean isEmptyPath(LoadPath loadPath) {
        // get returns null for an uncached triple and this sentinel for a cached miss; this check
        // tells the two apart.
        return EMPTY.equals(loadPath);
    }

    public void put(Class first, Class second, Class third, LoadPath loadPath) {
        synchronized (this.cache) {
            ArrayMap arrayMap = this.cache;
            MultiClassKey key = new MultiClassKey(first, second, third);
            if (loadPath == null) {
                loadPath = EMPTY;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
