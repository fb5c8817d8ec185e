// Stand-in for a library internal (AndroidX lifecycle Lifecycle.Event.Companion). Compiles
// LifecycleEvent; no job runs it.
package unnamed;

public class LifecycleEventCompanion {
}
