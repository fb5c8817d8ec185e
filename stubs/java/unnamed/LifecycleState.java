// Stand-in for a library internal (AndroidX lifecycle Lifecycle.State). Compiles LifecycleEvent; no
// job runs it.
package unnamed;

public enum LifecycleState {
    DESTROYED,
    CREATED,
    STARTED,
    RESUMED
}
