/*
 * Turns connectivity broadcasts into NetworkStateChanged events on the default EventBus, posting
 * only when the status from NetworkUtil differs from the last one seen.
 */
package dink.eu.dink.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dink.eu.dink.events.NetworkStateChanged;

import org.greenrobot.eventbus.EventBus;

/**
 * Network change Receiver
 */

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Static so the last status outlives each receiver instance; starting at -1 makes the first
     * broadcast post unless NetworkUtil itself returns -1.
     */
    private static int status = -1;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        int statusType = NetworkUtil.getConnectivityStatus(context);

        if (status != statusType) {
            status = statusType;
            Utility.appendLog("Connectivity status changed to: %d", status);
            EventBus.getDefault().post(new NetworkStateChanged(status));
        }
    }
}
