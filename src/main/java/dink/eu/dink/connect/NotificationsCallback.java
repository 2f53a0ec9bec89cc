/*
 * Wraps a caller's callback for the notifications request. On success it stores each item of the
 * response's data array and keeps the unread ones whose validity date is still ahead. It also
 * pushes pending viewed states back to the server. Once every stored item has been handled, it
 * passes the kept list to Api.getNotificationsCallback. Failures, including a missing data array,
 * are forwarded to the wrapped callback.
 */
package dink.eu.dink.connect;

import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Notification;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

final class NotificationsCallback implements Api.ApiDefaultCallback {
    /**
     * May be null; every use checks for that before calling it.
     */
    final Api.ApiDefaultCallback apiDefaultCallback;

    NotificationsCallback(Api.ApiDefaultCallback apiDefaultCallback) {
        this.apiDefaultCallback = apiDefaultCallback;
    }

    /**
     * Success response interface
     *
     * @param res response data
     */
    public void success(JSONObject res) {
        ArrayList<Notification> notifications = new ArrayList<>();

        try {
            // Throws when res has no data array, and the catch below then reports failure(null).
            JSONArray notificationDtos = res.getJSONArray("data");

            final int notificationsSize = notificationDtos.length();
            // A one-element array lets the lambda count how many store callbacks have run, since a
            // captured local int could not be changed.
            final int currentPosition[] = {0};

            for (int i = 0; i < notificationsSize; i++) {
                Notification.store(notificationDtos.getJSONObject(i), notification -> {
                    // Only non viewed notifications whose validity date is still in the future are needed
                    if (notification != null &&
                            !notification.realmGet$read() &&
                            notification.realmGet$validityDate().compareTo(new Date()) > 0) {
                        notifications.add(notification);
                    }

                    if (notification != null &&
                            notification.realmGet$read() &&
                            !notification.realmGet$isViewSynced()) {
                        // Read notifications not yet synced send their viewed state. The Realm
                        // flag is set only on success, so after a failure it stays false.
                        Api.setNotificationViewed(notification.realmGet$messageKey(), new Api.ApiDefaultCallback() {
                            @Override
                            public void success(JSONObject res) {
                                Utility.getRealmAndBeginTransaction();
                                notification.realmSet$isViewSynced(true);
                                Utility.commitTransactionAndCloseRealm();
                            }

                            @Override
                            public void failure(JSONObject res) {
                            }
                        });
                    }

                    // Counts completed store callbacks rather than loop indexes. Example: with 3
                    // items the counter reads 0, 1 and 2 on successive callbacks, and the third
                    // call (2 == 3 − 1) hands over the list.
                    if (currentPosition[0] == notificationsSize - 1) {
                        Api.getNotificationsCallback(res, notifications, apiDefaultCallback);
                    }
                    currentPosition[0]++;
                });
            }

            // With an empty array no store callback ever runs, so the empty list is handed over
            // here instead.
            if (notificationsSize == 0) {
                Api.getNotificationsCallback(res, notifications, apiDefaultCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
        }
    }

    /**
     * Failure response interface
     *
     * @param res response data
     */
    public void failure(JSONObject res) {
        if (apiDefaultCallback != null) {
            apiDefaultCallback.failure(res);
        }
    }
}
