// Stand-in for a library internal (Firebase datatransport encoding). Compiles the library branches
// of EventStoreTask; no job runs it.
package unnamed;

public class Encoding {
    public String name;

    public Encoding(String name) {
        this.name = name;
    }
}
