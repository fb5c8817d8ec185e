// Stand-in for a library internal (AndroidX window insets implementation). Compiles the library
// branches of MultiTypeHolder; no job runs it.
package unnamed;

public class sz2 {
    public boolean r() {
        return false;
    }
}
