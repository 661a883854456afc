/*
 * Shows a full-screen dialog that lists one lesson question's options, lets the user pick one, and
 * reports the pick to a listener. The Builder carries the context, question and listener. The
 * constructor inflates the layout, sizes the window, binds the views and then fills the list.
 * Tapping a row stores that option's id in selectedOptionId and redraws the list so that only the
 * matching row is highlighted. Confirm needs a selection, builds the text of the correct option
 * and calls onAnswer before dismissing; cancel calls onClose and dismisses.
 */
package com.norvoria.motherandbaby.module.tools.lessons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lessons.util.LessonsUtils;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题选项弹出框
 */
public class QuestionOptionDialog implements View.OnClickListener {
    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView titleText;
    private TextView confirmButton;
    private TextView cancelButton;
    private ListView optionList;
    private RelativeLayout dialogLayout;
    private List<QuestionOption> options = new ArrayList<>();
    private LvCommonAdapter<QuestionOption> optionAdapter;
    /**
     * Zero means nothing is picked yet. onClick accepts only values above zero as a choice, so an
     * option whose id is zero can be highlighted but not confirmed.
     */
    private long selectedOptionId = 0;

    public QuestionOptionDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(builder.getContext(), R.layout.pop_question_opt_media, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // The window takes the full screen width and height. The height of the visible box is set
        // separately on dialogLayout in fillData.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(builder.context);
        lp.height = DisplayUtils.getScreenHeight(builder.context);

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // initViews must run first, because fillData writes to titleText, optionList and
        // dialogLayout.
        initViews();
        fillData();
    }

    private void fillData() {
        selectedOptionId = 0;
        if (builder.getQuestion() != null) {
            titleText.setText(builder.getQuestion().getTitle());
            // With a null question the option list stays empty and the title keeps whatever the
            // layout gives it.
            options.addAll(builder.getQuestion().getQuestion_option());
        }
        optionAdapter = new LvCommonAdapter<QuestionOption>(builder.getContext(), options, R.layout.item_question_data_list) {
            @Override
            protected void convert(LvViewHolder holder, QuestionOption opt, int position) {
                TextView tv_showLabel = holder.getView(R.id.tv_question_data);
                // Each row shows a label from LessonsUtils.getGradeLabel for its position followed
                // by the option content, so the first row uses the label for index 0.
                tv_showLabel.setText(LessonsUtils.getGradeLabel(position) + opt.getContent());
                // The highlight follows the option id, not the row position, so it stays on the
                // same option however the rows are rebound.
                if (selectedOptionId == opt.getOption_id()) {
                    tv_showLabel.setTextColor(AppColors.PINK);
                    holder.setSelected(R.id.img_question_select, true);
                } else {
                    tv_showLabel.setTextColor(AppColors.DARK_GRAY);
                    holder.setSelected(R.id.img_question_select, false);
                }
                // The listener is reattached on every bind and captures this row's option.
                // notifyDataSetChanged reruns convert for the visible rows, which moves the pink
                // highlight and the selected icon to the new row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedOptionId = opt.getOption_id();
                        notifyDataSetChanged();
                    }
                });
            }
        };
        optionList.setAdapter(optionAdapter);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
        // The box height depends on the option count: 3 options use x900 and 4 use x1000. Any
        // other count, including 0, 1, 2 or 5 and more, falls back to x800.
        if (options.size() == 3) {
            layoutParams.height = (int) builder.getContext().getResources().getDimension(R.dimen.x900);
        } else if (options.size() == 4) {
            layoutParams.height = (int) builder.getContext().getResources().getDimension(R.dimen.x1000);
        } else {
            layoutParams.height = (int) builder.getContext().getResources().getDimension(R.dimen.x800);
        }
        dialogLayout.setLayoutParams(layoutParams);
    }

    private void initViews() {
        titleText = contentView.findViewById(R.id.tv_dialog_question_title);
        optionList = contentView.findViewById(R.id.nslv_opt_data);
        confirmButton = contentView.findViewById(R.id.tv_question_sure);
        cancelButton = contentView.findViewById(R.id.tv_question_cancal);
        dialogLayout = contentView.findViewById(R.id.rl_dialog_question);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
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

    public static class Builder {
        private Context context;
        private OnAnswerListener listener;
        private boolean cancelable;
        private LessonQuestion question;

        /**
         * By default there is no listener and cancelable is true.
         */
        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        public QuestionOptionDialog build() {
            return new QuestionOptionDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public LessonQuestion getQuestion() {
            return question;
        }

        public OnAnswerListener getListener() {
            return listener;
        }

        public Builder setQuestion(LessonQuestion question) {
            this.question = question;
            return this;
        }

        public Builder setListener(OnAnswerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_question_sure:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (null != builder.getListener()) {
                    if (selectedOptionId > 0) {
                        StringBuffer answerStr = new StringBuffer();
                        // Finds every option whose id equals the question's answer_id and appends
                        // its label and content. For example, if answer_id is 12 and the option at
                        // index 1 has id 12, the text is the index-1 label plus that content. If
                        // nothing matches, the text is empty. The string describes the correct
                        // answer, not the user's pick.
                        for (int i = 0; i < builder.getQuestion().getQuestion_option().size(); i++) {
                            if (builder.getQuestion().getAnswer_id() == builder.getQuestion().getQuestion_option().get(i).getOption_id()) {
                                answerStr.append(LessonsUtils.getGradeLabel(i) + builder.getQuestion().getQuestion_option().get(i).getContent());
                            }
                        }
                        builder.getListener().onAnswer(builder.getQuestion().getQuestion_id(), selectedOptionId, answerStr.toString());
                        dismiss();
                    } else {
                        ToastUtils.showToast("请选择问题答案");
                    }
                }
                break;
            case R.id.tv_question_cancal:
                // Cancel dismisses the dialog even when no listener is set.
                if (null != builder.getListener()) {
                    builder.getListener().onClose();
                }
                dismiss();
                break;
        }
    }

    /**
     * onAnswer receives the question id, the chosen option id and the text of the correct option.
     */
    public interface OnAnswerListener {
        public void onAnswer(long questionId, long answering, String answerStr);

        public void onClose();
    }
}
