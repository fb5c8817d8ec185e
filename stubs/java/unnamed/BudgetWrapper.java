// Stand-in for a library internal (Firebase datatransport global metrics). Compiles the library
// branches of EventStoreTask; no job runs it.
package unnamed;

public class BudgetWrapper {
    public BudgetWrapper(ByteBudget budget) {
    }
}
