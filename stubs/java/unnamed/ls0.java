// Stand-in for a library internal (AndroidX fragment manager launched-fragment record). Compiles
// the library branches of MultiTypeHolder; no job runs it.
package unnamed;

public class ls0 {
    public String a;
    public int b;
}
