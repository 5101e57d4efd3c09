/*
 * Base for the app's fragments. onCreate asks the subclass to set up its presenter, onCreateView
 * runs the four layout hooks in order and binds ButterKnife to rootView, and onViewCreated runs
 * the view hooks and marks the page prepared. setUserVisibleHint, which a ViewPager adapter calls,
 * records visibility and fires onVisible or onInvisible. Once a view exists it also calls
 * onShownWithView, which logs the page tag on every showing but fires onFirstVisible only the
 * first time for each instance. That step is reached from whichever side comes second: a hint that
 * arrives after the view, or onViewCreated finding the hint already set.
 */
package com.brivirex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 基础 Fragment：建立根布局，绑定视图，并把 ViewPager 的可见性分发给子类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Static, so it holds the activity last attached by any instance of any subclass; mActivity
     * keeps this instance's own.
     */
    protected static Activity activity;
    protected Activity mActivity;
    protected View rootView;

    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isViewCreated;
    protected boolean isPrepared;
    protected boolean isFirstVisible = true;
    protected boolean isPageStatStarted;
    protected boolean isStarted;

    public abstract void initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context is not an Activity.
        activity = (Activity) context;
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One of these four hooks has to assign rootView, since rootView is what gets bound and
        // returned.
        inflateLayout(inflater, container, savedInstanceState);
        createRootView(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        findViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initTabView();
        isPrepared = true;
        // A visible hint delivered before the view existed could not run the shown step then, so
        // it is caught up here.
        if (isVisible) {
            onShownWithView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible and isVisibleToUser always hold the same value.
        isVisible = isVisibleToUser;
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
            isPageStatStarted = true;
            // The hint can come before onCreateView; getView() is then null, and onViewCreated
            // runs the shown step instead.
            if (getView() != null) {
                onShownWithView();
            }
        } else {
            onInvisible();
            isPageStatStarted = false;
        }
    }

    /**
     * 页面可见且视图已建立：记录页面标签，首次可见时再通知子类
     */
    private void onShownWithView() {
        logPageTag();
        // The flag is cleared after the call, so a page swiped away and back logs its tag again
        // but gets onFirstVisible only once.
        if (isFirstVisible) {
            onFirstVisible();
            isFirstVisible = false;
        }
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initTabView() {
    }

    protected void onVisible() {
        // All four loading hooks run in this order on every visible hint, not only the first, so a
        // subclass that loads in more than one of them loads more than once.
        loadDataIfVisible();
        loadData();
        lazyLoad();
        onLoadData();
    }

    protected void onInvisible() {
    }

    protected void loadDataIfVisible() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    protected void onLoadData() {
    }

    protected void onFirstVisible() {
    }

    protected void logPageTag() {
    }
}
