// Stand-in for a library internal (Kotlin Unit). Compiles TransformingFlow and TransformingFlow2;
// no job runs it.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
