// Stand-in for a library internal (WorkManager's WorkDatabase; WorkManager is not a dependency of
// this build). Compiles DispatchRunnable's library branches; no job runs it.
package androidx.work.impl;

import unnamed.DependencyDao;
import unnamed.WorkSpecDao;

public abstract class WorkDatabase {
    /** The obfuscated name of workSpecDao(). */
    public abstract WorkSpecDao v();

    /** The obfuscated name of dependencyDao(). */
    public abstract DependencyDao q();
}
