/*
 * Holds data-binding property IDs; only _all is declared, with value 0.
 */
package com.garsaria.prl_app;

public class BR {
  public static final int _all = 0;
}
