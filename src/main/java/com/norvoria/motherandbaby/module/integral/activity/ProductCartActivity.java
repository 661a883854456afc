/*
 * Shows a paged cart of point-store products and lets the user pick items for checkout or, in a
 * separate edit mode, pick items for deletion. Each product carries two independent flags:
 * is_select for checkout and is_edit_select for deletion. The activity's fields hold the selected
 * count and the money and point totals for the checkout set. Item taps, stepper changes and
 * select-all update them step by step. They are recomputed from the flags whenever a page arrives
 * or edit mode ends. Loading, quantity changes and deletion go through the presenter, whose
 * results come back through the CartView callbacks further down.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CartView;
import com.norvoria.motherandbaby.presenter.ProductCartPresenter;
import com.norvoria.motherandbaby.entity.event.ProductCartBus;
import com.norvoria.motherandbaby.entity.event.ProductDetailEvent;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.snappingstepper.OnValueChangeListener;
import com.norvoria.motherandbaby.view.snappingstepper.SnappingStepper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @describe：购物车界面
 */
public class ProductCartActivity extends BaseActivity<ProductCartPresenter> implements CartView {
    //导航标题栏
    @BindView(R.id.ntb_product_cart)
    NormalTitleBar ntb_product_cart;
    //购物车列表
    @BindView(R.id.rv_product_cart_list)
    RecyclerView rv_product_cart_list;
    //刷新布局
    @BindView(R.id.bty_product_cart_refresh)
    SmartRefreshLayout bty_product_cart_refresh;
    //购物车列表
    private List<PointProduct> productList = new ArrayList<>();
    //分页参数
    private int pageIndex = 1;
    //是否有更多
    private boolean hasMore = true;


    //购物车适配器对象
    private RvCommonAdapter<PointProduct> adapter;



    //结算布局
    @BindView(R.id.rl_product_cartstate)
    RelativeLayout rl_product_cartstate;
    //全选
    @BindView(R.id.tv_product_cart)
    TextView tv_product_cart;
    //合计金额
    @BindView(R.id.tv_product_money)
    TextView tv_product_money;
    //剩余积分
    @BindView(R.id.tv_integral_remainder)
    TextView tv_integral_remainder;
    //结算
    @BindView(R.id.tv_product_settle_accounts)
    TextView tv_product_settle_accounts;
    //编辑模式的底部布局，点击编辑时展示出来
    @BindView(R.id.ll_product_cartstate)
    LinearLayout ll_product_cartstate;
    //全选
    @BindView(R.id.tv_select_product)
    TextView tv_select_product;
    //删除
    @BindView(R.id.tv_delete_product)
    TextView tv_delete_product;
    //是否是编辑模式
    private boolean isEditMode = false;
    //编辑模式导航栏的完成按钮
    private TextView editButton;
    //是否全选
    private boolean isAllSelected = false;
    //选中商品的合计金额和积分
    private double priceTotal = 0;
    /**
     * Sum of point × quantity over checkout-selected items whose reward type is 2 or 3; checkout
     * compares it against the user's remaining points.
     */
    private long pointsTotal=0;

    /**
     * Rebuilt on every delete click that passes the zero-count guard in showDeleteDialog.
     */
    private NormalDialog deleteDialog;

    //编辑模式下选中的数量
    private int editSelectedCount=0;
    //非编辑状态下选中的数量
    private int selectedCount=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_cart;
    }

    @Override
    public ProductCartPresenter createPresenter() {
        // The presenter gets this activity as its CartView, so its results return through
        // showCartProducts, updateCartItem, showCartError, showMessage and showErrorView.
        return new ProductCartPresenter(this);
    }

    @Override
    public void initViews() {
        ntb_product_cart.setNtbWhiteBg(true);
        ntb_product_cart.setTitleText("购物车");

        ntb_product_cart.setOnBackListener(v-> onBackClick(v));
        // The title bar's right text acts as an edit/done toggle. Its tag, "Edit" or "Cancel", not
        // its visible text, decides which branch onEditClick takes.
        editButton = ntb_product_cart.getRightTextView();
        editButton.setTag("Edit");
        editButton.setText("编辑");
        ntb_product_cart.setOnRightTextListener(v-> onEditClick(v));

        rv_product_cart_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given productList. The methods below change productList in place and then
        // call a notify method, so the rows follow those changes.
        adapter = new RvCommonAdapter<PointProduct>(this, productList, R.layout.item_product_cart) {
            @Override
            protected void convert(RvViewHolder holder, PointProduct product, int position) {
                ImageLoader.loadImageWithTransform(ProductCartActivity.this.context, (ImageView) holder.getView(R.id.img_product_cart), product.getTitle_img(), 20);
                //商品标题
                holder.setText(R.id.desc_product_cart, product.getProduct_name());
                //商品属性
                if(TextUtils.isEmpty(product.getSpec_value())){
                    holder.setVisible(R.id.tv_specifications,false);
                }else {
                    //商品属性名称
                    holder.setVisible(R.id.tv_specifications,true);
                    holder.setText(R.id.tv_specifications,product.getSpec_name()+":"+product.getSpec_value());
                }


                // The inline comments give the reward types: 1 is money only, 2 is points only,
                // and 3 is points plus money. Each type decides which price views are filled and
                // which running totals an item adds to.
                if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//money
                    //购物车积分相关
                    holder.setVisible(R.id.tv_product_cart_prices,false);
                    //购物车金额相关
                    holder.setText(R.id.tv_product_cart_money, NumberFormats.formatTwoDecimals(product.getPrice()) +"元");
                }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//point
                    //购物车积分相关
                    holder.setVisible(R.id.tv_product_cart_prices,true);
                    holder.setText(R.id.tv_product_cart_prices,product.getPoint()+"");
                    holder.setText(R.id.tv_product_cart_money,"积分");
                }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//point+money
                    //购物车积分相关
                    holder.setVisible(R.id.tv_product_cart_prices,true);

                    holder.setText(R.id.tv_product_cart_money, "积分+"+NumberFormats.formatTwoDecimals(product.getPrice()) +"元");

                    holder.setText(R.id.tv_product_cart_prices,product.getPoint()+"");
                }


                // The checkbox shows only the flag of the current mode. Switching mode and
                // rebinding swaps the visible selection without changing either flag.
                holder.getView(R.id.cb_product_cart).setSelected(isEditMode ? product.isIs_edit_select() : product.isIs_select());

                // On every bind, the select-all label and isAllSelected are recomputed from the
                // current mode's count. For example, with 3 items and editSelectedCount 3, the
                // label reads 取消全选 and isAllSelected is true. selectAll and selectAllForEdit rely
                // on this value to decide whether to select or clear.
                if (isEditMode){
                    tv_select_product.setText(editSelectedCount == productList.size()?"取消全选":"全选");
                    isAllSelected =  editSelectedCount == productList.size()?true:false;
                }else {
                    tv_product_cart.setText(selectedCount == productList.size()?"取消全选":"全选");
                    isAllSelected =  selectedCount == productList.size()?true:false;
                }

                // The stepper gets the inverse of edit mode. Its range runs from 1 to the stock,
                // cast to int. The listener is replaced on each bind, so it always refers to the
                // product now bound to this row.
                SnappingStepper stepper = (SnappingStepper) holder.getView(R.id.ss_product_cart);
                stepper.setEditState(!isEditMode);
                stepper.setValue(product.getQuantity());
                stepper.setMinValue(1);
                stepper.setMaxValue((int) product.getStock());
                stepper.setOnValueChangeListener(new OnValueChangeListener() {


                    @Override
                    public void onValueChanged(View view, int value) {
                        // A value that differs from the stored quantity sends a server update.
                        // product.quantity is not changed here; updateCartItem sets it once the
                        // server answers. When the reported value equals a quantity of 1, a toast
                        // is shown instead.
                        if (product.getQuantity() != value) {
                            updateQuantity(stepper, product, value);
                        } else {
                            if (product.getQuantity() ==1){
                                showToast("不能再少了");
                            }


                        }
                    }
                });



                //item的点击
                holder.setOnClickListener(R.id.ll_product_cart, v -> handleItemClick(product, position, v));
                // Two click targets: the row toggles selection, and the goods-details area opens
                // the detail page.
                holder.setOnClickListener(R.id.ll_goods_details, v -> openDetails(product, v));
            }

            private void openDetails(PointProduct product, View v) {
                Bundle bundle = new Bundle();
                // The detail page receives only the product id, under the key PRODUCT_ID.
                bundle.putLong("PRODUCT_ID",product.getProduct_id());
                openActivity(PointsProductDetailsActivity.class,bundle);
            }

            //切换商品的选中状态，非编辑模式下同时更新合计
            private void handleItemClick(PointProduct product, int position, View v) {
                // The count is adjusted before the flag is flipped, so each branch reads the old
                // state. Example: a money item priced 9.90 with quantity 2, when unselected, adds
                // 1 to selectedCount and 19.80 to priceTotal. Tapping it again subtracts the same
                // 19.80, because updateCartItem keeps the totals in step if the quantity changes
                // in between.
                if (isEditMode) {
                    if (!product.isIs_edit_select()){
                        editSelectedCount++;
                    }else {
                        editSelectedCount--;
                    }
                    // The delete button gets the count already updated for this tap.
                    updateDeleteButton(editSelectedCount);
                    product.setIs_edit_select(!product.isIs_edit_select());
                } else {
                    if (!product.isIs_select()) {
                        selectedCount++;
                        if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//money
                            priceTotal+=product.getPrice()*product.getQuantity();
                        }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//point
                            pointsTotal+=product.getPoint()*product.getQuantity();
                        }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//point+money
                            priceTotal+=product.getPrice()*product.getQuantity();
                            pointsTotal+=product.getPoint()*product.getQuantity();
                        }

                    } else {
                        selectedCount--;
                        if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//money
                            priceTotal-=product.getPrice()*product.getQuantity();
                        }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//point
                            pointsTotal-=product.getPoint()*product.getQuantity();
                        }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//point+money
                            priceTotal-=product.getPrice()*product.getQuantity();
                            pointsTotal-=product.getPoint()*product.getQuantity();
                        }
                    }
                    // The checkout label and the money line are refreshed right away, so they need
                    // no full rebind.
                    tv_product_settle_accounts.setText("去结算" + "(" + selectedCount + ")");
                    tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal) +"元");
                    product.setIs_select(!product.isIs_select());

                }
                // Only this row is rebound. That rebind also recomputes the select-all label from
                // the new count.
                notifyItemChanged(position);
            }
        };
        rv_product_cart_list.setAdapter(adapter);

        // The refresh layout is handed to the base class's page-state handling. The loading state
        // stays until showCartProducts calls showContent or showEmpty.
        setLoadSir(bty_product_cart_refresh);
        showLoading();

        //展示积分
        tv_integral_remainder.setText("剩余积分："+Dapplication.getPersonalInfo().getPoints());

        initRefresh();
        //初始化操作 都为0
        resetCartTotals();
        //通知购物车刷新;
        addDisposable(RxBus.getInstance().toStickyObservable(ProductCartBus.class).subscribe(productCartBus -> onCartBus(productCartBus)));


    }

    private void onCartBus(ProductCartBus bus) throws Exception {
        // The event itself is not read.
        resetCartTotals();
    }

    /**
     * Clears money, points, the edit count and every checkout flag, then reloads from page 1. The
     * checkout label shows editSelectedCount, which was just set to 0.
     */
    private void resetCartTotals() {
        priceTotal=0;
        pointsTotal=0;
        editSelectedCount=0;
        // Checkout flags are cleared before the reload. The first-page carry-over in
        // showCartProducts then copies false outside edit mode, so checkout selection starts
        // empty.
        for (PointProduct product : productList) {
            product.setIs_select(false);
        }
        tv_product_settle_accounts.setText("去结算(" +  editSelectedCount + ")");
        tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal)+"元");

        // Starting at page 1 sends showCartProducts into its replace branch instead of its append
        // branch.
        pageIndex = 1;
        loadCartList();
    }
    //初始化下拉刷新和加载更多
    private void initRefresh() {
        //设置刷新布局
        setRefreshLayout(bty_product_cart_refresh);
        //设置头
        bty_product_cart_refresh.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // Pull-to-refresh restarts at page 1. Load-more moves to the next page only while hasMore
        // is true; hasMore turns false once a page returns fewer than 10 items.
        bty_product_cart_refresh.setOnMultiListener(new SimpleMultiListener() {
            //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadCartList();
            }

            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    pageIndex++;
                    loadCartList();
                }
            }
        });
    }



    //编辑模式导航栏完成按钮的监听事件
    private void onEditClick(View v) {
        //当编辑按钮的状态为 Edit时，点击后进入编辑模式
        if (editButton.getTag().equals("Edit")) {
            //将所有的item也就是数据模型中的数据都取消选中  is_edit_select 的布尔都设置为false
            for (int i = 0; i < productList.size(); i++) {
                // Edit mode always starts with nothing marked for deletion. The checkout flags are
                // left alone so they can be restored on leaving.
                productList.get(i).setIs_edit_select(false);
            }
            //设置点击一次后改变 tag
            editButton.setTag("Cancel");
            //完成
            editButton.setText("完成");
            isEditMode = true;

            //显示删除  隐藏结算
            rl_product_cartstate.setVisibility(View.GONE);
            // The checkout bar and the delete bar swap places, so only one mode's actions are
            // reachable at a time.
            ll_product_cartstate.setVisibility(View.VISIBLE);

            editSelectedCount=0;

            // Greys out and disables delete until an item is marked.
            updateDeleteButton(0);

        } else {

            // Leaving edit mode rebuilds the count and totals from is_select. A page load during
            // edit mode zeroes them and counts only edit flags, and deletion may have removed
            // items.
            selectedCount=0;
            priceTotal=0;
            pointsTotal=0;
            //重新统计非编辑模式下选中的数量和合计
            for (PointProduct product : productList) {
                if (product.isIs_select()) {
                    selectedCount++;
                    if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//money
                        priceTotal+=product.getPrice()*product.getQuantity();
                    }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//point
                        pointsTotal+=product.getPoint()*product.getQuantity();
                    }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//point+money
                        priceTotal+=product.getPrice()*product.getQuantity();
                        pointsTotal+=product.getPoint()*product.getQuantity();
                    }

                }
            }

            //设置点击一次后改变 tag
            editButton.setTag("Edit");
            //编辑
            editButton.setText("编辑");

            tv_product_settle_accounts.setText("去结算" + "(" + selectedCount + ")");
            tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal)+"元");
            isEditMode = false;
            //隐藏删除 显示结算
            rl_product_cartstate.setVisibility(View.VISIBLE);
            ll_product_cartstate.setVisibility(View.GONE);
        }
        // A full rebind is needed because every checkbox switches flags and every stepper switches
        // state.
        adapter.notifyDataSetChanged();
    }

    //加载当前页的购物车数据
    private void loadCartList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        // The page size of 10 must match the < 10 checks in showCartProducts and showCartError,
        // which decide whether more pages exist.
        map.put("per_page", String.valueOf(10));
        presenter.loadProductCart(map);
    }
    /**
     * Sends the cart id and requested quantity. updateCartItem later receives the same stepper and
     * product and applies the server's answer.
     */
    private void updateQuantity(SnappingStepper stepper, PointProduct product, int value) {
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("cart_id", String.valueOf(product.getCart_id()))
                .add("quantity", String.valueOf(value))
                .build();
        presenter.addProductQuantity(stepper, product, formBodys);
    }

    /**
     * cartIds is a comma-separated list of cart ids. showCartError treats code 200 as a successful
     * deletion and removes the edit-selected items locally.
     */
    private void deleteCartItems(String cartIds) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("cart_ids", cartIds);
        presenter.deleteProduct(map);
    }


    //底部事件监听
    @OnClick({R.id.tv_select_product, R.id.tv_delete_product, R.id.tv_product_cart, R.id.tv_product_settle_accounts})
    public void onClick(View v) {
        switch (v.getId()) {
            //去结算
            case R.id.tv_product_settle_accounts:
                //防止短时间内重复点击
                if (ClickThrottle.isRapidCall(v.getId())) return;
                ArrayList<PointProduct> selectedProducts = new ArrayList<>();
                // The list is walked from the end, so selectedProducts comes out in reverse order.
                // Selected items A, B, C at positions 0–2 give [C, B, A].
                for (int i = productList.size(); i > 0; i--) {
                    PointProduct product = productList.get(i - 1);
                    if (product.isIs_select()) {
                        // Sale times are compared in seconds since the epoch. An end time of 0
                        // means no end, and any selected item outside its window aborts the whole
                        // checkout.
                        if (product.getStart_sale_datetime()>System.currentTimeMillis()/1000){
                            showToast("亲，您购买的商品销售时间还未开始哦~");
                            return;
                        }
                        if (product.getEnd_sale_datetime()>0&&product.getEnd_sale_datetime()<System.currentTimeMillis()/1000){
                            showToast("亲，您购买的商品销售时间已过了哦~");
                            return;
                        }


                        selectedProducts.add(product);
                    }
                }
                // The points check runs first. With nothing selected, pointsTotal is 0, the check
                // passes, and the "请选择商品" toast appears.
                if (pointsTotal<=Dapplication.getPersonalInfo().getPoints()) {
                    if (selectedProducts.size() > 0) {
                        Bundle cartBundle = new Bundle();
                        // The selected products travel to the payment screen as a parcelable list
                        // under PRODUCTINFOS.
                        cartBundle.putParcelableArrayList("PRODUCTINFOS", selectedProducts);
                        cartBundle.putInt("PRODUCTTYPE", 2);
                        openActivity(AffirmPaymentActivity.class, cartBundle);
                    } else {
                        showToast("请选择商品");
                    }
                }else {
                    showToast("你的余额不足，无法结算");
                }
                break;
            //选择商品
            case R.id.tv_product_cart:
                selectAll();
                break;
            //编辑模式下选择商品
            case R.id.tv_select_product:
                selectAllForEdit();
                break;
            //编辑模式下删除商品
            case R.id.tv_delete_product:
                showDeleteDialog();
                break;

            default:
                break;
        }
    }

    private void showDeleteDialog() {
        // With nothing marked, the dialog is not built and delete is disabled.
        if (editSelectedCount==0){
            tv_delete_product.setEnabled(false);
            return ;
        }
        deleteDialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("温馨提示")
                .setTitleSize(16)
                .setContent(editSelectedCount==1? "删除后不可恢复，是否删除该条目？" : "删除后不可恢复，是否删除这" + editSelectedCount + "个条目？")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Ids are collected from the end, and the trailing comma is cut off. Cart
                        // ids 5 and 8 at positions 0 and 1 give "8,5," and then "8,5".
                        int index = productList.size();
                        String cartIds = "";
                        while (index > 0) {
                            PointProduct product = productList.get(index - 1);
                            if (product.isIs_edit_select()) {
                                cartIds += String.valueOf(product.getCart_id()) + ",";
                            }
                            --index;
                        }
                        // An empty string means no flagged item was found, so no request is sent.
                        if (!TextUtils.isEmpty(cartIds)) {
                            deleteCartItems(cartIds.substring(0, cartIds.length() - 1));
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                }).build();
        deleteDialog.show();

    }

    @Override
    public void showCartProducts(List<PointProduct> products) {
        // All counters are zeroed here and rebuilt below from the whole productList, including
        // earlier pages, not just this response.
        selectedCount = 0;
        editSelectedCount = 0;
        priceTotal = 0;
        pointsTotal = 0;
        //第一页
        if (pageIndex == 1) {
            //结束下拉刷新
            bty_product_cart_refresh.finishRefresh();
            hasMore = true;
            // On a first-page reload, flags are carried over by cart id: a new item takes the
            // flag of the old item with the same cart id, if there is one. Only the flag of the
            // current mode is copied; the other flag keeps whatever the server sent.
            if (productList.size() > 0) {
                for (PointProduct newProduct : products) {
                    for (PointProduct oldProduct : productList) {
                        // Cart id is the matching key; the first match wins.
                        if (oldProduct.getCart_id() == newProduct.getCart_id()) {
                            //保留之前的选择状态，按当前模式区分
                            if (!isEditMode) {
                                newProduct.setIs_select(oldProduct.isIs_select());
                            } else {
                                newProduct.setIs_edit_select(oldProduct.isIs_edit_select());
                            }
                            break;
                        }
                    }
                }
            }
            // The list is cleared only after the carry-over, because the old items are needed for
            // the lookup.
            productList.clear();
        } else {
            bty_product_cart_refresh.finishLoadMore();//完成加载
        }
        // Later pages are appended to the items already loaded.
        productList.addAll(products); //重新添加数据模型里

        //初始化数据加载完成后对价钱及选中效验
        int size = productList.size();
        for (int i = 0; i < size; i++) {
            // Only the current mode's flag is counted. In edit mode the checkout totals stay at 0
            // until onEditClick recounts them on exit.
            if (!isEditMode) {
                if (productList.get(i).isIs_select()) {
                    selectedCount += 1;

                    if (RewardPointUtils.parseRewardType(productList.get(i).getCurrency_type())==1){//money
                        priceTotal+=productList.get(i).getPrice()*productList.get(i).getQuantity();
                    }else if (RewardPointUtils.parseRewardType(productList.get(i).getCurrency_type())==2){//point
                        pointsTotal+=productList.get(i).getPoint()*productList.get(i).getQuantity();
                    }else if (RewardPointUtils.parseRewardType(productList.get(i).getCurrency_type())==3){//point+money
                        priceTotal+=productList.get(i).getPrice()*productList.get(i).getQuantity();
                        pointsTotal+=productList.get(i).getPoint()*productList.get(i).getQuantity();
                    }
                }

            } else {
                if (productList.get(i).isIs_edit_select()) {
                    editSelectedCount += 1;
                }
            }

        }

        tv_product_settle_accounts.setText("去结算" + "(" + selectedCount + ")");
        tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal)+"元");
        adapter.notifyDataSetChanged();

        // A short page ends paging. Example: page 1 returns 10, so load-more stays on; page 2
        // returns 4, so hasMore becomes false and load-more is turned off.
        if (products.size() < 10) {
            hasMore = false;
            bty_product_cart_refresh.setEnableLoadMore(false);
        } else {
            bty_product_cart_refresh.setEnableLoadMore(true);
        }
        //判断购物车列表是否为空，为空则显示空布局
        if (productList.size() == 0) {
            showEmpty();
        } else {
            showContent();
            ntb_product_cart.setRightTitleVisibility(true);   //显示编辑按钮
        }
    }


    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);

    }

    @Override
    public void showMessage(String message, String errorMsg) {
        // Closes the loading dialog opened by updateQuantity or deleteCartItems before showing the
        // message.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void updateCartItem(SnappingStepper stepper, PointProduct product, CartNum cartNum) {
        dismissLoadingDialog();
        if (cartNum != null) {
            // The stepper shows the quantity the server accepted, which may differ from the one
            // the user asked for.
            stepper.setValue(cartNum.getQuantity());
            // Only selected items change the totals. The old quantity is still stored at this
            // point, and it is overwritten only afterwards. Example: a 50-point item going from 2
            // to 3 gives −100 then +150, a net +50. The checkout count stays the same because
            // selection does not change.
            if (product.isIs_select()) {
                //先减去原数量的合计，再加上新数量的合计
                if (RewardPointUtils.parseRewardType(product.getCurrency_type())==1){//money
                    priceTotal -=product.getPrice()*product.getQuantity();
                    priceTotal +=product.getPrice()*cartNum.getQuantity();
                }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==2){//point
                    pointsTotal-=product.getPoint()*product.getQuantity();
                    pointsTotal+=product.getPoint()*cartNum.getQuantity();
                }else if (RewardPointUtils.parseRewardType(product.getCurrency_type())==3){//point+money
                    priceTotal -=product.getPrice()*product.getQuantity();
                    priceTotal +=product.getPrice()*cartNum.getQuantity();
                    pointsTotal-=product.getPoint()*product.getQuantity();
                    pointsTotal+=product.getPoint()*cartNum.getQuantity();
                }
                tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal)+"元");
            }
            product.setQuantity(cartNum.getQuantity());
        }
    }

    @Override
    public void showCartError(int code, String message) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        // Code 200 is handled as a successful deletion, so every edit-selected item is dropped
        // from the local list.
        if (code == 200) {
            Iterator<PointProduct> it = productList.iterator();
            while (it.hasNext()) {
                PointProduct product = it.next();
                if (product.isIs_edit_select()) {
                    it.remove();
                }
            }
            // When fewer than 10 items remain and more pages existed, page 1 is reloaded to refill
            // the list; showCartProducts then recounts everything.
            if (productList.size() < 10 && hasMore) {
                    pageIndex = 1;
                    loadCartList();

                } else {
                if (productList.size() == 0) {
                    showEmpty();
                } else {
                    showContent();
                    ntb_product_cart.setRightTitleVisibility(true);
                    adapter.notifyDataSetChanged();
                }
            }

            // A sticky ProductDetailEvent is posted after every successful deletion.
            RxBus.getInstance().postSticky(new ProductDetailEvent());
        }
    }
    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries the page that pageIndex currently points to.
        loadCartList();
    }
    //非编辑模式下的全选监听
    private void selectAll() {
        if (adapter == null) {
            return;
        }

        // Totals are zeroed and then either rebuilt over every item or left at 0 when clearing.
        priceTotal=0;
        pointsTotal=0;

        int temp = 0;
        if (!isAllSelected) {
            int size = productList.size();
            while (temp < size) {
                productList.get(temp).setIs_select(true);

                // Example: a money item priced 5.00 with quantity 1, plus a point item worth 100
                // with quantity 2, gives "200积分+5.00元" and a count of 2.
                if (RewardPointUtils.parseRewardType(productList.get(temp).getCurrency_type())==1){//money
                    //此处应该是每个商品的原价×购买的数量
                    priceTotal+=productList.get(temp).getPrice()*productList.get(temp).getQuantity();
                }else if (RewardPointUtils.parseRewardType(productList.get(temp).getCurrency_type())==2){//point
                    pointsTotal+=productList.get(temp).getPoint()*productList.get(temp).getQuantity();
                }else if (RewardPointUtils.parseRewardType(productList.get(temp).getCurrency_type())==3){//point+money
                    priceTotal+=productList.get(temp).getPrice()*productList.get(temp).getQuantity();
                    pointsTotal+=productList.get(temp).getPoint()*productList.get(temp).getQuantity();
                }

                temp++;
            }
        } else {
            int size = productList.size();
            while (temp < size) {
                productList.get(temp).setIs_select(false);
                temp++;
            }
        }
        // Reads isAllSelected before it is flipped two lines below; the label uses the same old
        // value.
        selectedCount = isAllSelected ? 0 : productList.size();
        tv_product_cart.setText(!isAllSelected ? "取消全选" : "全选");
        isAllSelected = !isAllSelected;
        tv_product_money.setText(pointsTotal + "积分+" + NumberFormats.formatTwoDecimals(priceTotal)+"元");
        adapter.notifyDataSetChanged();
        tv_product_settle_accounts.setText("去结算" + "(" + selectedCount + ")");
    }

    private void selectAllForEdit() {
        if (adapter == null) {
            return;
        }
        int temp = 0;
        // Like selectAll, but it touches only edit flags and never the totals.
        if (!isAllSelected) {
            int size = productList.size();
            while (temp < size) {
                productList.get(temp).setIs_edit_select(true);
                temp++;
            }
        } else {
            int size = productList.size();
            while (temp < size) {
                productList.get(temp).setIs_edit_select(false);
                temp++;
            }
        }
        editSelectedCount = isAllSelected ? 0 : productList.size();
        tv_delete_product.setEnabled(!isAllSelected);
        tv_select_product.setText(!isAllSelected ? "取消全选" : "全选");
        isAllSelected = !isAllSelected;
        adapter.notifyDataSetChanged();
        // Also sets the button colour; the setEnabled just above only changes whether it can be
        // clicked.
        updateDeleteButton(editSelectedCount);
    }

    //控制删除按钮的颜色和状态
    private void updateDeleteButton(int selectedCount) {
        tv_delete_product.setEnabled(selectedCount==0?false:true);
        tv_delete_product.setTextColor(selectedCount==0? ContextCompat.getColor(ProductCartActivity.this, R.color.color_b7b8bd):Color.WHITE);
    }

    private void onBackClick(View v) {
        // Back closes the screen with no confirmation, and selection state is not saved.
        finish();
    }

}
