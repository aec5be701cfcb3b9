// Stands in for com.google.firebase.messaging.RemoteMessage: firebase-messaging is not served.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data entries and, optionally, a notification part (title and body).
 */
public class RemoteMessage {
    public final String to;
    public final Map<String, String> data;
    public final Notification notification;

    public RemoteMessage(String to, Map<String, String> data, Notification notification) {
        this.to = to;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getTo() {
        return to;
    }

    /** The notification part of a message. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /** Builds a message, as RemoteMessage.Builder does. */
    public static class Builder {
        public final String to;
        public final Map<String, String> data = new HashMap<>();
        public Notification notification;

        public Builder(String to) {
            this.to = to;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> entries) {
            data.clear();
            data.putAll(entries);
            return this;
        }

        /**
         * RemoteMessage.Builder has no notification setter, so a message built with it carries no
         * notification part; here one can be attached and read back through getNotification.
         */
        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(to, data, notification);
        }
    }
}
