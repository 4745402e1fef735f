/*
 * Maps resource classes to encoders. Lookup scans entries in registration order and returns the
 * first whose class equals the queried class or is a supertype of it, or null when none matches.
 * Both methods synchronize on the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    private final List entries = new ArrayList();

    public synchronized void add(Class cls, ResourceEncoder encoder) {
        this.entries.add(new ResourceEncoderEntry(cls, encoder));
    }

    public synchronized ResourceEncoder getEncoder(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEncoderEntry entry = (ResourceEncoderEntry) this.entries.get(i);
            // Because the first match wins, a broad class such as Object registered early shadows
            // any narrower entries added later.
            if (entry.handles(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    private static final class ResourceEncoderEntry {
        private final Class dataClass;
        final ResourceEncoder encoder;

        ResourceEncoderEntry(Class cls, ResourceEncoder encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }

        boolean handles(Class cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }
}
