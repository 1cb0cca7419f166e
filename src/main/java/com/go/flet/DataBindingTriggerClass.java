package com.go.flet;

/**
 * A Class used to trigger data binding
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
