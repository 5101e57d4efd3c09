/*
 * Web page presenter calls; onKeyDown returns true when it consumed the key.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 首页小编说
 */
public interface IIndexEditorSayPresenter {

    void initWebView();

    void loadData();

    void refresh();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
