package androidx.base;

public final class LinkedNode {
    public LinkedNode next;
    public final int startOffset;
    public final int endOffset;

    public LinkedNode(SymbolTable table, int identifier, String owner, String name) {
        // Append this node to the end of the table's singly linked list
        if (table.firstNode == null) {
            table.firstNode = this;
        } else {
            table.lastNode.next = this;
        }
        table.lastNode = this;
        this.startOffset = table.internString(owner);
        this.endOffset = table.internString(name);
    }
}
