package com.elriren.a1986.camera.utils.rx;

import android.util.Log;

import rx.Subscriber;

/**
 * A subscriber for bitmap jobs: subclasses handle the results, a failure is logged.
 */
public abstract class BitmapSubscriber<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        // Only logs; onNext and onCompleted are left to subclasses.
        Log.e("BitmapSubscriber", "bitmap job failed", e);
    }
}
