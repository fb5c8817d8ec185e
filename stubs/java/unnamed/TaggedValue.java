// Stand-in for a library internal (Tink secret bytes holder). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public class TaggedValue {
    public Object value;

    public TaggedValue(Object value, int kind) {
        this.value = value;
    }
}
