/*
 * Binder proxy whose refresh sends a newly obtained parcel through the base class's send to the
 * remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class BinderProxy extends BinderProxyBase implements RemoteInterface {
	public BinderProxy(IBinder mRemote, String mType, int cmd) {
		super(mRemote, mType, cmd);
	}

	@Override
	public final void refresh() throws RemoteException {
		send(obtainParcel());
	}
}
