/*
 * Drives NetworkChangeReceiver directly with connectivity broadcasts while the shadow
 * ConnectivityManager reports different active networks. The test registers itself on the default
 * EventBus to collect each NetworkStateChanged status. A first broadcast with no network pins the
 * receiver's last status to a known value. The sequence wifi, mobile, mobile again, disconnected
 * wifi, none must then post exactly 1, 2, 0.
 */
package dink.eu.dink.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dink.eu.dink.events.NetworkStateChanged;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A connectivity broadcast posts the connection as 1 wifi, 2 mobile data or 0 none, and only when it changed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    /**
     * Statuses in the order they were posted; cleared once after the priming broadcast.
     */
    private final List<Integer> posted = new ArrayList<>();

    /**
     * With EventBus's default thread mode this runs on the posting thread, so statuses land here
     * in posting order.
     */
    @Subscribe
    public void onEvent(NetworkStateChanged event) {
        posted.add(event.status);
    }

    @Test
    public void postsEachChangeOfConnectionType() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        EventBus.getDefault().register(this);
        try {
            // The last status is static, so start from a known one.
            shadowOf(connectivityManager).setActiveNetworkInfo(null);
            receiver.onReceive(context, intent);
            // Drops whatever the priming broadcast posted, since that depends on the status
            // earlier tests left behind.
            posted.clear();

            shadowOf(connectivityManager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
            receiver.onReceive(context, intent);
            shadowOf(connectivityManager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED));
            receiver.onReceive(context, intent);
            // The same mobile network a second time is not a change, so nothing is posted for it.
            receiver.onReceive(context, intent);
            // A disconnected wifi and no network both map to 0. Only the first of the two is a
            // change, which gives the single 0 expected.
            shadowOf(connectivityManager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
            receiver.onReceive(context, intent);
            shadowOf(connectivityManager).setActiveNetworkInfo(null);
            receiver.onReceive(context, intent);
        } finally {
            // Unregistering in finally keeps this instance off the shared default bus even when a
            // step throws.
            EventBus.getDefault().unregister(this);
        }

        assertEquals(Arrays.asList(1, 2, 0), posted);
    }

    /**
     * The detailed state follows the coarse state (CONNECTED or DISCONNECTED); subtype 0,
     * available true.
     */
    private static NetworkInfo network(int type, NetworkInfo.State state) {
        NetworkInfo.DetailedState detailedState = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detailedState, type, 0, true, state);
    }
}
