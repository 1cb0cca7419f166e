/*
 * An abstract class with no fields or methods, so it adds no behavior.
 */
package com.go.flet.utils;

public abstract class EmptyBaseE {
}
