// Stand-in for a library internal (a map value). Compiles the library branches of UtilityFunctions;
// no job runs it.
package unnamed;

public class MappedValue {
}
