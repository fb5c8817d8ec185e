// Stand-in for a library internal (Tink Android keyset manager builder). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class d4 {
    public Object b;
    public Object c;
    public Object d;
    public Object h;
}
