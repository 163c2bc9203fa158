/*
 * Three alignment positions: start, center and end.
 */
package app.ui.style;

public enum Alignment {
  START, CENTER, END;
  private Alignment() {
  }
}
