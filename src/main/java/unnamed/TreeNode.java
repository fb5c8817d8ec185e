/*
 * Node container contract to add, remove, detach and query nodes, and to reach the root.
 */
package unnamed;

public interface TreeNode {
    boolean isEmpty();

    boolean contains(Node node);

    boolean remove(Node node);

    void add(Node node);

    boolean isAttached(Node node);

    void detach(Node node);

    TreeNode getRoot();
}
