// Stand-in for a library internal (a Play-services AIDL interface). Compiles BinderProxy; no job
// runs it.
package unnamed;

import android.os.RemoteException;

public interface RemoteInterface {
    void refresh() throws RemoteException;
}
