package app.util;

import android.content.Context;

/**
 * A factory to create a application {@link Context} specific {@link Component}.
 */
public final class ContextComponentFactory implements c.e.b.j.i_2 {
  public final String key;
  public final ValueFormatter formatter;

  public ContextComponentFactory(String key, ValueFormatter formatter) {
    this.key = key;
    this.formatter = formatter;
  }

  @Override
  public Object a(c.e.b.j.e_2 container) {
    return Component.create(key, formatter.format(container.a(Context.class)));
  }
}
