/*
 * Declares an empty abstract class: no fields, methods or declared constructors.
 */
package com.go.flet.activity;

public abstract class EmptyBaseSix {
}
