// Stand-in for a library internal (Firebase Realtime Database LLRBValueNode). Compiles PairNode;
// no job runs it.
package unnamed;

public abstract class ValueNode implements MapNode {
    public Object key;
    public Object value;
    public MapNode left;
    public MapNode right;

    public ValueNode(Object key, Object value, MapNode left, MapNode right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
    }

    public abstract int height();

    public abstract boolean isEmpty();

    public abstract ValueNode newNode(Object key, Object value, MapNode left, MapNode right);

    public abstract void setLeft(ValueNode node);
}
