// Stand-in for the ads SDK (not the real library): the loader that X(request) starts a load with.
package b.f.b.b.e.a;

import android.os.RemoteException;

public interface AdLoaderApi {
    void X(bq request) throws RemoteException;
}
