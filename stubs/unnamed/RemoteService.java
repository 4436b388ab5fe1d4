// Stands in for an AIDL-generated service interface with its Stub and Proxy, used by RemoteServiceHolder.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {
    String DESCRIPTOR = "unnamed.RemoteService";

    abstract class Stub extends Binder implements RemoteService {
        /** The in-process service when the binder is local, else a proxy to the remote binder. */
        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(obj);
        }
    }

    class Proxy implements RemoteService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
