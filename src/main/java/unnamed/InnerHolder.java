/*
 * Holds one InnerValue in a final field that is set at construction.
 */
package unnamed;

public final class InnerHolder {

    public final InnerValue inner;

    public InnerHolder(InnerValue inner, int capacity) {
        this.inner = inner;
    }
}
