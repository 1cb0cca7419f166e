/*
 * Carries a selected Request as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Request;

public class EventRequestSelected {

    Request request;

    public EventRequestSelected(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

}
