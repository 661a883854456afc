/*
 * Fills one consultation list row from a problem record: the expert's round photo, name,
 * department and title, the question text, its creation time and a status label. The status comes
 * from the record's state code. For state 1 it also depends on whether the relevant deadline, in
 * epoch seconds, has already passed the current time.
 */
package com.norvoria.motherandbaby.messages;

import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

public class ProblemViewBinder {
    public ProblemViewBinder() {
    }

    public static void bindProblem(RvViewHolder holder, ProblemBean problemBean, int position) {
        // 加载圆形头像
        ImageView image = holder.getView(R.id.img_expert_pic);
        ImageLoader.loadCircleImageWithSizes(image, problemBean.getExpert_photo_src(), R.drawable.ic_circle_loading, R.drawable.ic_circle_loading);
        // The unread marker shows for any read_flag other than 1, including 0 or an unset value.
        holder.setVisible(R.id.img_read_state,problemBean.getRead_flag() != 1);
        holder.setText(R.id.tv_expert_name, problemBean.getReal_name());
        holder.setText(R.id.tv_expert_title, problemBean.getDepartment_name() + "  " + problemBean.getTitle_name());
        holder.setText(R.id.tv_patient_problem, problemBean.getContent());
        // Created time arrives in seconds and is scaled to milliseconds before formatting.
        holder.setText(R.id.tv_problem_time, AppTimeInfo.formatDateTime(problemBean.getCreated_datetime() * 1000L));
        // State 1 uses reply_flag to pick the deadline: with 1 the reply end time decides,
        // otherwise the plain end time does.
        if(problemBean.getState() == 1){
            if(problemBean.getReply_flag() == 1){
                // Both sides are epoch seconds: a reply end 60 seconds before now gives 已解决, and
                // one 60 seconds ahead gives 咨询中.
                if (problemBean.getReply_end_datetime() < (System.currentTimeMillis()/1000)) {
                    holder.setText(R.id.tv_problem_state, "已解决");
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.color_999999);
                }else {
                    holder.setText(R.id.tv_problem_state, "咨询中");
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.main_color);
                }
            }else {
                if (problemBean.getEnd_datetime() < (System.currentTimeMillis()/1000)) {
                    holder.setText(R.id.tv_problem_state, "已失效");
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.color_999999);
                }else {
                    holder.setText(R.id.tv_problem_state, "咨询中");
                    holder.setTextColorRes(R.id.tv_problem_state, R.color.main_color);
                }
            }
        }else if(problemBean.getState() == 2){//失效
            holder.setText(R.id.tv_problem_state, "已失效");
            holder.setTextColorRes(R.id.tv_problem_state, R.color.color_999999);
        }else if(problemBean.getState() == 3){//已解决
            holder.setText(R.id.tv_problem_state, "已解决");
            holder.setTextColorRes(R.id.tv_problem_state, R.color.color_999999);
        }
    }
}
