// Stand-in for a library internal (AppCompat menu builder callback). Compiles the library branches
// of MultiTypeHolder; no job runs it.
package unnamed;

public interface i22 {
    void u(ch1 menu);
}
