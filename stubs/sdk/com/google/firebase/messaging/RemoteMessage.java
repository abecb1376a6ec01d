// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data map (never null) and an optional
// notification block. Built with new RemoteMessage(data) or new RemoteMessage(data,
// new RemoteMessage.Notification(title, body, clickAction, link)).
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data != null ? new HashMap<>(data) : new HashMap<String, String>();
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String clickAction;
        private final Uri link;

        public Notification(String title, String body, String clickAction, Uri link) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }

        /**
         * Null when the notification has no link.
         */
        public Uri getLink() {
            return link;
        }
    }
}
