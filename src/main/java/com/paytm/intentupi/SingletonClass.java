package com.paytm.intentupi;

import com.paytm.intentupi.callbacks.SetPaytmUpiSdkListener;

/**
 * Singleton Class to access SetPaytmUpiSdkListener from
 * {@link PaytmIntentUpiSdk} and other classes of the sdk
 */
public class SingletonClass {

    public static SingletonClass singletonClass;

    public SetPaytmUpiSdkListener listener;

    /**
     * Lazily creates one shared instance; synchronized so that concurrent first calls still create
     * only one.
     */
    public static synchronized SingletonClass getInstance() {

        if (singletonClass == null) {
            singletonClass = new SingletonClass();
        }

        return singletonClass;
    }

    public SetPaytmUpiSdkListener getListener() {
        return listener;
    }

    /**
     * Holds a single listener for the whole SDK, so a later call overwrites an earlier one.
     */
    public void setListener(SetPaytmUpiSdkListener listener) {
        this.listener = listener;
    }
}
