// Stand-in for a library internal (Guava Suppliers.ofInstance). Compiles the measurement flag
// suppliers; no job runs it.
package unnamed;

public final class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
