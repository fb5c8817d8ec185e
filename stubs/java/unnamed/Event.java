// Stand-in for a library internal (a lifecycle event; a transition base in TextScaleTransition).
// Compiles the library branches of ListenerAdapter; no job runs it.
package unnamed;

public abstract class Event {
}
