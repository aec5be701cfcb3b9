package app.util;

/**
 * A component contains key-value pair.
 */
public abstract class Component {
  /**
   * @param key   component key.
   * @param value component value.
   * @return new {@link Component} instance.
   */
  public static Component create(String key, String value) {
    return new ComponentImpl(key, value);
  }
}
