// Stand-in for a library internal (Guava Predicate). Compiles NonNullPredicate; no job runs it.
package unnamed;

public interface Predicate {
    boolean apply(Object input);
}
