// Stand-in for a library internal (Glide model loader factory; MultiTypeHolder names its method h,
// AppMediaHelper buildLoader). Compiles the library branches of MultiTypeHolder, AppMediaHelper; no
// job runs it.
package unnamed;

public interface jj1 {
    default ij1 h(ra factory) {
        return null;
    }

    default ij1 buildLoader(ra factory) {
        return null;
    }
}
