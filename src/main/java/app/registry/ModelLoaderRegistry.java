/*
 * Groups registered entries into named buckets and answers queries by walking the buckets in
 * bucketOrder, then each bucket's entries in insertion order. A name joins the order the first
 * time it is used, and setBucketOrder can move named buckets to the front. Every public method
 * synchronizes on the registry, so the order list and the bucket map change together.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public class ModelLoaderRegistry {
    private final List bucketOrder = new ArrayList();
    private final Map buckets = new HashMap();

    private synchronized List getBucket(String bucket) {
        // A new name is appended at the end, so buckets used before any setBucketOrder call keep
        // the order of their first use.
        if (!this.bucketOrder.contains(bucket)) {
            this.bucketOrder.add(bucket);
        }
        List list = (List) this.buckets.get(bucket);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        this.buckets.put(bucket, arrayList);
        return arrayList;
    }

    public synchronized void add(String bucket, ModelLoaderFactory stateNames, Class modelClass, Class dataClass) {
        getBucket(bucket).add(new ModelLoaderEntry(modelClass, dataClass, stateNames));
    }

    public synchronized List getModelLoaders(Class modelClass, Class dataClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator bucketIterator = this.bucketOrder.iterator();
        while (bucketIterator.hasNext()) {
            List list = (List) this.buckets.get((String) bucketIterator.next());
            if (list != null) {
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) entryIterator.next();
                    // Results keep bucket order and then registration order, so factories from
                    // earlier buckets come first.
                    if (modelLoaderEntry.handles(modelClass, dataClass)) {
                        arrayList.add(modelLoaderEntry.factory);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized List getDataClasses(Class modelClass, Class dataClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator bucketIterator = this.bucketOrder.iterator();
        while (bucketIterator.hasNext()) {
            List list = (List) this.buckets.get((String) bucketIterator.next());
            if (list != null) {
                Iterator entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    ModelLoaderEntry modelLoaderEntry = (ModelLoaderEntry) entryIterator.next();
                    // contains keeps each data class only once even when entries in several
                    // buckets produce it; its first occurrence fixes its position.
                    if (modelLoaderEntry.handles(modelClass, dataClass) && !arrayList.contains(modelLoaderEntry.dataClass)) {
                        arrayList.add(modelLoaderEntry.dataClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized void setBucketOrder(List list) {
        List previousOrder = new ArrayList(this.bucketOrder);
        this.bucketOrder.clear();
        // Names in the new list come first, in its order. A name that was never used still enters
        // the order without a bucket, and the query loops skip it because its map lookup is null.
        for (String bucket : (List<String>) list) {
            this.bucketOrder.add(bucket);
        }
        // Old buckets missing from the list follow in their previous relative order; for example,
        // old [a, b, c] with new [c, x] gives [c, x, a, b].
        for (String bucket : (List<String>) previousOrder) {
            if (!list.contains(bucket)) {
                this.bucketOrder.add(bucket);
            }
        }
    }

    private static class ModelLoaderEntry {
        private final Class modelClass;
        final Class dataClass;
        final ModelLoaderFactory factory;

        public ModelLoaderEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handles(Class modelClass, Class dataClass) {
            // An entry matches when its model class is the queried one or a supertype of it, and
            // its data class is the queried data class or a subtype of it.
            return this.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
