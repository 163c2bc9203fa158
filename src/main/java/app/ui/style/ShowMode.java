/*
 * Three display modes: always, adaptive and never.
 */
package app.ui.style;

public enum ShowMode {

  ALWAYS,

  ADAPTIVE,

  NEVER
}
