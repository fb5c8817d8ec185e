// Stand-in for a library internal (Okio Source). Compiles AbstractFileStore; no job runs it.
package unnamed;

public interface Source2 {
}
