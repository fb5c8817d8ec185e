/*
 * Immutable key that pairs a type with an annotation type. A type given without an annotation is
 * paired with NoAnnotation.class, and equality and hashing use both classes.
 */
package unnamed;

public final class ClassPair {

    public final Class<?> annotationType;

    public final Class<?> type;

    public ClassPair(Class<?> annotationType,
                           Class<?> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static ClassPair of(Class<?> type) {
        return new ClassPair(NoAnnotation.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a different class never matches even if it holds the same
        // two classes.
        if (o == null || ClassPair.class != o.getClass()) return false;
        ClassPair that = (ClassPair)o;
        return this.type.equals(that.type) && this.annotationType.equals(that.annotationType);
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        result = 31 * result + this.annotationType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class annotation = this.annotationType;
        // Prints only the type name when there is no annotation; otherwise it prints, for example,
        // "@a.B c.D".
        return annotation == NoAnnotation.class ? type.getName() : '@' + annotation.getName() + ' ' + type.getName();
    }
}
