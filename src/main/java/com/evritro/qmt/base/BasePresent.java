/*
 * Presenter base that holds the attached view and collects subscriptions. detachView sets the view
 * to null and clears every subscription added so far, leaving the composite reusable, so getView
 * returns null afterwards and callers must check for that.
 */
package com.evritro.qmt.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresent<V extends IBaseView> {
    private V mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        mSubscriptions.clear();
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
