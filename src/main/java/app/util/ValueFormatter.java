package app.util;

/**
 * A interface {@link ValueFormatter} used to format a value to a string representation.
 *
 * @param <T> any type.
 */
public interface ValueFormatter<T> {
  /**
   * @param value a value.
   * @return a string representation of the {@code value}.
   */
  String format(T value);
}
