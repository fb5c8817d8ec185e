// Stand-in for a library internal (Play-services AbstractSafeParcelable). Compiles
// LongParcelable; no job runs it.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class BaseParcelable extends AbstractSafeParcelable {
}
