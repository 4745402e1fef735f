/*
 * Maps data classes to encoders in registration order. Lookup returns the encoder of the first
 * entry whose class is the requested class or a supertype of it, or null when nothing matches.
 * Both public methods synchronize on the registry, so adds and lookups never interleave.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    private final List entries = new ArrayList();

    public synchronized void add(Class cls, Encoder encoder) {
        this.entries.add(new EncoderEntry(cls, encoder));
    }

    public synchronized Encoder getEncoder(Class cls) {
        for (EncoderEntry entry : (List<EncoderEntry>) this.entries) {
            if (entry.handles(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry {
        private final Class dataClass;
        final Encoder encoder;

        EncoderEntry(Class cls, Encoder encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }

        boolean handles(Class cls) {
            return this.dataClass.isAssignableFrom(cls);
        }
    }
}
