/*
 * Concrete AbstractWrapper that only passes its ProtoBase to the superclass.
 */
package unnamed;

public final class OfDelegate extends AbstractWrapper {
    public OfDelegate(ProtoBase base) {
        super(base);
    }
}
