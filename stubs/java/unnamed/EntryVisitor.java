// Stand-in for a library internal (Firebase Realtime Database ChildrenNode.ChildVisitor).
// Compiles StreamReducer; no job runs it.
package unnamed;

public abstract class EntryVisitor {
    public abstract void visit(Object key, Object value);
}
