// Stand-in for a library internal (AppCompat Toolbar menu callback wrapper). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class se1 {
    public Object b;
}
