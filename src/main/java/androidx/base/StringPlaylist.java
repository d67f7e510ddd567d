/*
 * Holds a list of string items with parallel labels, a cursor, and paging and shuffle state.
 */
package androidx.base;

import java.util.ArrayList;

public class StringPlaylist {
    public ArrayList<String> items;
    public ArrayList<String> labels;
    public int cursor = 0;
    public int total;
    public String title;
    public int position;
    public int offset = 0;
    public boolean shuffled = false;

    public String getCurrentItem() {
        // Throws IndexOutOfBoundsException unless cursor lies in [0, items.size()).
        return this.items.get(this.cursor);
    }
}
