package com.go.flet.utils;

/**
 * Result callback for work that completes later.
 */
public interface CompleteListener<T> {

    void onSuccess(T object);

    void onFailure(String error);
}
