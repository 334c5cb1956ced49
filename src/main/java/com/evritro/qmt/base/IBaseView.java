/*
 * Callbacks a presenter uses to drive loading and error feedback on its screen.
 */
package com.evritro.qmt.base;

public interface IBaseView {
    void showLoadingView();

    void dismissLoadingView();

    void showError();
}
