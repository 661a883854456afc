/*
 * Fills a flow layout with three status tags for pregnancy, postpartum confinement and
 * breastfeeding, taking each stage's flag from a food bean or a daily-activity bean. Both public
 * methods clear the layout first and then add tags in the same fixed order, and createTagView
 * inflates each tag and picks its icon from the flag.
 */
package com.norvoria.motherandbaby.share2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

/**
 * 提示标签管理类
 */
@SuppressLint("NewApi")
public class StageTagHelper {
	
	/**
	 * 添加饮食标签
	 */
	public static void addEatTags(Context context, FlowLayout tagLayout,EatBean eatBean){
		// Clearing first means calling this again on the same layout replaces the three tags
		// instead of adding three more.
		tagLayout.removeAllViews();
		tagLayout.addView(createTagView(context, "孕期", eatBean.getPregnancy_flag(), tagLayout));
		tagLayout.addView(createTagView(context, "坐月子", eatBean.getPuerperal_flag(), tagLayout));
		tagLayout.addView(createTagView(context, "哺乳期", eatBean.getLactation_flag(), tagLayout));
	}
	/**
	 * 添加日常标签
	 */
	public static void addDoTags(Context context, FlowLayout tagLayout,DoBehaviors doBehaviors){
		// Same clearing and stage order as addEatTags, with the flags read from the activity bean.
		tagLayout.removeAllViews();
		tagLayout.addView(createTagView(context, "孕期", doBehaviors.getPregnancy_flag(), tagLayout));
		tagLayout.addView(createTagView(context, "坐月子", doBehaviors.getPuerperal_flag(), tagLayout));
		tagLayout.addView(createTagView(context, "哺乳期", doBehaviors.getLactation_flag(), tagLayout));
	}

	/**
	 * 创建一个标签
	 */
	private static View createTagView(Context context, String tagText, int state,FlowLayout tagLayout) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with the parent but without attaching gives the tag the flow layout's layout
		// params, and the caller's addView attaches it.
		View tagView = inflater.inflate(R.layout.layout_data_tip_tag, tagLayout, false);
		ImageView tagImage = tagView.findViewById(R.id.img_eat_tip_tag);

		// Flags 1 to 4 each pick their own icon; any other value, including 0, falls back to the
		// same icon as 1.
		if (state==1){
			tagImage.setImageResource(R.drawable.icon_tools_complete);
		}else if (state == 2){
			tagImage.setImageResource(R.drawable.icon_tools_invalid);
		}else if (state ==3){
			tagImage.setImageResource(R.drawable.icon_tools_unable);
		}else if (state ==4){
			tagImage.setImageResource(R.drawable.icon_tools_unfinished);
		}else {
			tagImage.setImageResource(R.drawable.icon_tools_complete);
		}

		TextView tagTextTv = tagView.findViewById(R.id.tv_eat_tip_tag);
		tagTextTv.setText(tagText);
		// The text colour is the same for every flag; only the icon changes.
		tagTextTv.setTextColor(AppColors.RED_PINK);
		return tagView;
	}
}
