// Stand-in for a library internal (Firebase datatransport priority mapping). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public final class PriorityMapper {
    public static int toValue(Priority priority) {
        return 0;
    }
}
