// Stands in for androidx.fragment.app.DialogFragment under the shrunk name b.m.a.b_2.
package b.m.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * DialogFragment with the shrunk members the app overrides and calls:
 * a(inflater, container, state) = onCreateView, m0() = onStart, l() = getArguments,
 * g() = requireActivity, n() = requireContext, G() = getViewLifecycleOwner,
 * a(allowStateLoss, fromSaveState) = dismiss, field f0 = the shown dialog (mDialog).
 */
public class b_2 extends DialogFragment {

    /** The dialog this fragment shows; refreshed at onStart. */
    public Dialog f0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // f0 stays null until onStart here; DialogFragment itself makes its dialog earlier, in
        // onGetLayoutInflater.
        f0 = getDialog();
        m0();
    }

    /** onStart under its shrunk name: overriders call super.m0() first. */
    public void m0() {
        super.onStart();
        f0 = getDialog();
    }

    public Bundle l() {
        return getArguments();
    }

    public FragmentActivity g() {
        return requireActivity();
    }

    public Context n() {
        return requireContext();
    }

    public LifecycleOwner G() {
        return getViewLifecycleOwner();
    }

    /**
     * The second flag is ignored here, unlike DialogFragment's own dismissInternal, which uses it.
     */
    public void a(boolean allowStateLoss, boolean fromOnSaveInstanceState) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
