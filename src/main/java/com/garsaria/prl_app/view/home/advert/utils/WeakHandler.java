package com.garsaria.prl_app.view.home.advert.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that passes its messages to an IHandler it holds only weakly, so a pending
 * delayed message does not keep a finished activity alive.
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        // Always the main looper, so handleMsg runs on the main thread whatever thread creates the
        // handler.
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        // Once the IHandler has been collected, messages are dropped silently.
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }
    }
}
