package com.go.flet.models;

/**
 * Present in a request's JSON only for commerce requests; its presence is what counts.
 */
public class CommerceDetails {
}
