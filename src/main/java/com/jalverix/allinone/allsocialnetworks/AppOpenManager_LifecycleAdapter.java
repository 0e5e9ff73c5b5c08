/*
 * Forwards lifecycle events to an AppOpenManager: callMethods runs the receiver's onStart for
 * ON_START and ignores every other event.
 */
package com.jalverix.allinone.allsocialnetworks;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Skipped for onAny calls; when a logger is present, onStart runs only if approveCall
        // allows it.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
                this.mReceiver.onStart();
            }

        }
    }
}
