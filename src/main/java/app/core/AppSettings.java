/*
 * Holds mutable app configuration that its nested Builder fills in. The Builder gathers values in
 * its own public fields, and build() copies them into a new instance through the setters. Other
 * code reads the values back through the getters: debug mode picks fake or test services, and the
 * email and subject feed the feedback mail. Only getSubject alters what it returns; the other
 * getters return fields exactly as stored.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for application configuration and settings.
 */
public class AppSettings {
    public String subject;
    public String appId;
    public String email;
    public List<String> testDeviceIds;
    public Integer count;
    /**
     * Stays false unless set, so the real review manager and the ad units from the config store
     * are used by default.
     */
    public boolean debug = false;

    /**
     * Builder for constructing AppSettings with a fluent API.
     */
    public static class Builder {

        public String subject;
        public String appId;
        public String email;
        public Integer count;
        public List<String> testDeviceIds = new ArrayList<>();
        /**
         * There is no with-method for count, so build() copies whatever the public count field
         * holds, which is null unless assigned directly.
         */
        public boolean debug = false;

        /**
         * Creates a new AppSettings builder with required app ID.
         *
         * @param appId The application ID
         */
        public Builder(String appId) {
            this.appId = appId;
            // Every builder starts with these two IDs already in the list; callers can only add to
            // or replace the public list.
            this.testDeviceIds.add("DF9D032B6BFFE241766F3E62B3150798");
            this.testDeviceIds.add("3DE60368E3EAC01468CEFB194FE60AB1");
        }

        public Builder withSubject(String s) {
            this.subject = s;
            return this;
        }

        public Builder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Sets the email address for feedback.
         */
        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * Builds and returns the configured AppSettings instance.
         */
        public AppSettings build() {
            AppSettings settings = new AppSettings();
            settings.setSubject(subject);
            settings.setAppId(appId);
            // This passes the builder's list itself, so settings built from one builder share one
            // list, and later changes to it show up in all of them.
            settings.setTestDeviceIds(testDeviceIds);
            settings.setDebug(debug);
            settings.setEmail(email);
            settings.setCount(count);
            return settings;
        }
    }

    // Getters

    public String getSubject() {
        // A null subject becomes "", so the feedback mail subject reads "Feedback " rather than
        // "Feedback null".
        return subject == null ? "" : subject;
    }

    public Integer getCount() {
        return count;
    }

    public String getAppId() {
        return appId;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public boolean isDebug() {
        return debug;
    }

    // Setters

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTestDeviceIds(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

}
