// Stand-in for a library internal (Okio Buffer). Compiles ForwardingSink; no job runs it.
package unnamed;

public class Buffer {
}
