/*
 * Runs an RxJava request on the io scheduler and hands its result or error to a Receiver on the
 * Android main thread.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Launcher<T> {

    /**
     * Each emitted item calls onSuccess, so a request that emits twice reports twice; one that
     * completes with no item calls neither method.
     */
    public void launch(Observable<T> request, final Receiver<T> receiver) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull T t) {
                        receiver.onSuccess(t);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        receiver.onFail(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Callbacks for one request, both invoked on the main thread.
     */
    public interface Receiver<T> {
        void onSuccess(T t);

        void onFail(Throwable e);
    }
}
