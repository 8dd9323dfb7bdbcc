/*
 * Declares the ways screens are opened: with a result request, with a Bundle of extras, with an
 * intent action, or while finishing the current screen.
 */
package com.elriren.a1986.app.util;

import android.app.Activity;
import android.os.Bundle;

public interface Navigator {
    void startActivityForResult(Activity curActivity, Class<?> activityToOpen, Bundle bundle, int resultCode);

    void startActivityForResult(Class<?> activityToOpen, int resultCode);

    void startActivity(Class<?> activityToOpen, Bundle bundle);

    void startActivityWithAction(Class<?> activityToOpen, String action);

    void startActivityAndFinish(Class<?> activityToOpen, Bundle bundle);
}
