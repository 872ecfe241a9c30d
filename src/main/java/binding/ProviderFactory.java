package binding;

/**
 * Gives instances of T. Factories with only static methods keep the default, which has none to
 * give.
 */
public interface ProviderFactory<T> {
  default T get() {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " only has static methods");
  }
}
