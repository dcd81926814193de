/*
 * Holds the single binding id constant _all, set to zero.
 */
package admin.com.genie_dating_app;

public class BR {
  public static final int _all = 0;
}
