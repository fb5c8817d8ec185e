// Stand-in for a library internal (Tink primitive creation). Compiles MeasurementFlags; no job
// runs it.
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveCreator {
    Object createPrimitive(AuthRequestDispatcher keysetHandle, Class primitiveClass) throws GeneralSecurityException;
}
