// Stand-in for a library internal (Media3 DataSpec). Compiles MediaEventDispatcher; no job runs
// it.
package unnamed;

public class DataSpec {
}
