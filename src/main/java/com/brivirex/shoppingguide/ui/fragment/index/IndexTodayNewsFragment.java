/*
 * Hosts the home page's today tab: a title bar, a custom tab strip over a swipeable pager, a
 * drop-down category grid, error and reload views, and a draggable ad float. ButterKnife fills the
 * annotated fields. findViews stores the pager, drop-down and float-button views in static fields,
 * so static methods and other classes reach whichever instance ran findViews last. initPresenter
 * creates a static IndexTodayPresenter that drives tabs, pages, title bar and categories through
 * this class's getters. toggleTodayPop animates the drop-down open and closed, and popState
 * records which of the two ran last.
 */
package com.brivirex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivirex.shoppingguide.presenter.fpresenter.IndexTodayPresenter;
import com.brivirex.shoppingguide.ui.fragment.view.IndexTodayView;
import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.widget.DragFloatView;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivirex.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.b.g;
import com.yuandianvip.R;

/**
 * Tab 页面内容 Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexTodayView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//今日推荐标题Logo
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;//今日推荐标题-右侧搜索推荐布局
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;//主页顶部--默认LOGO布局
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//标题顶部--右侧搜索框描述
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//今日推荐标题-右侧排列样式
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;//Tab 布局
    @Bind(R.id.tab)
    FrameLayout tab;//Tab 父布局

    //错误样式
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//错误提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误提示文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误加载布局

    //广告浮窗
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    //下滑菜单view
    private static LinearLayout layoutTodayPop;//今日推荐选择样式父布局
    /**
     * These drop-down views are static and reassigned in findViews, so they outlive onDestroyView
     * and point at the most recently inflated layout.
     */
    private static ImageView imgTodayDeploy;//今日推荐标题-右侧展开-收起箭头
    private static GridView gridTodayDeployPop;//今日推荐标题-右侧Pop 展开-收起对应布局
    private static TextView tvTodayChoseType;//今日推荐选择分类提示
    private static View viewPopClose;//今日推荐Pop 关闭监听 view
    /**
     * Set to 1 when the drop-down opens and back to 0 only when a visible drop-down closes. The
     * deploy click reads it to choose between opening and closing.
     */
    private static int popState;//0：代表未展开 1：代表展开

    //动画
    private static Animation deployRotateAnim;//下滑--上滑旋转动画
    /**
     * toggleTodayPop loads a fresh animation on every call. deployRotateAnim must be non-null
     * before its first call, because both branches call reset on it first.
     */
    private static Animation gridPopAnim;//下滑--上滑菜单动画
    private static Animation layoutDismissAnim;//下滑--上滑菜单背景布局渐变动画

    //自定义tab 控件
    private CustomTabLayout customTabLayout;

    //左右滑动viewpager
    public static HackyViewPager viewPager;

    //Presenter
    private static IndexTodayPresenter presenter;

    //悬浮按钮相关 view
    private static RelativeLayout relativeFloatBtn;//悬浮按钮相关 view
    private static View viewCutLine;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;//一键回到顶部

    /**
     * The float-button getters return views found by the latest findViews, or null before any
     * instance has inflated its layout.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns the view that findViews found under linear_title_today_new.
     */
    public static LinearLayout getFloatBtnRoot() {
        return linearTitleTodayNew;
    }

    /**
     * Goes through the static presenter, so initPresenter must have run on some instance first, or
     * this throws a NullPointerException.
     */
    public static void loadPageData() {
        presenter.loadPages();
    }

    /**
     * Rebuilds the tabs, then reloads the pages, then refreshes the title bar, all on the most
     * recently created presenter.
     */
    public static void resetPresenter() {
        presenter.initTabLayout();
        presenter.loadPages();
        presenter.refreshTitleBar();
    }

    /**
     * 切换基本页
     */
    private void switchToPage(int position) {
        // Closes the drop-down, then moves the pager to the page; the true flag makes the move a
        // smooth scroll.
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 返回按钮点击监听
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        // Keys other than back return true. Back returns true only when it closes a shown
        // drop-down; otherwise it returns false so the host handles it. Example: back pressed with
        // the drop-down hidden gives false.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 下滑菜单条目点击
     */
    private void setupGridItemClick() {
        // Runs each time the drop-down opens. It reloads the grid through the presenter and
        // replaces any earlier item listener.
        presenter.loadCategoryGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager page index, so the grid items
                // must follow the pager's page order.
                switchToPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 跳转搜索
     */
    private void onSearchClick() {
        g.a(activity,
                "linear_click_index_to_search",
                "index_to_search");
        // Closes the drop-down before the presenter opens search.
        toggleTodayPop(false);
        presenter.toSearch();
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        // The tag is stored in the fragment arguments under the key "tag".
        bundle.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 开启--关闭pop动画
     */
    private static void toggleTodayPop(boolean isShow) {
        // Opening restarts the arrow rotation from 0 to 180 degrees and shows the layout at once.
        // The grid's show animation and the hint text start at the same time.
        if (isShow) {
            deployRotateAnim.reset();
            deployRotateAnim =
                    AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);//向下旋转
            imgTodayDeploy.startAnimation(deployRotateAnim);

            layoutTodayPop.setVisibility(View.VISIBLE);
            gridPopAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(gridPopAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);

            popState = 1;

        } else {
            // isShown is true only when the layout and all its ancestors are visible. If the
            // layout is already hidden, closing does nothing and popState keeps its value.
            if (layoutTodayPop.isShown()) {

                deployRotateAnim.reset();
                deployRotateAnim =
                        AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);//向上旋转
                imgTodayDeploy.startAnimation(deployRotateAnim);
                gridPopAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(gridPopAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                viewPopClose.startAnimation(layoutDismissAnim);
                // The layout is hidden only in onAnimationEnd, so it stays visible while the
                // dismiss animation plays. The hint text disappears as soon as that animation
                // starts.
                gridPopAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Mirrors onVisible. The end stat is logged only after the base class has set isPrepared.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            StatLogger.logStat("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void initTabView() {
        // The tab strip is inflated with tab as the layout-params parent but attached with
        // addView. The CustomTabLayout is then looked up inside it.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // customTabLayout is assigned before these calls, so getCustomTabLayout returns it while
        // the presenter runs. The tabs are initialised before the pages load.
        presenter.initTabLayout();
        presenter.loadPages();
        presenter.loadTitleBar();
        presenter.loadCategories();

        //点击标题搜索
        linearTitleTodayRec.setOnClickListener(this);

        //Pop_初始化
        popState = 0;
        // A tap on viewPopClose closes the drop-down, the same as the back key.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening replaces this animation in toggleTodayPop. This assignment also gives
                // the close branch a non-null animation to reset.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);//向下旋转
                imgTodayDeploy.setAnimation(deployRotateAnim);
                // popState 0 reloads the grid and opens the drop-down; popState 1 closes it.
                if (popState == 0) {
                    setupGridItemClick();
                    toggleTodayPop(true);//如果是关闭的，就显示
                } else if (popState == 1) {
                    toggleTodayPop(false);//如果是展示的，就关闭
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    //初始化 Presenter
    @Override
    public void initPresenter() {
        // Each instance replaces the static presenter, so the static methods act on whichever
        // instance called this last.
        presenter = new IndexTodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // super.onCreateView supplies the view that ButterKnife binds. The @Bind fields stay null
        // until ButterKnife.bind has run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        StatLogger.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTvTitleHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void findViews(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is inflated without attaching it to container. Each view below is looked up
        // inside rootView.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        //下滑菜单view
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        /**
         * 悬浮按钮
         */
        //悬浮按钮view findViewById
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        // The float-button views are kept in static fields so the static getters above can return
        // them.
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        // linearTitleTodayNew is declared further down, and getFloatBtnRoot returns it.
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    private static LinearLayout linearTitleTodayNew;

    @Override
    public ImageView getImageTitleLogo() {
        return imageTitleTodayLogo;
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Fragment visibility listener
     */
    private OnVisibilityChangeListener visibilityListener;


    @Override
    protected void onVisible() {
        super.onVisible();
        StatLogger.logStat("STAT_LOG_TAG-START->tab_today");
        // Skipped while no listener is set. The start stat is logged on every onVisible call.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind fields. The static views from findViews keep their
        // references.
        ButterKnife.unbind(this);
        StatLogger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * These getters hand views to the presenter through IndexTodayView.
     */
    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getImageFloatIndexAd() {
        return imageFloatIndexAd;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the title search layout's id is handled; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.linear_title_search_rec://标题栏搜索
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("Frag_status------->", "onResume");
    }


}
