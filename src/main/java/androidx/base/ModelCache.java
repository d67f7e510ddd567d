/*
 * Bounded least-recently-used map whose keys combine a model with a width and height; keys come
 * from Key.of, which reuses a pooled Key when the shared queue has one.
 */
package androidx.base;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

public class ModelCache<A, B> {
    public final Map<Key, B> cache;

    public ModelCache(long size) {
        // Access-order LinkedHashMap: a get moves an entry to the end, and once the count passes
        // size the eldest is evicted; with size 2, a third put drops the entry used longest ago.
        this.cache = new LinkedHashMap<Key, B>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Key, B> eldest) {
                return size() > size;
            }
        };
    }

    public static final class Key {
        public static final Queue<Key> KEY_POOL = new ArrayDeque<>();
        private Object model;
        private int width;
        private int height;

        public static Key of(Object model, int width, int height) {
            Key key;
            // Only the poll is locked; the key's fields are set outside the lock.
            synchronized (KEY_POOL) {
                key = KEY_POOL.poll();
            }
            if (key == null) {
                key = new Key();
            }
            key.model = model;
            key.width = width;
            key.height = height;
            return key;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            // model.equals, like hashCode, requires a non-null model.
            return width == other.width && height == other.height && model.equals(other.model);
        }

        @Override
        public int hashCode() {
            return (31 * height + width) * 31 + model.hashCode();
        }
    }
}
