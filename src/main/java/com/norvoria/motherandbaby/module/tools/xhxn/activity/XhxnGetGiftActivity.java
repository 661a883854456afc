/*
 * Lets the user claim a gift for the gift record passed in the intent: pick a shipping address,
 * pick one gift from a grid, and submit. initViews starts two presenter loads, addresses and
 * gifts, whose results come back through showAddresses and showGifts. A bus subscription also
 * reloads addresses when an AddressEvent of type 0 arrives. The fields address and selectedGift
 * are the shared state: the default address, the picker result and grid clicks set them, and
 * submit is refused until both are non-null. After submitGift, showGiftMessage posts an
 * XhXnGiftRecordListBus event, opens the gift state screen and closes this one.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnGiftView;
import com.norvoria.motherandbaby.presenter.XhxnGetGiftPresenter;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnGiftRecordListBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XhxnGetGiftActivity extends BaseActivity<XhxnGetGiftPresenter> implements XhXnGiftView {

    @BindView(R.id.ntb_xhxn_get_gift)
    NormalTitleBar ntb_xhxn_get_gift;
    @BindView(R.id.ll_xhxn_get_gift)
    LinearLayout ll_xhxn_get_gift;
    @BindView(R.id.rl_recevi_address)
    RelativeLayout rl_recevi_address;
    @BindView(R.id.tv_receiving_address_p)
    TextView tv_receiving_address_p;
    @BindView(R.id.tv_receiving_address_detail)
    TextView tv_receiving_address_detail;
    @BindView(R.id.tv_address_user_name)
    TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)
    TextView tv_address_user_phone;
    @BindView(R.id.ll_receiving_address)
    LinearLayout ll_receiving_address;


    @BindView(R.id.gv_select_gift_data)
    NoScrollGridView gv_select_gift_data;


    //礼品记录
    private XhxnGiftRecord giftRecord = null;
    //选中的礼品
    private XhxnGift selectedGift = null;
    //收货地址
    private ReceivingAddress address = null;
    //所有地址
    private ArrayList<ReceivingAddress> addressList = new ArrayList<>();
    //礼品列表
    private List<XhxnGift> giftList = new ArrayList<>();
    /**
     * Grid adapter over giftList. The list is changed in place, so the adapter sees new items
     * after notifyDataSetChanged.
     */
    private LvCommonAdapter<XhxnGift> giftAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_get_gift;
    }

    @Override
    public XhxnGetGiftPresenter createPresenter() {
        return new XhxnGetGiftPresenter(this);
    }

    @Override
    public void initViews() {
        //获取传入的礼品记录
        giftRecord = (XhxnGiftRecord) getIntent().getParcelableExtra("gift_record_bean");
        initTitleBar();
        initGiftGrid();
        setLoadSir(ll_xhxn_get_gift);
        showLoading();
        // address is still null at this point, so this first call shows the add-address prompt
        // until showAddresses or a picker result supplies an address.
        showAddress(address);
        loadAddress();
        loadGifts();
        // Reloads addresses whenever an AddressEvent with type 0 arrives, and any other type is
        // filtered out. The subscription is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(AddressEvent.class).filter(event -> event.type == 0).subscribe(event -> loadAddress()));
    }

    @OnClick({R.id.rl_recevi_address, R.id.ll_receiving_address, R.id.tv_submit_info})
    public void OnClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.rl_recevi_address:
                //查询地址列表
                openActivityForResult(AddressManagerActivity.class, 1001);
                break;
            // The new address comes back through the sticky AddressEvent, not onActivityResult.
            case R.id.ll_receiving_address:
                bundle = new Bundle();
                bundle.putInt("APPEND_ADDRESS_TYPE", 3);
                bundle.putInt("INP_ADDRESS_DEFAULT", 1);
                openActivity(AppendAddressActivity.class, bundle);
                break;
            case R.id.tv_submit_info:
                // A missing address is reported before a missing gift. submitGift runs only when
                // both are set, so its getters are never called on a null address or gift.
                if (presenter != null) {
                    if (address == null) {
                        showToast("请设置收货地址");
                        return;
                    }
                    if (selectedGift == null) {
                        showToast("请选择礼品");
                        return;
                    }
                    submitGift();
                }
                break;
        }
    }

    @Override
    protected void onRetry() {
        // Retry reloads only the gifts, and the addresses already loaded are kept.
        super.onRetry();
        showLoading();
        loadGifts();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * 在此写用户错误逻辑提示框
     */
    @Override
    public void showMessage(String title, String msgContent) {
        // Also closes the dialog that submitGift opened. Only the title is toasted, and msgContent
        // is not shown.
        dismissLoadingDialog();
        showToast(title);

    }

    @Override
    public void showAddresses(List<ReceivingAddress> addresses) {
        // The stored list is replaced. The first entry with default_flag 1 becomes the address. If
        // no entry has that flag, address keeps its earlier value (for example one picked before)
        // or stays null, which shows the add-address prompt.
        addressList.clear();
        addressList.addAll(addresses);
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).default_flag == 1) {
                    address = addresses.get(i);
                    break;
                }
            }
        }
        showAddress(address);
    }

    @Override
    public void showGifts(List<XhxnGift> gifts) {
        // Swaps the loading page for content, and each call replaces the grid's contents.
        showContent();
        giftList.clear();
        giftList.addAll(gifts);
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftMessage(String msg) {
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new XhXnGiftRecordListBus());
        openActivity(XhxnGiftStateActivity.class);
        finish();
    }

    /**
     * 选择地址返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 is handled. The picked address replaces the current one,
        // including a default chosen by showAddresses.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = null;
            switch (requestCode) {
                case 1001:
                    bundle = data.getExtras();
                    address = bundle.getParcelable("INP_RECEIVING_ADDRESS");
                    showAddress(address);
                    break;
            }
        }
    }

    private void loadAddress() {
        presenter.loadAddresses();
    }

    private void loadGifts() {
        // The gift request carries no parameters, so the map is sent empty.
        HashMap<String, Object> giftMap = new HashMap<>();
        presenter.loadGifts(giftMap);
    }

    //礼品列表展示
    private void initGiftGrid() {
        giftAdapter = new LvCommonAdapter<XhxnGift>(context, giftList, R.layout.item_gift_select_data) {
            @Override
            protected void convert(LvViewHolder holder, final XhxnGift gifts, final int position) {
                ImageView ivGirPic = (ImageView) holder.getView(R.id.item_img_gift_show);
                // The image URL is kept in the view's tag, so a rebind of a cell with the same URL
                // skips loading it again. For example, a selection change that notifies the whole
                // grid does not fetch the images again.
                Object tag = ivGirPic.getTag();
                if (tag == null || !gifts.getImages_src().equals(tag)) {
                    ImageLoader.loadRoundedImage20(ivGirPic, gifts.getImages_src(), R.drawable.default_banner);
                    ivGirPic.setTag(gifts.getImages_src());
                }
                holder.setSelected(R.id.item_img_gift_select, gifts.isSelect());
                holder.setText(R.id.item_tv_gift_name, gifts.getGif_name());
                // The name view is always selected, whatever the gift's own selection state is.
                holder.setSelected(R.id.item_tv_gift_name, true);
                //选中礼品
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Tapping the gift that is already selected does nothing. Otherwise every
                        // flag is cleared, only the tapped position is set, and selectedGift
                        // follows it, so at most one gift is marked. For example, tapping position
                        // 2 after position 0 moves the mark from 0 to 2.
                        if (gifts.isSelect()) return;
                        int size = giftList.size();
                        for (int i = 0; i < size; i++) {
                            giftList.get(i).setSelect(false);
                        }
                        giftList.get(position).setSelect(true);
                        selectedGift = giftList.get(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gv_select_gift_data.setAdapter(giftAdapter);
    }

    //收货地址展示
    private void showAddress(ReceivingAddress addressBean) {
        // Either the filled address card or the add-address prompt is visible, never both.
        if (null != addressBean) {
            //显示地址信息
            rl_recevi_address.setVisibility(View.VISIBLE);
            ll_receiving_address.setVisibility(View.GONE);
            tv_address_user_name.setText(addressBean.getName());
            tv_address_user_phone.setText(addressBean.getMobile());
            tv_receiving_address_p.setText(addressBean.getRegion());
            tv_receiving_address_detail.setText(addressBean.getAddress());
        } else {
            //添加地址
            rl_recevi_address.setVisibility(View.GONE);
            ll_receiving_address.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleBar() {
        ntb_xhxn_get_gift.setNtbWhiteBg(false);
        ntb_xhxn_get_gift.setTitleText("领取礼物");
        ntb_xhxn_get_gift.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    private void submitGift() {
        showLoadingDialog();
        // Sends record_id from the intent's record, address_id from the chosen address and gif_id
        // from the selected gift. OnClick has already checked that the address and the gift are
        // non-null.
        FormBodys loadMap = new FormBodys.Builder()
                .add("record_id", giftRecord.getRecord_id())
                .add("address_id", address.getAddress_id())
                .add("gif_id", selectedGift.getGif_id())
                .build();
        presenter.submitGift(loadMap);
    }

}
