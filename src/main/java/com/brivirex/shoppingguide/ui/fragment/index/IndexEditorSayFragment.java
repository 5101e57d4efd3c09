/*
 * Shows the editor's-picks page as a web view inside a pull-to-refresh layout. initRootView
 * inflates the layout and keeps the web view in a static field. initView then registers the
 * refresh listener and has the presenter set up the web view before loading content. Visibility
 * changes pause and resume the web view, and onDestroyView destroys it. The presenter is also
 * static, so onBackKey and refreshes go to whichever instance last ran initPresenter.
 */
package com.brivirex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.presenter.fpresenter.IndexEditorSayPresenter;
import com.brivirex.shoppingguide.presenter.fpresenter.contract.IIndexEditorSayPresenter;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.fragment.view.IndexEditorSayListener;
import com.yuandianvip.R;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, IndexEditorSayListener {

    /**
     * Static and nulled in onDestroyView, which is why onVisible and onInvisible check it for null
     * before use.
     */
    static AdvancedWebView webView;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    private static IIndexEditorSayPresenter presenter;

    public static boolean onBackKey(int keyCode, KeyEvent event) {
        // Back-key handling is left entirely to the presenter's onKeyDown, and its boolean is
        // returned unchanged.
        return presenter.onKeyDown(keyCode, event);
    }

    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        //刷新
        presenter.refresh();
    }

    /**
     * 不可见时暂停WebView
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {

        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout looks for as its scrolling content, so the web
        // view must keep it.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView() {

        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // initWebView runs before loadData so the web view is set up before the first load starts.
        presenter.initWebView();
        presenter.loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorSayPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 可见时恢复WebView
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed and the static field dropped before unbinding, so the field
        // never outlives this view hierarchy.
        webView.onDestroy();
        webView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.index_editor_tv_title:
                break;
        }
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }
}
