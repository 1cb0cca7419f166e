/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.go.flet.fragments;

public abstract class AbstractFragmentHolder {
}
