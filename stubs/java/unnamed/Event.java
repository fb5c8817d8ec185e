// Stand-in for a library internal (a lifecycle event). Compiles the library branches of
// ListenerAdapter; no job runs it.
package unnamed;

public abstract class Event {
}
