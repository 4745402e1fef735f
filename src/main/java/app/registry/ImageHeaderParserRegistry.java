/*
 * Keeps image header parsers in the order they were added and returns them in that order; both
 * methods synchronize on the registry.
 */
package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    private final List parsers = new ArrayList();

    public synchronized void addParser(ImageHeaderParser parser) {
        this.parsers.add(parser);
    }

    public synchronized List getParsers() {
        return this.parsers;
    }
}
