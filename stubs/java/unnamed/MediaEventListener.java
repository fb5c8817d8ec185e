// Stand-in for a library internal (Media3 MediaSourceEventListener). Compiles
// MediaEventDispatcher; no job runs it.
package unnamed;

public interface MediaEventListener {
}
