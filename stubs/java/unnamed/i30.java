// Stand-in for a library internal (Glide data fetcher). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface i30 {
}
