/*
 * Tree node with a key and value whose size is computed from its children on first request and
 * then cached. newNode treats null arguments as "keep this node's field", and the left child can
 * no longer be replaced once the size is cached.
 */
package unnamed;

public final class PairNode extends ValueNode {
    /**
     * -1 means the size has not been computed yet.
     */
    public int cachedSize = -1;

    public PairNode(Object key, Object value, MapNode left, MapNode right) {
        super(key, value, left, right);
    }

    @Override
    public final int size() {
        int i = this.cachedSize;
        if (i != -1) {
            return i;
        }
        // Counts the left subtree, this node and the right subtree; for example, left 2 and right
        // 3 give 6, which is stored for later calls.
        int size = this.left.size() + 1 + this.right.size();
        this.cachedSize = size;
        return size;
    }

    @Override
    public final int height() {
        // Reports a fixed height of 2 without looking at the children.
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final ValueNode newNode(Object key, Object value, MapNode left, MapNode right) {
        // Because null means "keep", this method cannot set a field to null.
        if (key == null) {
            key = this.key;
        }
        if (value == null) {
            value = this.value;
        }
        if (left == null) {
            left = this.left;
        }
        if (right == null) {
            right = this.right;
        }
        return new PairNode(key, value, left, right);
    }

    @Override
    public final void setLeft(ValueNode node) {
        // Changing the left child after the size is cached would leave that cached count stale, so
        // such a call goes to PaymentValidator.error instead.
        if (this.cachedSize == -1) {
            this.left = node;
        } else {
            PaymentValidator.error("Can't set left after using size");
        }
    }
}
