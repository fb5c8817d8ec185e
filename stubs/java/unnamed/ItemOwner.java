// Stand-in for a library internal (an owner of items). Compiles ItemHolder; no job runs it.
package unnamed;

public interface ItemOwner {
}
