package binding;

public final class Checks {
  private Checks() {
  }

  /** Fails when a provide method gives null. */
  public static <T> T checkNotNull(T instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable provide method");
    }
    return instance;
  }
}
