package com.elriren.a1986.binary.mvvm.ui.common;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Base of the app's dialogs: shown under a tag, removed by that tag, and telling its
 * DismissCallback when it goes away.
 */
public class BaseDialogFragment extends DialogFragment {

    public interface DismissCallback {
        void onDismissed();
    }

    private DismissCallback dismissCallback;

    public DismissCallback getDismissCallback() {
        return dismissCallback;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /** Shows this dialog, in place of any other fragment under the same tag. */
    public void showDialog(FragmentManager manager, String tag) {
        // Removing the old fragment first leaves the tag pointing at this dialog.
        removeFragmentByTag(manager, tag);
        show(manager, tag);
    }

    /** Takes the fragment under the tag away; a dialog is dismissed, so a later dismiss() does nothing. */
    public void removeFragmentByTag(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment != null) {
            // AllowingStateLoss lets this run after onSaveInstanceState, at the cost of the change
            // being lost on restore.
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including one caused by removeFragmentByTag.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
