// Stand-in for a library internal (an interface with no method used here). Compiles the library
// branches of UtilityFunctions; no job runs it.
package unnamed;

public interface Contract {
}
