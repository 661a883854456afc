/*
 * Lists customer service contacts and lets the user reach each one. initViews sets up the
 * load-state container and title bar, requests the list from the presenter, and attaches an
 * adapter over the shared services list. showPointServices replaces that list's contents and
 * switches between the empty and content pages, and onRetry repeats the request. Entries of type 1
 * open a QQ chat link; any other type copies the number and launches WeChat.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.calvatra.framlib.util.ClipboardUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PointServiceView;
import com.norvoria.motherandbaby.presenter.CustomerServicePresenter;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客服中心的资料
 */
public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter> implements PointServiceView {
    @BindView(R.id.ntb_customer_service)
    NormalTitleBar ntb_customer_service;
    @BindView(R.id.lv_point_service_data)
    NoScrollListview lv_point_service_data;
    @BindView(R.id.sv_customer_service_data)
    ScrollView sv_customer_service_data;

    /**
     * The adapter is built over this same list instance, so the list is cleared and refilled in
     * place rather than replaced.
     */
    private List<PointService> services = new ArrayList<>();
    private LvCommonAdapter<PointService> adapter = null;

    /**
     * 加载客服中心的资料
     */
    private void loadServices() {
        showLoading();
        // The request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadCustomerServices(map);
    }

    /**
     * 启动微信
     *
     * @param context
     */
    private static void launchWeChat(Context context) {
        try {
            // Starts the app's launcher activity directly by component name; NEW_TASK lets the
            // start work from any Context.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    public void initViews() {
        // Registers the scroll view as the area that showLoading, showEmpty, showContent and
        // showErrorPage switch between.
        setLoadSir(sv_customer_service_data);
        ntb_customer_service.setNtbWhiteBg(true);
        ntb_customer_service.setTitleText("客服中心");
        ntb_customer_service.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadServices();

        adapter = new LvCommonAdapter<PointService>(context, services, R.layout.item_point_service_data) {
            @Override
            protected void convert(LvViewHolder holder, PointService point_service, int position) {
                //客服资料
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_customer_service), "",
                        point_service.getType() == 1 ? R.drawable.ic_custer_qq : R.drawable.ic_custer_wechat, point_service.getType() != 1 ? R.drawable.ic_custer_wechat : R.drawable.ic_custer_qq);
                // Both drawable arguments of the image call above resolve to the same icon: QQ for
                // type 1 and WeChat for any other type, with an empty URL.
                holder.setText(R.id.tv_customer_content, point_service.getNumber());
                holder.setText(R.id.tv_customer_jump, point_service.getType() == 1 ? "QQ交谈" : "复制微信号");
                holder.setOnClickListener(R.id.tv_customer_jump, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only type 1 is treated as QQ; every other type value falls through to
                        // the WeChat branch.
                        if (point_service.getType() == 1) {
                            // The contact number is placed as-is into the chat URI as uin; for
                            // example, number 12345 gives "...&uin=12345&version=1".
                            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + point_service.getNumber() + "&version=1";
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                            } catch (Exception e) {
                                showToast("未安装QQ或安装的版本不支持");
                            }
                        } else {
                            // The number is copied before the app opens so the user can paste it
                            // there.
                            ClipboardUtils.copyText(mContext, point_service.getNumber());
                            showToast("复制成功");
                            launchWeChat(mContext);
                        }

                    }
                });
            }
        };
        lv_point_service_data.setAdapter(adapter);
    }

    @Override
    protected void onRetry() {
        // Sends the same request again when the user retries from the error page.
        super.onRetry();
        loadServices();
    }

    @Override
    public CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter(this);
    }

    @Override
    public void showErrorView(String errormsg) {
        showErrorPage(errormsg);
    }

    @Override
    public void showMessage(String message, String action) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service_data;
    }

    @Override
    public void showPointServices(List<PointService> list) {
        services.clear();
        services.addAll(list);
        adapter.notifyDataSetChanged();
        // The adapter is notified before this check, so an empty response leaves no stale rows
        // under the empty page.
        if (services.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
