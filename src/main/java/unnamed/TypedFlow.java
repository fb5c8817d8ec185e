/*
 * Marker interface: a Flow subtype that adds no members.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface TypedFlow extends Flow {
}
