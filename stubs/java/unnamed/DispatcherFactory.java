// Stand-in for a library internal (kotlinx.coroutines AndroidDispatcherFactory). Compiles
// MainDispatcherHolder; no job runs it.
package unnamed;

public class DispatcherFactory {
}
