/*
 * Bundle holder with no keys of its own; its holder's outer field reaches the enclosing object
 * and, through it, the inherited bundle.
 */
package app.form.state;

import android.content.Context;
import android.content.Intent;

public class SimpleData extends BaseData {
    public SimpleHolder accessor = new SimpleHolder();

    public class SimpleHolder {
        public final SimpleData outer = SimpleData.this;

        public SimpleHolder() {
        }
    }

    public SimpleData(Context context) {
        super(context);
    }

    public SimpleData(Context context, Intent intent) {
        super(context, intent);
    }
}
