// Stand-in for a library internal (a Tink primitive). Compiles WireTypeTag; no job runs it.
package unnamed;

public interface KeyedPrimitive {
}
