// Stand-in for a library internal (a wrapped source). Compiles ConfiguredWrapper; no job runs it.
package unnamed;

public interface WrapperSource {
}
