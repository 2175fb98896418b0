/*
 * Binder service that lets clients register a callback under a name and relays table invalidations
 * between clients that share that name. Transaction 1 registers a callback and returns a new
 * client id, transaction 2 removes a callback and its id, transaction 3 forwards a table list, and
 * one further code returns the interface descriptor. clientNames maps ids to names, and
 * callbackList holds the callbacks with each id as its cookie. These two, plus maxClientId, change
 * only under a lock on callbackList.
 */
package invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;

public abstract class InvalidationServiceStub extends Binder implements IInterface {

    /**
     * Last id handed out. Ids start at 1 because the counter is bumped before use, and 0 is the
     * reply that means registration failed.
     */
    int maxClientId;
    final HashMap<Integer, String> clientNames = new HashMap<>();
    final RemoteCallbackList<InvalidationCallback> callbackList = new RemoteCallbackList<>();

    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // Any code outside the four handled ones falls through to Binder's default
                    // handling.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Forward the invalidated tables to every other client registered for the same name
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId = data.readInt();
                String[] tables = data.createStringArray();

                synchronized (callbackList) {
                    String targetName = clientNames.get(clientId);
                    if (targetName != null) {
                        // beginBroadcast must be paired with finishBroadcast, which both the catch
                        // block and the normal path do.
                        int index = callbackList.beginBroadcast();
                        for (int i = 0; i < index; i++) {
                            try {
                                int cookieClientId = (Integer) callbackList.getBroadcastCookie(i);
                                String observerName = clientNames.get(cookieClientId);
                                // Example: clients 1 and 2 are named "a" and client 3 is named
                                // "b". When client 1 sends tables, only client 2 is called, since
                                // the sender and clients with other names are skipped.
                                if (clientId != cookieClientId && targetName.equals(observerName)) {
                                    try {
                                        ((InvalidationCallback) callbackList.getBroadcastItem(i)).onInvalidated(tables);
                                    } catch (RemoteException unused) {
                                    }
                                }
                            } catch (Throwable th) {
                                callbackList.finishBroadcast();
                                throw th;
                            }
                        }
                        callbackList.finishBroadcast();
                    }
                }
                return true;
            }
            // Transaction 2: a binder that is local to this process is used directly, and any
            // other is wrapped in a Proxy.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder iBinder = data.readStrongBinder();
            InvalidationCallback callback = null;
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (queryLocalInterface != null && (queryLocalInterface instanceof InvalidationCallback)) {
                    callback = (InvalidationCallback) queryLocalInterface;
                } else {
                    callback = new InvalidationCallback.Stub.Proxy(iBinder);
                }
            }
            int clientId2 = data.readInt();

            synchronized (callbackList) {
                callbackList.unregister(callback);
                clientNames.remove(Integer.valueOf(clientId2));
            }
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        IBinder iBinder2 = data.readStrongBinder();
        InvalidationCallback newCallback = null;

        if (iBinder2 != null) {
            IInterface queryLocalInterface2 = iBinder2.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof InvalidationCallback)) {
                newCallback = (InvalidationCallback) queryLocalInterface2;
            } else {
                newCallback = new InvalidationCallback.Stub.Proxy(iBinder2);
            }
        }
        // Transaction 1 with a null name registers nothing and replies with id 0.
        String name = data.readString();
        int clientId3 = 0;
        if (name != null) {
            synchronized (callbackList) {
                // The counter is rolled back when the list refuses the callback, so the next id is
                // not skipped.
                maxClientId++;
                int newClientId = maxClientId;
                if (callbackList.register(newCallback, (Integer) newClientId)) {
                    clientNames.put(newClientId, name);
                    clientId3 = newClientId;
                } else {
                    maxClientId--;
                }
            }
        }
        // The reply is no exception followed by the id, which is 0 on failure.
        reply.writeNoException();
        reply.writeInt(clientId3);
        return true;
    }
}
