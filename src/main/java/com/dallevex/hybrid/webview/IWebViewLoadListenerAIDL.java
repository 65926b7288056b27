package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Page load callbacks that a web view hands to its host, in the form of a binder interface so the
 * host may live in another process. Stub is the local implementation base.
 */
public interface IWebViewLoadListenerAIDL extends IInterface {

    void onPageStarted(String url) throws RemoteException;

    void onDomContentLoaded(String url) throws RemoteException;

    void onProgressChanged(int progress) throws RemoteException;

    void onPageFinished(String url) throws RemoteException;

    void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException;

    abstract class Stub extends Binder implements IWebViewLoadListenerAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
