// Stand-in for a library internal (Firebase components Qualified.Unqualified). Compiles
// ClassPair; no job runs it.
package unnamed;

public @interface NoAnnotation {
}
