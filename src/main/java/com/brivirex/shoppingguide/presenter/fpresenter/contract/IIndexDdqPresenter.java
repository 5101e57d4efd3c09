/*
 * The one call, which fetches slots and builds the slot tabs.
 */
package com.brivirex.shoppingguide.presenter.fpresenter.contract;

/**
 * 首页咚咚抢：场次 Tab
 */
public interface IIndexDdqPresenter {

    void initTabData();
}
