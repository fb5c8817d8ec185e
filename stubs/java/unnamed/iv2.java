// Stand-in for a library internal (a decoder factory). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface iv2 {
    fv2 createDecoder(Class cls);
}
