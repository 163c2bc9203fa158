/*
 * Exposes one constant int array with a single attribute id.
 */
package app.ui.style;

public abstract class ViewAttrs {
  public static final int[] ATTRS = new int[] {
    2130969214
  };

}
