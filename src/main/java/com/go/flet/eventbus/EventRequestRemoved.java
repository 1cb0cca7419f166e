/*
 * Carries a removed Request as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Request;

public class EventRequestRemoved {
    Request request;

    public EventRequestRemoved(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }
}
