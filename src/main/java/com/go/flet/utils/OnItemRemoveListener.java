package com.go.flet.utils;

import com.go.flet.models.Packages;

/**
 * Interface to notify when the user removes an item.
 */
public interface OnItemRemoveListener {
    /**
     * Called with the action id, the removed item and its list position.
     */
    void notify(int idAction, Packages packages, int position);
}
