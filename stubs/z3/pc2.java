package z3;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's native ad loader builder: it gathers the listeners and options, and
 * B1() gives the loader that b3.c_2 asks for ads. As the SDK's calls do, each may throw
 * RemoteException.
 */
public class pc2 {
    public String adUnitId;
    public w3_2 nativeListener;
    public d1_2 options;
    public lb2 adListener;

    public pc2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(w3_2 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void a(d1_2 options) throws RemoteException {
        this.options = options;
    }

    public void b(lb2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public pc2 B1() throws RemoteException {
        return this;
    }
}
