/*
 * Wraps a regex Pattern as a Serializable PatternBase; toString returns the pattern's source
 * expression.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializablePattern extends PatternBase implements Serializable {
    public final Pattern pattern;

    public SerializablePattern(Pattern pattern) {
        // Throws NullPointerException on a null pattern.
        pattern.getClass();
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
