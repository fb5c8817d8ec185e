// Stand-in for a library internal (Firebase datatransport priority). Compiles the library branches
// of EventStoreTask; no job runs it.
package unnamed;

public class Priority {
}
