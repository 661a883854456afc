/*
 * Static helpers for the consultation screens: they insert and delete emoji keys in an input
 * field, fill ListView and RecyclerView rows for experts, questions, answers and coupons, open
 * screens with a Bundle, turn a question's deadlines and chat history into status text, post
 * delayed work and ask the user to turn on location. The class holds no state of its own. Row
 * binders write straight into the holder's views, so each branch must set every view it depends
 * on, or a recycled row keeps what it last showed. Deadlines are epoch seconds compared with
 * System.currentTimeMillis() / 1000. getProblemStateText calls formatRemainingTime, which calls
 * countDialogRounds.
 */
package com.norvoria.motherandbaby.consulta.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.CenteredImageSpan;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;
import com.norvoria.motherandbaby.module.consulta.activity.QuestionExpertActivity;

import java.util.List;

/**
 * Adapter中View的相关辅助方法. 按逻辑来封装一下吧
 */
public class ConsultViewHelper {

    /**
     * 输入表情
     *
     * @param editText
     * @param drawable
     * @param key
     */
    public static void insertFace(EditText editText, Drawable drawable, String key) {
        // content is read before any change so the plain-text branch can rebuild the string around
        // the cursor; the image branch does not use it.
        String content = editText.getText().toString();
        if (drawable != null) {
            // The image is scaled to a square whose side is the field's text size in pixels, so it
            // sits on the line like a glyph.
            drawable.setBounds(0, 0, (int) editText.getTextSize(), (int) editText.getTextSize());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            SpannableString ss = new SpannableString(key);
            // The span runs from the first '[' through the first ']' inclusive; for a key
            // "[smile]" that is 0 to 7, the whole key, and EXCLUSIVE_EXCLUSIVE keeps text typed at
            // either edge out of the image.
            ss.setSpan(span, key.indexOf('['), key.indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // append always adds the image at the end of the text, not at the cursor.
            editText.append(ss);
        } else {
            // Without an image, the raw key text is spliced in at the cursor instead.
            int index = editText.getSelectionStart();
            StringBuilder sb = new StringBuilder(content);
            sb.insert(index, key);
            // setText with a plain String replaces the whole content, so image spans already in
            // the field are not kept and show as their raw keys.
            editText.setText(sb.toString());
            // The cursor moves to just after the inserted key, e.g. from 3 to 10 for a
            // seven-character key.
            editText.setSelection(index + key.length());
        }
    }

    /**
     * 输入框删除键
     *
     * @param editText
     */
    public static void deleteFace(EditText editText) {
        // Works as a backspace that removes a whole bracketed key in one step when the text ends
        // with one.
        int index = editText.getSelectionStart();
        String content = editText.getText().toString();
        if (index > 0) {
            // substring(index - 1) runs to the end of the text, so this matches only when the
            // cursor sits right after a ']' that is also the last character.
            if ("]".equals(content.substring(index - 1))) {
                // lastIndexOf searches the whole text for the last '['; for "hi[smile]" with the
                // cursor at 9 it finds 2, and delete(2, 9) leaves "hi".
                int iCurrentIndex = content.lastIndexOf("[");
                if (iCurrentIndex >= 0) {
                    editText.getText().delete(iCurrentIndex, index);
                    return;
                }
            }
            // Any other case, including a ']' with no '[' before it, removes the single character
            // before the cursor; at position 0 nothing is deleted.
            editText.getText().delete(index - 1, index);
        }
    }

    /**
     * 绑定专家列表Item
     *
     * @param holder
     * @param item
     * @param position
     * @param type     expert / my_expert / search_expert
     */
    public static void bindExpertItem(final LvViewHolder holder, final ExpertBean item, int position, String type) {
        // The shared fields are filled first, and type then decides which of the two action areas
        // is shown.
        ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_expert_portrait), item.getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
        holder.setText(R.id.tv_expert_name, item.getReal_name());
        holder.setText(R.id.tv_expert_describe, item.getDepartment_name() + "  " + item.getTitle_name());
        holder.setText(R.id.tv_expert_hospital, item.getHospital_name());
        // The introduction line is hidden when the text is null or empty, so rows without one
        // collapse instead of showing a blank line.
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            holder.setVisible(R.id.tv_expert_introduc, true);
            holder.setText(R.id.tv_expert_introduc, item.getIntroduction());
        } else {
            holder.setVisible(R.id.tv_expert_introduc, false);
        }
        // Switching on a null type throws NullPointerException; an unknown type matches no case
        // and leaves both action views as the recycled row last had them.
        switch (type) {
            case "expert":  //咨询专家列表
                holder.setVisible(R.id.tv_promptly_consulta, false);
                // Styles other than 1 and 2 leave the label and price text unchanged from the
                // row's previous use.
                holder.setVisible(R.id.rl_consulta_info, true);
                // The style chooses the label and the price field: 1 private, 2 text consultation.
                if (item.getStyle() == 1) {  //1：私人咨询
                    holder.setText(R.id.tv_consulta_type, "私人咨询");
                    holder.setText(R.id.tv_consulta_cost, "¥" + item.getDiagnosis_price());
                } else if (item.getStyle() == 2) {
                    holder.setText(R.id.tv_consulta_type, "图文咨询");
                    holder.setText(R.id.tv_consulta_cost, "¥" + item.getItcon_price());
                }
                break;
            case "my_expert":
                holder.setVisible(R.id.tv_promptly_consulta, true);
                holder.setVisible(R.id.rl_consulta_info, false);
                // Only states 1, 2 and 3 set the button text; any other value keeps the previous
                // text while the button stays visible.
                if (item.getConsult_state() == 1) {    //解决状态 1 可以咨询  2.不可以咨询 3 咨询中
                    holder.setText(R.id.tv_promptly_consulta, "去咨询");
                } else if (item.getConsult_state() == 2) {
                    holder.setText(R.id.tv_promptly_consulta, "不可咨询");
                } else if (item.getConsult_state() == 3) {
                    holder.setText(R.id.tv_promptly_consulta, "咨询中");
                }
                break;
            case "search_expert":
                holder.setVisible(R.id.tv_promptly_consulta, false);
                holder.setVisible(R.id.rl_consulta_info, false);
                break;
        }

    }

    /**
     * 绑定问题解答列表Item
     *
     * @param context
     * @param holder
     * @param problem
     * @param position
     */
    public static void bindProblemAnswerItem(Context context, LvViewHolder holder, ProblemBean problem, int position) {
        // The reply type decides what the row shows: either the reply text with emoji drawn as
        // images, or a short placeholder line with an icon while the reply text view is hidden.
        ImageLoader.loadImagePlaceholder((ImageView) holder.getView(R.id.img_expert_portrait), problem.getExpert_photo_src(), R.drawable.touxiang);
        holder.setText(R.id.tv_problem_content, problem.getContent());
        TextView tvAnswerContent = (TextView) holder.getView(R.id.tv_answer_content);
        // A null type throws here; an unrecognised type is shown the same way as "text".
        switch (problem.getType()) {
            case "text":
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
            case "audio":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                // Audio replies show their formatted duration beside the voice icon.
                holder.setText(R.id.tv_answer_show, AppTimeInfo.formatDuration(problem.getAudios_duration()));
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_voice);
                break;
            case "image":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                // Image and location replies never show their content in the list; a fixed privacy
                // notice takes its place.
                holder.setText(R.id.tv_answer_show, "图片因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_photo);
                break;
            case "location":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                holder.setText(R.id.tv_answer_show, "地址因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_position);
                break;
            default:
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
        }
        // The footer shows the creation date and the member status, unlike bindProblemExpertItem,
        // which shows the expert's name, department and title.
        holder.setText(R.id.tv_problem_answer_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, problem.getCreated_datetime()));
        holder.setText(R.id.tv_member_status, problem.getMember_status());
    }

    /**
     * 问题列表及专家头衔Item
     *
     * @param context
     * @param holder
     * @param problem
     * @param position
     */
    public static void bindProblemExpertItem(Context context, LvViewHolder holder, ProblemBean problem, int position) {
        // Same answer area as bindProblemAnswerItem, with the expert's name, department and title
        // in place of the date and member status.
        ImageLoader.loadImagePlaceholder((ImageView) holder.getView(R.id.img_expert_portrait), problem.getExpert_photo_src(), R.drawable.touxiang);
        holder.setText(R.id.tv_problem_content, problem.getContent());
        TextView tvAnswerContent = (TextView) holder.getView(R.id.tv_answer_content);
        switch (problem.getType()) {
            case "text":
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
            case "audio":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                holder.setText(R.id.tv_answer_show, AppTimeInfo.formatDuration(problem.getAudios_duration()));
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_voice);
                break;
            case "image":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                holder.setText(R.id.tv_answer_show, "图片因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_photo);
                break;
            case "location":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                holder.setText(R.id.tv_answer_show, "地址因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_position);
                break;
            default:
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
        }
        holder.setText(R.id.tv_expert_name, problem.getReal_name());
        holder.setText(R.id.tv_expert_dep, problem.getDepartment_name());
        holder.setText(R.id.tv_expert_title, problem.getTitle_name());
    }

    /**
     * 绑定优惠券列表 RecyclerView Item 数据
     *
     * @param holder
     * @param item
     * @param position
     * @param type     1 未使用 2.已使用 3.已过期
     */
    public static void bindCouponItem(RvViewHolder holder, CouponBean item, int position, int type) {
        // Only coupon type 1 gets the consultation-discount title; every other type is shown as a
        // generic coupon.
        if (item.getType() == 1) {
            holder.setText(R.id.tv_coupon_name, "咨询折扣券");
        } else {
            holder.setText(R.id.tv_coupon_name, "优惠券");
        }
        holder.setText(R.id.tv_conpon_value, String.valueOf(item.getDiscount()));
        holder.setText(R.id.tv_coupon_type, String.valueOf(item.getDepartment_name()));
        // Validity is shown as "begin - end", each date formatted with DATE_PATTERN.
        holder.setText(R.id.tv_effective_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN,
                item.getBegin_validity_datetime()) + " - " + AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, item.getEnd_validity_datetime()));
        String consultType;
        // Style 1 is private consultation and every other value is text consultation, unlike the
        // expert binders, which leave other styles unlabeled.
        if (item.getStyle() == 1) {
            consultType = "私人咨询";
        } else {
            consultType = "图文咨询";
        }
        // Builds the explanation line; a discount of 8 for expert name N on style 2 gives
        // "8折购买N的图文咨询服务".
        holder.setText(R.id.tv_effective_explain, item.getDiscount() +
                "折购买" + item.getReal_name() + "的" +
                consultType + "服务");
        // type is the list tab, not the coupon's own type: unused coupons show the use button,
        // used and expired ones show a stamp image, and any other value hides both.
        if (type == 1) {
            holder.setVisible(R.id.tv_use_coupon, true);
            holder.setVisible(R.id.img_coupon_state, false);
        } else if (type == 2) {
            holder.setVisible(R.id.tv_use_coupon, false);
            holder.setVisible(R.id.img_coupon_state, true);
            holder.setImageResource(R.id.img_coupon_state, R.drawable.ic_coupon_use);
        } else if (type == 3) {
            holder.setVisible(R.id.tv_use_coupon, false);
            holder.setVisible(R.id.img_coupon_state, true);
            holder.setImageResource(R.id.img_coupon_state, R.drawable.ic_coupon_overdue);
        } else {
            holder.setVisible(R.id.tv_use_coupon, false);
            holder.setVisible(R.id.img_coupon_state, false);
        }
    }

    /**
     * 绑定专家列表 RecyclerView Item
     *
     * @param holder
     * @param expert
     * @param position
     * @param type     expert / my_expert / search_expert
     */
    public static void bindExpertRvItem(final Context context, final RvViewHolder holder, final ExpertBean expert, int position, String type) {
        // RecyclerView counterpart of bindExpertItem that also sets up click handling, which is
        // why it needs a Context to start screens.
        ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_expert_portrait), expert.getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
        holder.setText(R.id.tv_expert_name, expert.getReal_name());
        holder.setText(R.id.tv_expert_describe, expert.getDepartment_name() + "  " + expert.getTitle_name());
        holder.setText(R.id.tv_expert_hospital, expert.getHospital_name());
        if (!TextUtils.isEmpty(expert.getIntroduction())) {
            holder.setVisible(R.id.tv_expert_introduc, true);
            holder.setText(R.id.tv_expert_introduc, expert.getIntroduction());
        } else {
            holder.setVisible(R.id.tv_expert_introduc, false);
        }
        switch (type) {
            case "expert":  //咨询专家列表
                holder.setVisible(R.id.tv_promptly_consulta, false);
                holder.setVisible(R.id.rl_consulta_info, true);
                // The cast drops any fraction, so a price of 99.9 shows as ¥99.
                holder.setText(R.id.tv_consulta_cost, "¥" + (int) expert.getPrice());
                // For an available expert the label reads "去咨询" only for style 1; other styles
                // read "图文咨询". Any state other than 1, 2 or 3 leaves the label's previous text.
                if (expert.getConsult_state() == 1) {    //解决状态 1 可以咨询  2.不可以咨询 3 咨询中
                    if (expert.getStyle() == 1) {
                        holder.setText(R.id.tv_consulta_type, "去咨询");
                    } else {
                        holder.setText(R.id.tv_consulta_type, "图文咨询");
                    }
                } else if (expert.getConsult_state() == 2) {
                    holder.setText(R.id.tv_consulta_type, "不可咨询");
                } else if (expert.getConsult_state() == 3) {
                    holder.setText(R.id.tv_consulta_type, "咨询中");
                }
                // A new listener is set on every bind so a recycled row acts for its current
                // expert; the consult state is read at click time, not at bind time.
                holder.setOnClickListener(R.id.tv_consulta_type, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // State 1 opens the question screen with only the expert id; state 3
                        // reopens the running chat; state 2 and any other value make the click do
                        // nothing.
                        if (expert.getConsult_state() == 1) {    //解决状态 1 可以咨询  2.不可以咨询 3 咨询中
                            bundle.putLong("EXPERT_ID", expert.getExpert_id());
                            openActivity(context, QuestionExpertActivity.class, bundle);
                        } else if (expert.getConsult_state() == 3) {
                            // The ProblemBean is built from the expert's own fields so the chat
                            // screen can open without first loading a question, with the member id
                            // taken from Dapplication.getPersonalInfo() and state 1 marking the
                            // question as active.
                            ProblemBean problemBean = new ProblemBean();
                            problemBean.setMember_id(Dapplication.getPersonalInfo().getMember_id());
                            problemBean.setExpert_id(expert.getExpert_id());
                            problemBean.setOrder_id(expert.getOrder_id());
                            problemBean.setStyle(expert.getStyle());
                            problemBean.setReal_name(expert.getReal_name());
                            problemBean.setExpert_photo_src(expert.getPhoto_src());
                            problemBean.setDepartment_name(expert.getDepartment_name());
                            problemBean.setTitle_name(expert.getTitle_name());
                            problemBean.setState(1);    //问题状态：1.正常 2.失效 3.解决
                            bundle.putParcelable("PROBLEM_BEAN", problemBean);
                            openActivity(context, ConsultChatActivity.class, bundle);
                        }
                    }
                });
                break;
            case "my_expert":
                holder.setVisible(R.id.rl_consulta_info, false);
                // The button is shown only for states 1 and 3, each with its own text; state 2 and
                // unknown states hide it.
                if (expert.getConsult_state() == 1) {    //解决状态 1 可以咨询  2.不可以咨询 3 咨询中
                    holder.setText(R.id.tv_promptly_consulta, "去咨询");
                    holder.setVisible(R.id.tv_promptly_consulta, true);
                } else if (expert.getConsult_state() == 2) {
                    holder.setVisible(R.id.tv_promptly_consulta, false);
                } else if (expert.getConsult_state() == 3) {
                    holder.setText(R.id.tv_promptly_consulta, "咨询中");
                    holder.setVisible(R.id.tv_promptly_consulta, true);
                } else {
                    holder.setVisible(R.id.tv_promptly_consulta, false);
                }
                // The click rules match the "expert" case: state 1 opens the question screen,
                // state 3 opens the chat, and other states do nothing.
                holder.setOnClickListener(R.id.tv_promptly_consulta, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        if (expert.getConsult_state() == 1) {    //解决状态 1 可以咨询  2.不可以咨询 3 咨询中
                            bundle.putLong("EXPERT_ID", expert.getExpert_id());
                            openActivity(context, QuestionExpertActivity.class, bundle);
                        } else if (expert.getConsult_state() == 3) {
                            ProblemBean problemBean = new ProblemBean();
                            // On this path the member id put into the chat bean is 0.
                            problemBean.setMember_id(0L);
                            problemBean.setExpert_id(expert.getExpert_id());
                            problemBean.setOrder_id(expert.getOrder_id());
                            problemBean.setStyle(expert.getStyle());
                            problemBean.setReal_name(expert.getReal_name());
                            problemBean.setExpert_photo_src(expert.getPhoto_src());
                            problemBean.setDepartment_name(expert.getDepartment_name());
                            problemBean.setTitle_name(expert.getTitle_name());
                            problemBean.setState(1);    //问题状态：1.正常 2.失效 3.解决
                            bundle.putParcelable("PROBLEM_BEAN", problemBean);
                            openActivity(context, ConsultChatActivity.class, bundle);
                        }
                    }
                });
                break;
            case "search_expert":
                // Search results show neither action area and get no click listener here.
                holder.setVisible(R.id.tv_promptly_consulta, false);
                holder.setVisible(R.id.rl_consulta_info, false);
                break;
        }

    }

    /**
     * 绑定我的咨询RecyclerView item
     *
     * @param holder
     * @param problem
     * @param position
     */
    public static void bindConsultItem(RvViewHolder holder, ProblemBean problem, int position) {
        // The status text, its colour and the review controls are chosen from state, reply_flag
        // and the two deadlines, by the same rules getProblemStateText uses for its text.
        ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_expert_pic), problem.getExpert_photo_src(), R.drawable.touxiang, R.drawable.touxiang);
        holder.setText(R.id.tv_problem_content, problem.getContent());
        holder.setText(R.id.tv_expert_name, problem.getReal_name());
        holder.setText(R.id.tv_expert_dep, problem.getDepartment_name() + " " + problem.getTitle_name());
        // Unlike the answer lists, this time includes the time of day (DATE_TIME_PATTERN).
        holder.setText(R.id.tv_consulta_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_PATTERN, problem.getCreated_datetime()));
        if (problem.getState() == 1) {     //问题状态：1.正常 2.失效 3.解决
            // Once the expert has replied, the reply deadline decides the outcome; before that,
            // the question's own end time does.
            if (problem.getReply_flag() == 1) {    //回复标记   0:否 1：是       专家是否回复
                //问题关闭时间
                if (problem.getReply_end_datetime() < System.currentTimeMillis() / 1000) {
                    // Deadlines are epoch seconds: with reply_end_datetime 1000 and a clock of
                    // 1001 seconds, the replied question counts as resolved.
                    holder.setVisible(R.id.tv_solve_state, true);
                    holder.setText(R.id.tv_solve_state, "已解决");
                    holder.setTextColorRes(R.id.tv_solve_state, R.color.color_c4c4c4);
                    // Resolved questions show a "去评价" prompt until review_flag is set, and then
                    // show the evaluated block instead.
                    if (problem.getReview_flag() == 0) {      //评价标记:0:否 1:是
                        holder.setVisible(R.id.ll_evaluate_state, false);
                        holder.setVisible(R.id.tv_consulta_state, true);
                        holder.setText(R.id.tv_consulta_state, "去评价");
                    } else {
                        holder.setVisible(R.id.ll_evaluate_state, true);
                        holder.setVisible(R.id.tv_consulta_state, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_solve_state, false);
                    holder.setVisible(R.id.ll_evaluate_state, false);
                    holder.setVisible(R.id.tv_consulta_state, true);
                    holder.setText(R.id.tv_consulta_state, "咨询中...");
                }
            } else {    //问题截止时间
                // Without a reply, passing end_datetime marks the question expired, shown in the
                // main colour.
                if (problem.getEnd_datetime() < System.currentTimeMillis() / 1000) {
                    holder.setVisible(R.id.tv_solve_state, true);
                    holder.setText(R.id.tv_solve_state, "已失效");
                    holder.setTextColorRes(R.id.tv_solve_state, R.color.main_color);
                    holder.setVisible(R.id.ll_evaluate_state, false);
                    holder.setVisible(R.id.tv_consulta_state, false);
                } else {
                    holder.setVisible(R.id.tv_solve_state, false);
                    holder.setVisible(R.id.ll_evaluate_state, false);
                    holder.setVisible(R.id.tv_consulta_state, true);
                    holder.setText(R.id.tv_consulta_state, "咨询中...");
                }
            }
        } else if (problem.getState() == 2) {
            // State 2 is expired regardless of the deadlines.
            holder.setVisible(R.id.tv_solve_state, true);
            holder.setText(R.id.tv_solve_state, "已失效");
            holder.setTextColorRes(R.id.tv_solve_state, R.color.main_color);
            holder.setVisible(R.id.ll_evaluate_state, false);
            holder.setVisible(R.id.tv_consulta_state, false);
        } else if (problem.getState() == 3) {
            // State 3 is resolved regardless of the deadlines; any state other than 1, 2 or 3 sets
            // nothing, and the row keeps its recycled views.
            holder.setVisible(R.id.tv_solve_state, true);
            holder.setText(R.id.tv_solve_state, "已解决");
            holder.setTextColorRes(R.id.tv_solve_state, R.color.color_c4c4c4);
            if (problem.getReview_flag() == 0) {      //评价标记:0:否 1:是
                holder.setVisible(R.id.ll_evaluate_state, false);
                holder.setVisible(R.id.tv_consulta_state, true);
                holder.setText(R.id.tv_consulta_state, "去评价");
            } else {
                holder.setVisible(R.id.ll_evaluate_state, true);
                holder.setVisible(R.id.tv_consulta_state, false);
            }
        }
    }

    /**
     * 绑定问题解答列表Item
     *
     * @param context
     * @param holder
     * @param problem
     * @param position
     */
    public static void bindProblemRvItem(Context context, RvViewHolder holder, ProblemBean problem, int position) {
        // RecyclerView counterpart of bindProblemExpertItem; here a "location" reply leaves the
        // hidden reply text view untouched.
        ImageLoader.loadImagePlaceholder((ImageView) holder.getView(R.id.img_expert_portrait), problem.getExpert_photo_src(), R.drawable.touxiang);
        holder.setText(R.id.tv_problem_content, problem.getContent());
        TextView tvAnswerContent = (TextView) holder.getView(R.id.tv_answer_content);
        switch (problem.getType()) {
            case "text":
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
            case "audio":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                holder.setText(R.id.tv_answer_show, AppTimeInfo.formatDuration(problem.getAudios_duration()));
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_voice);
                break;
            case "image":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                holder.setText(R.id.tv_answer_show, "图片因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_photo);
                break;
            case "location":
                holder.setVisible(R.id.ll_answer_show, true);
                tvAnswerContent.setVisibility(View.GONE);
                holder.setText(R.id.tv_answer_show, "地址因隐私问题无法显示");
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_answer_show), R.drawable.expert_position);
                break;
            default:
                holder.setVisible(R.id.ll_answer_show, false);
                tvAnswerContent.setVisibility(View.VISIBLE);
                tvAnswerContent.setText(EmojiParser.replaceEmojiText(context,
                        problem.getReply_content(), (int) tvAnswerContent.getTextSize()));
                break;
        }
        holder.setText(R.id.tv_expert_name, problem.getReal_name());
        holder.setText(R.id.tv_expert_dep, problem.getDepartment_name());
        holder.setText(R.id.tv_expert_title, problem.getTitle_name());
    }

    /**
     * 打开Activity并传值
     *
     * @param context
     * @param pClass
     * @param bundle
     */
    public static void openActivity(Context context, Class<?> pClass, Bundle bundle) {
        // Builds an explicit Intent for pClass; a null bundle simply starts the screen with no
        // extras.
        Intent intent = new Intent();
        intent.setClass(context, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, which Android requires when starting from a
        // non-Activity context, so context should be an Activity.
        context.startActivity(intent);
    }

    /**
     * 计算并格式化剩余时间
     *
     * @param chats
     * @param time
     * @return
     */
    public static String formatRemainingTime(List<ConsultChatBean> chats, long time) {
        // time is a deadline in epoch seconds; the text names the largest whole unit of time left
        // plus the dialogue rounds left from countDialogRounds.
        int diaCount = countDialogRounds(chats);
        String text = "已解决";
        // endTime is the number of seconds left until the deadline, and it is negative once the
        // deadline has passed.
        long endTime = time - System.currentTimeMillis() / 1000;
        if (endTime >= 0) {
            //小时倒计时
            long exeHour = endTime / 60 / 60;
            // Whole hours left, rounded down: 5400 seconds gives 1, so the text reads "1小时或者N次…".
            // Twenty-four hours or more returns "问题异常".
            if (exeHour >= 24) {
                return "问题异常";
            } else if (exeHour >= 1) {
                // With no rounds left, any remaining time still reports "已解决"; the same rule
                // applies at the minute and second levels below.
                if (diaCount > 0) {
                    return exeHour + "小时或者" + diaCount + "次对话后问题关闭";
                } else {
                    return text;
                }
            }
            //分钟倒计时
            long exeMin = endTime / 60;
            // Reached only when less than one hour is left; 3599 seconds gives 59 minutes.
            if (exeMin >= 1) {
                if (diaCount > 0) {
                    return exeMin + "分钟或者" + diaCount + "次对话后问题关闭";
                } else {
                    return text;
                }
            }
            //秒倒计时
            if (diaCount > 0) {
                // Under a minute, the raw seconds are shown, e.g. "45秒或者…"; a remaining time of
                // exactly 0 also lands here.
                return endTime + "秒或者" + diaCount + "次对话后问题关闭";
            } else {
                return text;
            }
        } else {
            // After the deadline, rounds still left mean the question closed on time and counts as
            // resolved; with no rounds left it is expired.
            if (diaCount > 0) {
                return text;
            } else {
                return "已失效";
            }
        }
    }

    /**
     * 根据以下条件获取对应的文字
     * ProblemBean.state 1.正常 2.失效 3.解决
     * ProblemBean.reply_flag 回复标记 0:否 1：是
     * ProblemBean.end_datetime 结束时间
     * ProblemBean.reply_end_datetime 回复结束时间
     * <p>
     * 咨询流程 1.正常状态，根据 reply_flag 有时间则显示回复截止时间倒计时，无时间间左则显示 end_datetime 截止时间
     *
     * @param problem
     * @return
     */
    public static String getProblemStateText(List<ConsultChatBean> chats, ProblemBean problem) {
        // Only state 1 looks at the deadlines; states 2 and 3 map straight to fixed text, and any
        // other state returns "问题异常".
        if (problem.getState() == 1) {
            if (problem.getReply_flag() == 1) {
                // The strict comparison lets a deadline equal to the current second pass through
                // to formatRemainingTime, which then reports 0 seconds left.
                if (problem.getReply_end_datetime() < System.currentTimeMillis() / 1000) {
                    return "已解决";
                } else {
                    //回复倒计时
                    return formatRemainingTime(chats, problem.getReply_end_datetime());
                }
            } else {
                // Before any reply, the question's own end time governs, and passing it means the
                // question is expired.
                if (problem.getEnd_datetime() < System.currentTimeMillis() / 1000) {
                    return "已失效";
                } else {
                    //咨询倒计时
                    return formatRemainingTime(chats, problem.getEnd_datetime());
                }
            }
        } else if (problem.getState() == 2) {
            return "已失效";
        } else if (problem.getState() == 3) {
            return "已解决";
        }
        return "问题异常";
    }

    /**
     * 计算剩余对话次数
     * @param chats
     * @return
     */
    public static int countDialogRounds(List<ConsultChatBean> chats) {
        // count is the number of runs of consecutive messages from the same owner; it starts at 1
        // for the first run, and each change of owner starts a new run.
        int count = 1;
        int size = chats.size();
        // Lists of 0 or 1 messages skip the loop, so both give 30 rounds left.
        if (size > 1) {
            for (int i = 1; i < size; i++) {
                if (chats.get(i).getOwner() != chats.get(i - 1).getOwner()) {
                    count++;
                }
            }
        }
        // Two runs make one round, and integer division drops a trailing half: owners A, A, B, A
        // form 3 runs, which is 1 round, so 29 is returned. The result drops below zero from 62
        // runs on, and formatRemainingTime treats anything at or below 0 as no rounds left.
        return 30 - count / 2;
    }

    public static boolean isAvailable(long tiem) {
        return true;
    }

    /**
     * 延迟通知到主线程
     *
     * @param action
     */
    public static void postOnMainDelayed(Runnable action, int time) {
        // The delay is in milliseconds, as Handler.postDelayed expects, and the action runs on the
        // looper of the application's handler; to remove it later, pass the same Runnable to that
        // handler.
        Dapplication.getHandler().postDelayed(action, time);
    }

    /**
     * 跳转到手机设置界面弹窗提示
     * @param context
     */
    public static void showLocationSettingDialog(final Context context) {
        // Builds the dialog and shows it at once; the positive button opens the system location
        // settings screen, and the negative button's callback does nothing.
        new NormalDialog.NormalDialogBuilder(context)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("提示")
                .setTitleSize(16)
                .setContent("您未开启手机定位服务，是否去开启?")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View anchors) {
                        // When ClickThrottle reports a rapid repeat for this view id, the tap is
                        // ignored, so a double tap does not open the settings screen twice.
                        if (ClickThrottle.isRapidCall(anchors.getId())) return;
                        // The action string is the platform's location source settings action, the
                        // same value as Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                        Intent intent = new Intent ("android.settings.LOCATION_SOURCE_SETTINGS");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onNegativeClick(View anchors) {
                    }
                }).build().show();
    }
}
