/*
 * Subscriber base whose onError only logs, so subclasses need to implement just onNext and
 * onCompleted.
 */
package com.evritro.qmt.base;

import android.util.Log;

import rx.Subscriber;

public abstract class RXCallBack<T> extends Subscriber<T> {
    @Override
    public void onError(Throwable e) {
        Log.i("gao", "onError: " + e.toString());
    }
}
