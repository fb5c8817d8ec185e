// Stand-in for a library internal (a tree entry). Compiles TreeNode; no job runs it.
package unnamed;

public interface Node {
}
