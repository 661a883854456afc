/*
 * Shows a screen-sized dialog that announces a lottery reward and is configured through the nested
 * Builder. The constructor inflates the layout, sizes the window to the screen and wires the close
 * button. It then calls bindReward, which uses the reward's category to choose the background,
 * whether the hint shows and whether individual awards are listed. show and dismiss act only when
 * the dialog is not already in the requested state, and close taps are throttled before
 * dismissing.
 */
package com.norvoria.motherandbaby.lottery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lottery.AwardListBean;
import com.norvoria.motherandbaby.entity.tools.lottery.RewardBean;

public class PrizeDialog implements View.OnClickListener {
    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private RelativeLayout rewardLayout;
    private TextView titleView;
    private TextView nameView;
    private TextView hintView;
    private ImageView closeButton;
    private NoScrollListview prizeList;

    /**
     * Created only for category 1 rewards; stays null for every other category.
     */
    private LvCommonAdapter<AwardListBean> awardAdapter;

    public PrizeDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);

        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_take_prize, null);
        rewardLayout = (RelativeLayout) contentView.findViewById(R.id.rl_reward_data);
        titleView = (TextView) contentView.findViewById(R.id.tv_take_prize_title);
        nameView = (TextView) contentView.findViewById(R.id.tv_take_prize_name);
        closeButton = (ImageView) contentView.findViewById(R.id.img_close_dialog);
        prizeList = (NoScrollListview) contentView.findViewById(R.id.lv_take_prize);
        hintView = (TextView) contentView.findViewById(R.id.tv_take_prize_hint);

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Setting the window to the full screen width and height makes the dialog's layout cover
        // the whole display.
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // This governs only touches outside the content; the default from the Builder is true.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        closeButton.setOnClickListener(this);
        // Binding runs last because it writes into the views looked up above.
        bindReward();
    }

    private void bindReward() {
        // An empty title leaves the layout's own text in place; the Builder always supplies a
        // non-empty default.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleView.setText(builder.getTitle());
        }
        // setReward must be called before create, because the Builder's reward starts as null and
        // the category is read straight away.
        RewardBean reward = builder.getReward();
        // Category 0 uses the unknown-reward background and shows only the award name, with no
        // hint and no list.
        if (reward.getCategory() == 0) {
            rewardLayout.setBackgroundResource(R.drawable.bg_unknown_reward_dialog);
            hintView.setVisibility(View.GONE);
            prizeList.setVisibility(View.GONE);
            nameView.setText(reward.getAward_name());
        } else if (reward.getCategory() == 1) {
            rewardLayout.setBackgroundResource(R.drawable.bg_winn_reward_dialog);
            hintView.setVisibility(View.VISIBLE);
            nameView.setText(reward.getAward_name());
            prizeList.setVisibility(View.VISIBLE);
            // Each award row reads "name*number", so an award named Diaper with number 2 shows as
            // "Diaper*2".
            awardAdapter = new LvCommonAdapter<AwardListBean>(builder.getContext(), reward.getAward_list(), R.layout.item_prize_take_prize) {
                @Override
                protected void convert(LvViewHolder helper, AwardListBean item, int position) {
                    helper.setText(R.id.tv_prize_desc_name, item.getName() + "*" + item.getNumber());
                }
            };
            prizeList.setAdapter(awardAdapter);
        } else if (builder.getReward().getCategory() == 2) {
            rewardLayout.setBackgroundResource(R.drawable.bg_winn_reward_dialog);
            hintView.setVisibility(View.VISIBLE);
            prizeList.setVisibility(View.GONE);
            nameView.setText(reward.getAward_name());
        } else if (builder.getReward().getCategory() == 3) {
            rewardLayout.setBackgroundResource(R.drawable.bg_winn_reward_dialog);
            hintView.setVisibility(View.GONE);
            prizeList.setVisibility(View.GONE);
            nameView.setText(reward.getAward_name());
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view id in quick succession are ignored, so a double tap
        // cannot dismiss twice.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.img_close_dialog) {
            dismiss();
        }
    }

    /**
     * Collects the context, title, reward and cancel setting; create passes itself to the
     * constructor, which reads these values once, so changes made after create do not reach the
     * dialog.
     */
    public static class Builder {
        private Context context;
        private String title;
        private RewardBean reward = null;

        private boolean cancelable;


        public Builder(Context context) {
            this.context = context;
            // The title is set only here, since the Builder exposes no setter for it.
            title = "抽到";
            cancelable = true;
        }

        public PrizeDialog create() {
            return new PrizeDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public RewardBean getReward() {
            return reward;
        }

        public Builder setReward(RewardBean reward) {
            this.reward = reward;
            return this;
        }


        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getTitle() {
            return title;
        }
    }
}
