/*
 * Drives one goods list. attach stores the page's views and wires the adapter, the reload button
 * and the floating button; loadData then fetches the first page for the stored key and order, and
 * showGoods hands the JSON to GoodsAdapter. The load type only decides whether the loading layout
 * appears, and a null response shows the error layout without touching the list. Scroll callbacks
 * feed updateFloatBtn, which switches the floating button between a position counter and a
 * back-to-top button. attach must run before loadData, since showGoods uses the stored swipe and
 * error layouts without null checks.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.ui.fragment.contract.IndexTodayListView;
import com.brivirex.shoppingguide.ui.fragment.view.GoodsListView;
import com.brivirex.shoppingguide.util.Api;
import com.yuandianvip.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：各列表页共用的加载、下拉刷新、错误重载、空视图与悬浮按钮（位置计数、回到顶部）
 */
public class GoodsListPresenter {

    /**
     * 下拉刷新；其余类型（70002、70004）为首次加载，显示加载中布局
     */
    public static final int LOAD_REFRESH = 70001;

    private Activity activity;
    private String key;
    private int order;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View loadingLayout;
    private View errorLayout;
    private View emptyView;
    private View floatBtn;
    private View floatNum;
    private TextView floatCurrent;
    private TextView floatTotal;
    private View floatToTop;
    /**
     * One adapter per presenter, created up front, so attaching again reuses the same item list.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    /**
     * Pulls every view from a full goods-list page, including its empty view.
     */
    protected void attach(GoodsListView view, String key) {
        attach(view.getHostActivity(), key, view.getRecyclerGoodsList(), view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getEmptyBaseView(),
                view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    /**
     * For pages with their own list and loading views. It passes null for the empty view, so such
     * pages never show one.
     */
    protected void attach(IndexTodayListView view, RecyclerView recyclerView, View loadingLayout, String key) {
        attach(view.getHostActivity(), key, recyclerView, view.getSwipeToLoadLayout(), loadingLayout,
                view.getLinearErrorReload(), null, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
    }

    /**
     * 列表接上适配器，错误布局的重新加载按钮与悬浮按钮接上监听；页面没有的视图传 null
     */
    public void attach(Activity activity, String key, RecyclerView recyclerView,
                       SwipeToLoadLayout swipeToLoadLayout, View loadingLayout, View errorLayout,
                       View emptyView, View floatBtn, View floatNum, TextView floatCurrent,
                       TextView floatTotal, View floatToTop) {
        this.activity = activity;
        this.key = key;
        this.recyclerView = recyclerView;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.emptyView = emptyView;
        this.floatBtn = floatBtn;
        this.floatNum = floatNum;
        this.floatCurrent = floatCurrent;
        this.floatTotal = floatTotal;
        this.floatToTop = floatToTop;
        // Both recyclerView and errorLayout are dereferenced unconditionally, so they must be
        // non-null even when other views are null.
        recyclerView.setAdapter(adapter);
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        // Without a floating button no scroll listener is added, so updateFloatBtn never runs and
        // the remaining float views may be null.
        if (floatBtn == null) {
            return;
        }
        floatToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the top and hides the whole button; the next scroll event recomputes
                // its state.
                GoodsListPresenter.this.recyclerView.scrollToPosition(0);
                GoodsListPresenter.this.floatBtn.setVisibility(View.GONE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A mid-scroll event counts as idle only when the list has already settled, so the
                // counter stays up while a fling continues.
                updateFloatBtn(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling starts or stops; reaching IDLE is what can switch the
                // counter to the back-to-top button.
                updateFloatBtn(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    /**
     * 滚动中显示“当前位置/总数”；停下且已离开第一屏时显示回到顶部；回到顶部后隐藏
     */
    private void updateFloatBtn(boolean idle) {
        // At the very top the list cannot scroll upward (-1 is the upward direction), so the whole
        // button is hidden.
        if (!recyclerView.canScrollVertically(-1)) {
            floatBtn.setVisibility(View.GONE);
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Compares the first visible index with the number of attached rows, roughly one screen.
        // With 6 rows attached, stopping at index 8 shows back-to-top, while index 3 keeps the
        // counter showing "4".
        boolean showToTop = idle && first >= recyclerView.getChildCount();
        // Positions are zero-based, so one is added for display.
        setCurrentPosition(first + 1);
        floatBtn.setVisibility(View.VISIBLE);
        floatNum.setVisibility(showToTop ? View.GONE : View.VISIBLE);
        floatToTop.setVisibility(showToTop ? View.VISIBLE : View.GONE);
    }

    /**
     * Public so pages can set the counter themselves; it does nothing when the page has no counter
     * view.
     */
    public void setCurrentPosition(int position) {
        if (floatCurrent != null) {
            floatCurrent.setText(String.valueOf(position));
        }
    }

    /**
     * The order is only stored here; it takes effect on the next loadData.
     */
    protected void setOrder(int order) {
        this.order = order;
    }

    /**
     * 错误布局中“重新加载”
     */
    protected void onReload() {
        // 70004 is not LOAD_REFRESH, so the loading layout shows during the retry when the page
        // has one.
        loadData(70004);
    }

    public void loadData(int type) {
        // Pull-to-refresh already shows its own spinner, so the loading layout appears only for
        // the other types.
        if (type != LOAD_REFRESH && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // Always requests page 1 with the current key and order; key "new" with order 0 requests
        // goods?key= plus the encoded key, then &order=0&page=1.
        Api.get(activity, "goods?key=" + Api.encode(key) + "&order=" + order + "&page=1", new Api.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // A null result stands for a failed request in showGoods.
                showGoods(result);
            }
        });
    }

    /**
     * Hides the loading layout and stops the refresh spinner on success and failure alike, so
     * neither stays on after a response.
     */
    private void showGoods(JSONObject result) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        swipeToLoadLayout.setRefreshing(false);
        // Error layout visibility tracks each response; on failure the previous goods remain in
        // the adapter.
        errorLayout.setVisibility(result == null ? View.VISIBLE : View.GONE);
        if (result == null) {
            return;
        }
        // A missing "goods" array yields an empty list, which clears the adapter and shows the
        // empty view.
        List<Goods> goods = Goods.listOf(result.optJSONArray("goods"));
        adapter.setGoods(goods);
        if (emptyView != null) {
            emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (floatTotal != null) {
            // The total comes from the response (0 when absent), not from the list size.
            floatTotal.setText(String.valueOf(result.optInt("total")));
        }
    }

    /**
     * 商品
     */
    public static class Goods {
        public String title;
        public String price;
        public String coupon;
        public int sales;

        /**
         * Reads each element with opt getters, so missing fields become empty strings or 0; a null
         * array returns an empty list.
         */
        static List<Goods> listOf(JSONArray array) {
            List<Goods> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                Goods goods = new Goods();
                goods.title = item.optString("title");
                goods.price = item.optString("price");
                goods.coupon = item.optString("coupon");
                goods.sales = item.optInt("sales");
                list.add(goods);
            }
            return list;
        }
    }

    /**
     * 商品适配器：标题、价格、优惠券与销量
     */
    static class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

        /**
         * setGoods replaces this reference rather than copying, so the caller's list is what gets
         * bound.
         */
        private List<Goods> goods = new ArrayList<>();

        void setGoods(List<Goods> goods) {
            this.goods = goods;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Goods item = goods.get(position);
            holder.title.setText(item.title);
            // Price, coupon and sales are inserted into string resources, so their formatting
            // lives in the resource files.
            holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, item.price));
            holder.coupon.setText(holder.itemView.getContext().getString(R.string.goods_coupon, item.coupon));
            holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, item.sales));
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView price;
            final TextView coupon;
            final TextView sales;

            Holder(View itemView) {
                super(itemView);
                // Each item layout must contain these four ids.
                title = (TextView) itemView.findViewById(R.id.tv_goods_title);
                price = (TextView) itemView.findViewById(R.id.tv_goods_price);
                coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
                sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
            }
        }
    }
}
