// Stand-in for a library internal (a Tink key). Compiles WireTypeTag; no job runs it.
package unnamed;

public class SourceKey {
}
