package com.go.flet.utils;

/**
 * Result callback for work that completes later.
 */
public interface CompleteListener<T> {

    void onSuccess(T result);

    /**
     * A failure carries only a message string, never an exception.
     */
    void onFailure(String error);
}
