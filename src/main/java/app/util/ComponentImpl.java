/*
 * Holds two non-null strings fixed at construction and bases equality, hashing and text form on
 * both, so equal pairs behave alike as map or set keys.
 */
package app.util;

/**
 * The plain {@link Component}: an immutable key/value pair (e.g. a library name and its version).
 */
public final class ComponentImpl extends Component {
  public final String key;
  public final String value;

  public ComponentImpl(String key, String value) {
    // Rejecting nulls here lets equals and hashCode call methods on key and value without checks.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Component{key=" + key + ", value=" + value + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another ComponentImpl can be equal; a different Component subclass with the same pair
    // is not.
    if (o instanceof ComponentImpl) {
      ComponentImpl that = (ComponentImpl) o;
      return key.equals(that.key) && value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both hashes by XOR and multiplying by 1000003, so a swapped pair such as ("a", "b")
    // and ("b", "a") usually hashes differently.
    return (key.hashCode() ^ 1000003) * 1000003 ^ value.hashCode();
  }
}
