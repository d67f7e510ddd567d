package androidx.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The nodes of a table in order, and its strings, each stored once in a pool.
 */
public class SymbolTable {
    public LinkedNode firstNode;
    public LinkedNode lastNode;
    private final StringBuilder pool = new StringBuilder();
    private final Map<String, Integer> offsets = new HashMap<>();

    public int internString(String text) {
        return offsets.computeIfAbsent(text, t -> {
            int offset = pool.length();
            pool.append(t).append('\0');
            return offset;
        });
    }
}
