package androidx.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The nodes of a table in order, and the offsets of its strings, each placed once after the last.
 */
public class SymbolTable {
    public LinkedNode firstNode;
    public LinkedNode lastNode;
    private final Map<String, Integer> offsets = new HashMap<>();
    private int end;

    public int internString(String text) {
        return offsets.computeIfAbsent(text, t -> {
            int offset = end;
            end += t.length() + 1;
            return offset;
        });
    }
}
