/*
 * Turns a push payload into a screen launch. The outer JSON supplies a template_id and a nested
 * data value, and the id picks the target activity. Gson decodes the nested value into the
 * matching bean, and its id goes into the intent extras. An unrecognised id, or a payload whose id
 * cannot be read, opens the general message list.
 */
package com.norvoria.motherandbaby.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.entity.bean.push.CouponNoticePush;
import com.norvoria.motherandbaby.entity.bean.push.FreeConsultaPush;
import com.norvoria.motherandbaby.entity.bean.push.MessagePush;
import com.norvoria.motherandbaby.entity.bean.push.NoticePush;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.module.consulta.activity.MyCouponActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesDetailsActivity;
import com.norvoria.motherandbaby.module.messages.activity.PunchCardMsgActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRouter {

    /**
     * 通过template_id 和 data信息跳转到不同的页面
     */
    public static void routePush(Context context, String data) {
        // Stays 0 when the JSON fails to parse or lacks template_id, which falls through to the
        // message list below.
        int template_id = 0;
        String receiverData = "";
        // An empty or null payload launches nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Gson gson = new Gson();
        Intent intent;
        Bundle mBundle = new Bundle();

        try {
            JSONObject jsonObject = new JSONObject(data);
            template_id = jsonObject.optInt("template_id");
            // optString returns a nested object as its JSON text, so data may arrive either as a
            // string or as an object; a missing key gives an empty string.
            receiverData = jsonObject.optString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Template 37 opens the punch card list with no extras, so data is not decoded.
        if(template_id==37){//打卡消息
            intent = new Intent(context, PunchCardMsgActivity.class);
        } else if (template_id == 5 || template_id == 10 || template_id == 7) {// 咨询会话

            ProblemBean problemBean = gson.fromJson(receiverData, ProblemBean.class);
            mBundle.putParcelable("PROBLEM_BEAN", problemBean);
            mBundle.putInt("FACTORY_CHANNEL", 1);
            intent = new Intent(context, ConsultChatActivity.class);
            intent.putExtras(mBundle);

        } else  if(template_id == 9){//查看赠送的专家

            FreeConsultaPush bean = gson.fromJson(receiverData, FreeConsultaPush.class);
            mBundle.putLong("EXPERT_ID",bean.getExpert_id());
            intent = new Intent(context, ExpertDetailsActivity.class);
            intent.putExtras(mBundle);

        }else if(template_id == 8){//  我的优惠券列表
            CouponNoticePush bean = gson.fromJson(receiverData, CouponNoticePush.class);
            intent = new Intent(context, MyCouponActivity.class);
            intent.putExtras(mBundle);
        }else if(template_id==12){
            NoticePush bean = gson.fromJson(receiverData, NoticePush.class);
            mBundle.putInt("INP_DETAILS_TYPE",1);
            mBundle.putLong("INP_DETAILS_ID",bean.getNotice_id());
            intent = new Intent(context, MessagesDetailsActivity.class);
            intent.putExtras(mBundle);
        }else if(template_id==13){
            MessagePush bean = gson.fromJson(receiverData, MessagePush.class);
            mBundle.putInt("INP_DETAILS_TYPE",2);
            mBundle.putLong("INP_DETAILS_ID",bean.getMessage_id());
            intent = new Intent(context, MessagesDetailsActivity.class);
            intent.putExtras(mBundle);
        } else if(template_id == 19){//订单消息
            XhXnOrderBean bean = gson.fromJson(receiverData, XhXnOrderBean.class);
            mBundle.putLong("order_id",bean.getOrder_id());
            intent = new Intent(context, XhXnOrderDetailsActivity.class);
            intent.putExtras(mBundle);
        } else if(template_id == 20){//问题反馈消息
            XhXnProblemFeedbackBean bean = gson.fromJson(receiverData, XhXnProblemFeedbackBean.class);
            mBundle.putLong("PROBLEM_COMPLAINT_ID",bean.getComplaint_id());
            intent = new Intent(context, XhXnProblemFeedbackDetailsActivity.class);
            intent.putExtras(mBundle);
        } else {

            intent = new Intent(context, MessagesActivity.class);
        }
        // Every branch assigns intent, so each call that gets here starts exactly one activity.
        context.startActivity(intent);
    }
}
