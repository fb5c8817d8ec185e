// Stand-in for a library internal (a consumer). Compiles the library branches of EventStoreTask; no
// job runs it.
package unnamed;

public interface Acceptor {
    void accept(Object o);
}
