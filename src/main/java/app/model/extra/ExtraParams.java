package app.model.extra;

import android.content.Context;

import app.form.state.BaseData;

/**
 * Extras for a picker screen opened from a document form: the picker mode ("MODE", as text)
 * kept in the shared Bundle.
 */
public class ExtraParams extends BaseData {
    public static final String KEY_MODE = "MODE";

    public Options options = new Options();

    public class Options {
        public void setMode(int mode) {
            ExtraParams.this.bundle.putString(KEY_MODE, String.valueOf(mode));
        }

        public String getMode() {
            return ExtraParams.this.getString(KEY_MODE);
        }
    }

    public ExtraParams(Context context) {
        super(context);
    }
}
