/*
 * Assigns fixed integer ids: _all is 0, and the other names follow alphabetically from 1 to 7.
 */
package com.go.flet;

public class BR {
  public static final int _all = 0;

  public static final int budget = 1;

  public static final int message = 2;

  public static final int packages = 3;

  public static final int request = 4;

  public static final int requestLocation = 5;

  public static final int suggestion = 6;

  public static final int user = 7;
}
