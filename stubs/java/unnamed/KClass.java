// Stand-in for a library internal (Kotlin KClass). Compiles JavaClassReference; no job runs it.
package unnamed;

public interface KClass {
    Class getJClass();
}
