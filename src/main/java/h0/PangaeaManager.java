/*
 * Hands out the one engine that the enrollment upgrade works through.
 */
package h0;

public class PangaeaManager {
    private static final PangaeaManager sInstance = new PangaeaManager();
    private final PangaeaEngine mEngine = new PangaeaEngine();

    public static PangaeaManager getInstance() {
        return sInstance;
    }

    public PangaeaEngine getEngine() {
        return mEngine;
    }
}
