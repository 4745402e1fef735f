/*
 * Keeps a small shared free list of Recyclable instances, guarded by poolLock and holding at most
 * ten; obtain pops one or allocates a new one, and recycle pushes one back.
 */
package app.pool;

public class Recyclable {
    private static int poolSize;
    private static Recyclable pool;
    private Recyclable next;
    public float offsetX;
    public float offsetY;
    public int index;
    private static final Object poolLock = new Object();
    
    /**
     * A reused instance keeps its previous offsetX, offsetY and index, so callers must set them.
     */
    public static Recyclable obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                Recyclable instance = pool;
                pool = pool.next;
                instance.next = null;
                poolSize--;
                return instance;
            }
        }
        
        return new Recyclable();
    }
    
    public void recycle() {
        synchronized (poolLock) {
            // When ten are already held, the instance is not linked in and is left for garbage
            // collection.
            if (poolSize < 10) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }
}
