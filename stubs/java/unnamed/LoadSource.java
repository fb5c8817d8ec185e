// Stand-in for a library internal (Media3 MediaLoadData). Compiles MediaEventDispatcher; no job
// runs it.
package unnamed;

public class LoadSource {
}
