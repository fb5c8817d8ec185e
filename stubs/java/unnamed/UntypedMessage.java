// Stand-in for a library internal (a marker interface). Compiles TypedMessage; no job runs it.
package unnamed;

public interface UntypedMessage {
}
