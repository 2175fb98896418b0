/*
 * Binder interface that delivers invalidated table names to a client, with a Proxy that sends them
 * across processes. The Proxy writes the same callback descriptor that InvalidationServiceStub
 * looks up with queryLocalInterface, then the table array. It sends transaction 1 without a reply
 * parcel, so nothing is read back.
 */
package invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;
    
    abstract class Stub extends Binder implements InvalidationCallback {
        public static final int TRANSACTION_NONE;

        static {
            TRANSACTION_NONE = 0;
        }

        public static final class Proxy implements InvalidationCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    if (!this.remote.transact(1, _data, null, 1)) {
                        int defaultCode = InvalidationCallback.Stub.TRANSACTION_NONE;
                    }
                } finally {
                    // Recycled in finally so the parcel goes back to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
