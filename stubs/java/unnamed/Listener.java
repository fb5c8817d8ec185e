// Stand-in for a library internal (a lifecycle listener). Compiles the library branches of
// EventStoreTask, ListenerAdapter, UtilityFunctions; no job runs it.
package unnamed;

public interface Listener {
    default void onStart(Event event) {
    }

    default void onStop(Event event) {
    }

    default void onPause(Event event) {
    }

    default void onResume(Event event) {
    }
}
