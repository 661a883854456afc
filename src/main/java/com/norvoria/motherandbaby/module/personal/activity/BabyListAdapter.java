/*
 * Renders each BabyInfo row for BabyListActivity and turns taps on a row into calls on that
 * activity. The stage value picks the placeholder image, the fallback nickname and which date is
 * shown. home_flag decides the selected styling and whether the delete icon is visible. Selecting,
 * opening and deleting all go through the activity, which sends the request and then updates the
 * shared list.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.common.widget.dialog.ConfirmDialog;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.List;

class BabyListAdapter extends RvCommonAdapter<BabyInfo> {
        /**
         * Kept alongside the context so the listeners can call the activity's package-level
         * deleteBaby as well as setHomeBaby and openActivity.
         */
        final BabyListActivity activity;

        BabyListAdapter(BabyListActivity activity, Context mContext, List<BabyInfo> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
            this.activity = activity;
        }

        @Override
        protected void convert(RvViewHolder holder, BabyInfo item, final int position) {
            // Stage 1 shows the last period date and stage 2 the due date, each with a fixed text
            // when the nickname is empty. Every other stage shows the birthday and the nickname as
            // it is.
            if (item.getStage() == 1) {
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.riv_baby_portrait),
                        item.getAvatar_src(), R.drawable.fit_state_pregnancy_s, R.drawable.fit_state_pregnancy_s);
                holder.setText(R.id.tv_baby_nickname, TextUtils.isEmpty(item.getNickname())?"备孕":item.getNickname());
                holder.setText(R.id.tv_baby_birthday,"末次月经期："+ AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT,item.getMenstrual_date()));

            } else if (item.getStage() == 2) {
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.riv_baby_portrait), item.getAvatar_src(),
                        R.drawable.fit_state_elect_s, R.drawable.fit_state_elect_s);
                holder.setText(R.id.tv_baby_nickname, TextUtils.isEmpty(item.getNickname())?"怀孕":item.getNickname());
                holder.setText(R.id.tv_baby_birthday, "预产期："+ AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT,item.getDue_date()));
            }else {
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.riv_baby_portrait), item.getAvatar_src(),
                        R.drawable.fit_state_birth_s, R.drawable.fit_state_birth_s);
                holder.setText(R.id.tv_baby_nickname, item.getNickname());
                holder.setText(R.id.tv_baby_birthday, "宝宝生日："+ AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT,item.getBirthday()));
            }
            // A home_flag of 1 gives the row its selected styling and hides its delete icon, so
            // the current home baby cannot be deleted from here.
            holder.setSelected(R.id.tv_baby_nickname,item.getHome_flag() == 1);
            holder.setSelected(R.id.item_baby_current_select,item.getHome_flag() == 1);
            holder.setSelected(R.id.tv_baby_birthday,item.getHome_flag() == 1);
            ImageView iv_select = (ImageView) holder.getView(R.id.img_baby_select);
            holder.setVisible(R.id.img_delete_baby,item.getHome_flag() == 0);
            iv_select.setSelected(item.getHome_flag() == 1);
            //点击选择
            holder.setOnClickListener(R.id.ll_baby_select, new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Tapping the baby that is already the home baby sends nothing.
                    if (item.getHome_flag() == 1) return;
                    activity.setHomeBaby(item,position);
                }
            });
            //点击整个条目，跳转到宝宝信息或孕产期信息
            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_BABY_INFO",item);
                    // Only stage 3 opens BabyInfoActivity. Every other stage, including values
                    // other than 1 and 2, opens PregnantDetailActivity, and the item travels as a
                    // Parcelable under INP_BABY_INFO.
                    if (item.getStage() == 3) {
                        activity.openActivity(BabyInfoActivity.class,bundle);
                    }else {
                        //跳转到孕产期页面
                        activity.openActivity(PregnantDetailActivity.class, bundle);
                    }
                }
            });
            //点击删除按钮
            holder.setOnClickListener(R.id.img_delete_baby, new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                  // Deletion goes ahead only after the user confirms in the dialog; cancelling
                  // does nothing.
                  new ConfirmDialog.ConfirmDialogBuilder(mContext).setTitle("提示").
                          setMessage("你确定要删除宝宝“"+item.getNickname()+"”吗？这会导致你不能继续查看宝宝相关的内容")
                            .setListener(new ConfirmDialog.ConfirmDialogListener() {

                                @Override
                                public void onConfirm() {
                                    // Passes the position this row had when it was bound, which
                                    // the activity uses to remove the row once the server answers.
                                    activity.deleteBaby(item.getBaby_id(),position);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).build().showDialog();
                }
            });
        }
    }
