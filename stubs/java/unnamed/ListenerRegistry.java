// Stand-in for a library internal (a listener registry). Compiles the library branches of
// UtilityFunctions; no job runs it.
package unnamed;

public class ListenerRegistry {
    public void add(Object listener) {
    }
}
