// Stand-in for a library internal (Media3 MediaSourceEventListener event). Compiles
// MediaEventDispatcher; no job runs it.
package unnamed;

public interface DispatchEvent {
}
