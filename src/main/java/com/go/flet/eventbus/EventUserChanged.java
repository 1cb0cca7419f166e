/*
 * Carries a changed User as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.User;

public class EventUserChanged {

    User user;

    public EventUserChanged(User user) {
        this.user = user;
    }

    public User getUser() {
        return this.user;
    }

}
