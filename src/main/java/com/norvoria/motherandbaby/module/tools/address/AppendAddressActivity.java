/*
 * Collects a shipping address (receiver, phone, region, detail, default toggle) and submits it
 * through the presenter, as a new address or an edit of an existing one. Intent extras set the
 * mode and prefill the form. The region picker fills the province, city and county codes; when the
 * cached province list is empty, the list is loaded through the presenter first and the picker
 * opens in showProvinces. After a save succeeds, showRegionJson posts sticky bus events that
 * depend on the mode and closes the screen.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.ObjectCache;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.finder.entity.City;
import com.calvatra.framlib.commonwidget.finder.entity.County;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.presenter.AppendAddressPresenter;
import com.norvoria.motherandbaby.contract.ProvinceView;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.integral.AppendAddress;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.view.address.AreaLoadTask;

import java.util.ArrayList;

/**
 * description ：添加地址
 */
public class AppendAddressActivity extends BaseActivity<AppendAddressPresenter> implements ProvinceView {
    @BindView(R.id.ed_address_username)
    EditText ed_address_username;
    @BindView(R.id.ed_address_phone)
    EditText ed_address_phone;
    @BindView(R.id.tv_address_region)
    TextView tv_address_region;
    @BindView(R.id.ed_detailed_address)
    EditText ed_detailed_address;
    @BindView(R.id.img_address_default)
    ImageView img_address_default;
    /*** 标题*/
    @BindView(R.id.ntb_apend_address)
    NormalTitleBar ntb_apend_address;
    /*** 省*/
    private String provinceCode;
    /*** 市*/
    private String cityCode;
    /*** 区*/
    private String countyCode;
    /*** 标识。1、3：新增，2：编辑*/
    private int addressType;
    /*** 是否设置为默认地址。0：不是，1：是*/
    private int defaultFlag;
    /**
     * Address passed in through the intent; when present, its values prefill the form. In edit
     * mode its id is sent on submit, and after a successful save it is updated and posted back.
     */
    private ReceivingAddress receivingAddress;

    /*** 地址新增和编辑*/
    private void submitAddress() {
        // Fields are checked in form order. The first empty or invalid one shows its own toast and
        // returns, so the presenter is called only when every check passes.
        FormBodys.Builder builder = new FormBodys.Builder();
        // Only edit mode with a prefilled address sends address_id; other modes submit without
        // one.
        if (addressType == 2 && receivingAddress != null) {
            builder.add("address_id", String.valueOf(receivingAddress.getAddress_id()));
        }
        if (TextUtils.isEmpty(ed_address_username.getText().toString())) {
            showToast("收货人为空");
            return;
        }
        builder.add("name", ed_address_username.getText().toString());
        if (TextUtils.isEmpty(ed_address_phone.getText().toString())) {
            showToast("联系电话为空");
            return;
        }
        // The empty check runs first, so a blank phone gets its own message before the format
        // check.
        if (!ValidateUtils.isPhoneNumber(ed_address_phone.getText().toString())) {
            showToast("请填写正确的手机号");
            return;
        }
        builder.add("mobile", ed_address_phone.getText().toString());
        if (TextUtils.isEmpty(tv_address_region.getText().toString())) {
            showToast("地区为空");
            return;
        }
        builder.add("region", tv_address_region.getText().toString());
        if (TextUtils.isEmpty(provinceCode)) {
            showToast("省级编号为空");
            return;
        }
        builder.add("province_code", provinceCode);
        if (TextUtils.isEmpty(cityCode)) {
            showToast("市级编号为空");
            return;
        }
        builder.add("city_code", cityCode);
        // A region picked without a county leaves countyCode null, so submitting then stops here
        // even though the region text is filled.
        if (TextUtils.isEmpty(countyCode)) {
            showToast("县级编号为空");
            return;
        }
        builder.add("county_code", countyCode);
        if (TextUtils.isEmpty(ed_detailed_address.getText().toString())) {
            showToast("详细地址为空");
            return;
        }
        builder.add("address", ed_detailed_address.getText().toString());
        // The flag comes from the toggle's current selected state, not from the defaultFlag field.
        builder.add("default_flag", img_address_default.isSelected() ? "1" : "0");
        FormBodys formBodys = builder.build();
        presenter.saveAddress(addressType, formBodys);
    }

    /*** 弹出地区选择器*/
    private void showRegionPicker() {
        // The picker is built fresh on each call; outside taps do not cancel it, and
        // setTwoLevel(false) is passed before the callback is attached and the task started.
        AreaLoadTask task = new AreaLoadTask(AppendAddressActivity.this);
        task.setOutsideCancelable(false);
        task.setTwoLevel(false);
        task.setCallback(new AreaLoadTask.AreaLoadCallback() {
            @Override
            public void onNoData() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // county may be null, so its name and code are read only when it is present.
                String provinceName = province.getName();
                String cityName = city.getName();
                String countyName = null;
                if (null != county) {
                    countyName = county.getName();
                }
                provinceCode = province.getArea_id();
                cityCode = city.getArea_id();
                countyCode = null != county ? county.getArea_id() : null;
                // Names are joined with single spaces, and the county part is dropped when
                // missing; province A, city B and no county give "A B".
                String region = provinceName + " " + cityName + (TextUtils.isEmpty(countyName) ? "" : " " + countyName);
                tv_address_region.setText(region);
            }
        });
        task.execute("山西省", "太原市", "小店区");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_append_address;
    }

    @Override
    public AppendAddressPresenter createPresenter() {
        return new AppendAddressPresenter(this);
    }

    @Override
    public void initViews() {
        // Mode defaults to 1 (new) and the default flag to 0 when the extras lack them.
        Bundle extras = getIntent().getExtras();
        receivingAddress = extras.getParcelable("APPEND_ADDRESS_BEAN");
        addressType = extras.getInt("APPEND_ADDRESS_TYPE", 1);
        defaultFlag = extras.getInt("INP_ADDRESS_DEFAULT", 0);
        ntb_apend_address.setNtbWhiteBg(true);
        ntb_apend_address.setTitleText("收货地址");
        // Modes 1 and 3 label the right action 保存; any other mode labels it 更改.
        ntb_apend_address.setRightTitle(addressType == 1 || addressType == 3 ? "保存" : "更改");
        ntb_apend_address.setRightTitleVisibility(true);
        ntb_apend_address.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                submitAddress();
            }
        });
        ntb_apend_address.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        if (null != receivingAddress) {
            ed_address_username.setText(receivingAddress.getName());
            // Each setSelection call moves the cursor to the end of the prefilled text.
            ed_address_username.setSelection(receivingAddress.getName().length());
            ed_address_phone.setText(receivingAddress.getMobile());
            ed_address_phone.setSelection(receivingAddress.getMobile().length());
            tv_address_region.setText(receivingAddress.getRegion());
            ed_detailed_address.setText(receivingAddress.getAddress());
            ed_detailed_address.setSelection(receivingAddress.getAddress().length());
            img_address_default.setSelected(receivingAddress.getDefault_flag() == 1);
            provinceCode = receivingAddress.getProvince_code();
            countyCode = receivingAddress.getCounty_code();
            cityCode = receivingAddress.getCity_code();
        }
        img_address_default.setSelected(defaultFlag == 1);
    }

    /**
     * Called after presenter.loadRegions() succeeds. It closes the loading dialog, caches the list
     * so later taps skip the request, then opens the picker.
     */
    @Override
    public void showProvinces(ArrayList<Province> provinces) {
        dismissLoadingDialog();
        // The lifetime value is 30 * 3600 * 24 = 2,592,000, the number of seconds in 30 days.
        ObjectCache.get(context).put("ADDRESS_CASHE_XMXB", provinces, 30 * 3600 * 24);//缓存地址数据
        showRegionPicker();
    }

    /**
     * Called after a successful save. An AppendAddress event is posted in every mode. Mode 2 with
     * a nonzero id also refreshes receivingAddress from the form and posts it as AddressEvent(1,
     * ...), and mode 3 posts AddressEvent(0, null). Mode 1 posts nothing more.
     */
    @Override
    public void showRegionJson(JsonObject result) {
        RxBus.getInstance().postSticky(new AppendAddress());
        if (addressType == 2 && receivingAddress.getAddress_id() != 0) {
            receivingAddress.setAddress_id(receivingAddress.getAddress_id());
            receivingAddress.setName(ed_address_username.getText().toString());
            receivingAddress.setMobile(ed_address_phone.getText().toString());
            receivingAddress.setRegion(tv_address_region.getText().toString());
            receivingAddress.setAddress(ed_detailed_address.getText().toString());
            receivingAddress.setDefault_flag(img_address_default.isSelected() ? 1 : 0);
            RxBus.getInstance().postSticky(new AddressEvent(1, receivingAddress));
        } else if (addressType == 3) {
            RxBus.getInstance().postSticky(new AddressEvent(0, null));
        }
        finish();
    }

    /**
     * Also closes any loading dialog, so one opened for loadRegions does not stay on screen when a
     * message comes back.
     */
    @Override
    public void showMessage(String msg, String msgAll) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String error) {
    }

    @OnClick({R.id.img_address_default, R.id.tv_address_region, R.id.img_address_local})
    public void OnClick(View v) {
        // Repeated taps on the same view id are dropped here, on top of the debouncing listener
        // the binding installs.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_address_default:
                img_address_default.setSelected(!img_address_default.isSelected());
                break;
            case R.id.tv_address_region://地区
            case R.id.img_address_local:
                // Both the region text and the location icon open the picker. With no cached list,
                // or an empty one, it requests regions instead, and showProvinces opens the picker
                // once they arrive.
                ArrayList<Province> provinceList_XMXB = (ArrayList<Province>) ObjectCache.get(context).getAsObject("ADDRESS_CASHE_XMXB");
                if (null == provinceList_XMXB || provinceList_XMXB.size() <= 0) {
                    showLoadingDialog();
                    presenter.loadRegions();
                    return;
                }
                showRegionPicker();
                break;
        }
    }
}
