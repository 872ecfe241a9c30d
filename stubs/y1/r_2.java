package y1;

import android.view.View;

/**
 * Stand-in for a view helper of a library that cannot be told from its name; it leaves the view
 * as it is.
 */
public final class r_2 {
  private r_2() {
  }

  public static void a(View view) {
  }
}
