/*
 * Wraps an IBinder as a ServiceInterface, passing the binder, descriptor and version unchanged to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

/**
 * Binder-backed implementation of ServiceInterface.
 */
public final class ServiceProxy extends BinderProxyBase implements ServiceInterface {
    public ServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
