package com.go.flet.models;

/**
 * Present in a request's JSON only for instant requests; its presence is what counts.
 */
public class InstantRequestDetails {
}
