/*
 * Wraps an Android Dialog for custom content views. The gravity picks the style, and the window's
 * layout parameters are kept so they can be adjusted. The width, height and outside-touch setters
 * only record values, and apply() then pushes them onto the dialog and its window. Call apply()
 * after those setters for them to take effect. Separately, a static pair of methods shows and
 * hides a single process-wide ProgressDialog.
 */
package com.example.smartalbums.albums.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.smartalbums.ResourceIds;

public class DialogBuilder {

    /**
     * Held until apply() copies it onto the dialog; it defaults to true, so touches outside cancel
     * the dialog unless this is turned off.
     */
    private boolean canceledOnTouchOutside = true;
    private final WindowManager.LayoutParams layoutParams;
    private final Window window;
    private Dialog dialog;
    /**
     * Static, so one progress dialog is shared by every caller in the process rather than by each
     * builder instance.
     */
    private static ProgressDialog progressDialog;

    /**
     * The gravity chooses between the bottom and center dialog styles, and the same gravity is
     * written into the window's layout params, which apply() later sends to the window.
     */
    public DialogBuilder(Context context, View view, int gravity) {
        switch (gravity) {
            case Gravity.BOTTOM:
                dialog = new Dialog(context, ResourceIds.StyleIds.DialogStyleBottom);
                break;
            case Gravity.CENTER:
                dialog = new Dialog(context, ResourceIds.StyleIds.DialogStyleCenter);
                break;
        }
        dialog.setContentView(view);
        window = dialog.getWindow();
        layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
    }

    /**
     * Each flag picks MATCH_PARENT when true and WRAP_CONTENT when false. The window sees the new
     * size only after apply() calls setAttributes.
     */
    public DialogBuilder setMatchParent(boolean matchWidthParent, boolean matchHeightParent) {
        if (matchWidthParent) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (matchHeightParent) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Goes straight to the dialog, so unlike the size and outside-touch settings it needs no
     * apply() call.
     */
    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public DialogBuilder apply() {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        window.setAttributes(layoutParams);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
    public static void showProgress(Context context, String message, boolean isCancel){
        // One progress dialog at a time: a second call closes the first before it is replaced.
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancel);
        progressDialog.show();
    }
    /**
     * The field is not cleared after dismissing, so a later call finds isShowing() false and does
     * nothing.
     */
    public static void dismissProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
