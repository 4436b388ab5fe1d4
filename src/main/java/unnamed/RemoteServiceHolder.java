/*
 * Wraps a remote service interface obtained from a binder.
 */
package unnamed;

import android.os.IBinder;

public class RemoteServiceHolder {
    public final RemoteService service;

    public RemoteServiceHolder(RemoteService service) {
        this.service = service;
    }

    public static RemoteServiceHolder fromBinder(IBinder binder) {
        // A null binder, or one that asInterface cannot convert, gives null instead of a holder.
        RemoteService service = (binder == null) ? null : RemoteService.Stub.asInterface(binder);
        if (service == null) return null;
        return new RemoteServiceHolder(service);
    }
}
