// Stand-in for a library internal (a callback argument). Compiles TargetCallbacks; no job runs it.
package unnamed;

public interface EventEmitter {
}
