// Stand-in for a library internal (Guava Supplier). Compiles the measurement flag suppliers; no
// job runs it.
package unnamed;

public interface SupplierLike {
    Object get();
}
