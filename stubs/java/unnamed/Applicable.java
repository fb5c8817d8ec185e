// Stand-in for a library internal (a function). Compiles the library branches of EventStoreTask; no
// job runs it.
package unnamed;

public interface Applicable {
    Object apply(Object o);
}
