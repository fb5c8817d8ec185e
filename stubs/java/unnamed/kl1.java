// Stand-in for a library internal (Firebase Database named node). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class kl1 {
    public wr a;
    public in1 b;
}
