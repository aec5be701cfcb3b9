/*
 * Declares the version-display binding. Of its three view parameters, only the app-version text
 * view is kept as a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VersionBinding extends ViewDataBinding {

    public final TextView versionText;
    public VersionBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout introHeader, LinearLayout introVersion, TextView tvAppVersion) {
        super(bindingComponent, root, localFieldCount);
        // The header and version layouts are not stored, so subclasses that need them must hold
        // their own references.
        this.versionText = tvAppVersion;
    }
}
