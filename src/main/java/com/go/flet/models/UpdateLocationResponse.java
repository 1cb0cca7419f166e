package com.go.flet.models;

/**
 * Answer to a location upload; only the status is read.
 */
public class UpdateLocationResponse extends BaseApiResponse {
}
