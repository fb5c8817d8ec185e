// Stand-in for a library internal (Play-services AbstractSafeParcelable). Compiles
// BundledResult; no job runs it.
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
