// Stand-in for a library internal (a held value). Compiles InnerHolder; no job runs it.
package unnamed;

public interface InnerValue {
}
