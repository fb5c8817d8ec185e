/*
 * Lazily picks one process-wide registry holder using double-checked locking on the class. When
 * RegistryLookup supplies a class, that class's static getEmptyRegistry is called reflectively. A
 * null result or any exception falls back to the prebuilt DEFAULT_INSTANCE, and whichever holder
 * is chosen is cached in the volatile field.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class DefaultRegistryHolder {
	public static final DefaultRegistryHolder DEFAULT_INSTANCE;

	public static volatile DefaultRegistryHolder instance;

	static {
		DefaultRegistryHolder holder = new DefaultRegistryHolder();
		Map map = Collections.EMPTY_MAP;
		DEFAULT_INSTANCE = holder;
	}

	public DefaultRegistryHolder() {
	}

	public static DefaultRegistryHolder getInstance() {
		// Read for its class-initialization side effect.
		SchemaRuntime runtime = SchemaRuntime.instance;
		DefaultRegistryHolder instance = DefaultRegistryHolder.instance;
		if(instance == null) {
			synchronized(DefaultRegistryHolder.class) {
				// Read again under the lock, in case another thread cached a holder between the
				// first check and entering the monitor.
				instance = DefaultRegistryHolder.instance;
				if(instance == null) {
					Class registryClass = RegistryLookup.registryClass;
					DefaultRegistryHolder result = null;
					if(registryClass != null) {
						try {
							result = (DefaultRegistryHolder)(registryClass.getDeclaredMethod("getEmptyRegistry",
									(Class<?>[]) null).invoke(null, (Object[]) null));
						} catch(Exception e) {
							// Fall back to the default instance below.
						}
					}
					if(result == null) {
						result = DEFAULT_INSTANCE;
					}
					DefaultRegistryHolder.instance = result;
					return result;
				}
			}
		}
		return instance;
	}

}
