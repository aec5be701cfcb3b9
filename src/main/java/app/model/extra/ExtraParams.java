/*
 * Wraps the inherited BaseData bundle so that a form can set the picker mode before it starts the
 * picker.
 */
package app.model.extra;

import android.content.Context;

import app.form.state.BaseData;

/**
 * Extras for a picker screen opened from a document form: the picker mode, which the picker hands
 * back with its selection as the result code ("RESULT_CD") that the form reads.
 */
public class ExtraParams extends BaseData {
    public Options options = new Options();

    /**
     * Options is an inner class, so each instance writes into the bundle of the ExtraParams that
     * created it.
     */
    public class Options {
        public void setMode(int mode) {
            ExtraParams.this.bundle.putInt(KEY_RESULT_CD, mode);
        }
    }

    public ExtraParams(Context context) {
        super(context);
    }
}
