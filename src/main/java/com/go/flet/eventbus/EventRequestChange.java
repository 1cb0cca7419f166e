/*
 * Carries a changed Request as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Request;

public class EventRequestChange {
    Request request;

    public EventRequestChange(Request request) {
        this.request = request;
    }


    public Request getRequest() {
        return request;
    }
}
