// Stand-in for a library internal (a builder of Tink output prefixes). Compiles the library
// branches of MultiStateHolder; no job runs it.
package unnamed;

public interface PayloadBuilder {
    TinkPrefix build();
}
