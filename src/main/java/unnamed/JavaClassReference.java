/*
 * Wraps a Java Class as a KClass. Two wrappers are equal exactly when their wrapped classes are
 * equal, and both the hash code and the string form come from the wrapped class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JavaClassReference implements KClass {
    public final Class jClass;

    public JavaClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Intrinsics.areEqual accepts a null on either side, so this comparison does not throw
        // when jClass is null.
        return other instanceof JavaClassReference && Intrinsics.areEqual(this.jClass, ((JavaClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
