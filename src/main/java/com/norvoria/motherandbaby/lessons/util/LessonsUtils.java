/*
 * Static helpers for the lesson screens, none sharing state. One scales a drawable resource. Two
 * fill a flow layout with rounded, clickable tags for lessons or teachers, which open a detail or
 * list screen. One launches an activity with optional extras. The rest map numeric user levels and
 * grades to display strings. Each tag method clears the layout first, so calling it again replaces
 * the tags rather than appending to them.
 */
package com.norvoria.motherandbaby.lessons.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonTeacher;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.CommonLessonsActivity;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;

import java.util.List;

public class LessonsUtils {
    /**
     * Decodes the full-size resource and then resizes it; the width and height go straight to
     * createScaledBitmap, which treats them as pixel sizes.
     */
    public static BitmapDrawable createScaledDrawable(Activity context, int resId, int dp_width, int dp_height) {
        Bitmap temp = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap smallbmp = Bitmap.createScaledBitmap(temp, dp_width, dp_height, true);

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), smallbmp);
        // Bitmaps without a density are scaled to the display's density
        if (drawable.getBitmap().getDensity() == 0) {
            drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return drawable;
    }

    public static void addLessonTags(final Context context, FlowLayout flowLayout, List<LessonsBean> lessonsBeanList) {

        // Clearing first keeps repeated calls from stacking old tags in front of the new ones.
        flowLayout.removeAllViews();
        for (final LessonsBean lesson : lessonsBeanList) {
            // Inflating against the flow layout without attaching gives the tag that parent's
            // layout params; the view is added explicitly at the end of each pass.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.lessons_search_tag_tv, flowLayout, false);
            textView.setText(lesson.getTitle());
            // Each tag gets its own GradientDrawable, so setting one background never alters
            // another tag's background.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(AppColors.LIGHTER_GRAY);
            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.x100));
            textView.setBackground(gradientDrawable);
            // A plain number passed to setTextSize is read as scaled pixels, so 14 here means
            // 14sp.
            textView.setTextSize(14);
            textView.setTextColor(AppColors.GRAY_DARK);
            textView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    Intent intent = new Intent(context, LessonsDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped lesson itself is passed as a Parcelable under the key the details
                    // screen reads. The final loop variable lets each listener keep its own
                    // lesson.
                    bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lesson);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            flowLayout.addView(textView);
        }
    }

    public static void addTeacherTags(final Context context, FlowLayout flowLayout, List<LessonTeacher> lessonTeacherList) {

        flowLayout.removeAllViews();
        for (final LessonTeacher teacher : lessonTeacherList) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.lessons_search_tag_tv, flowLayout, false);
            textView.setText(teacher.getTeacher_name());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(AppColors.LIGHTER_GRAY);
            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.x100));
            textView.setBackground(gradientDrawable);
            textView.setTextSize(14);
            textView.setTextColor(AppColors.GRAY_DARK);
            textView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    Intent intent = new Intent(context, CommonLessonsActivity.class);
                    Bundle bundle = new Bundle();
                    // The common lessons screen is opened with type 2 plus the tapped teacher's
                    // id.
                    bundle.putInt("INP_COMMON_LESSONS_TYPE", 2);
                    bundle.putLong("INP_LESSONS_TEACHER_ID", teacher.getTeacher_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            flowLayout.addView(textView);
        }
    }

    /**
     * When bundle is null the intent is started with no extras.
     */
    public static void startActivity(Context context, Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

    }

    /**
     * Levels 1 to 4 map to "Lv1" through "Lv4"; 0, negatives and anything above 4 fall back to
     * "Lv0".
     */
    public static String getLevelCode(int userLevel) {
        switch (userLevel) {
            case 1:
                return "Lv1";
            case 2:
                return "Lv2";
            case 3:
                return "Lv3";
            case 4:
                return "Lv4";
            default:
                return "Lv0";
        }
    }

    /**
     * Levels 1 to 4 each get their own title string, and every other value gets the default title.
     */
    public static String getLevelTitle(int userLevel) {
        switch (userLevel) {
            case 1:
                return "\u99a8\u60a6\u2160";
            case 2:
                return "\u99a8\u60a6\u2161";
            case 3:
                return "\u99a8\u60a6\u2162";
            case 4:
                return "\u99a8\u60a6\u2163";
            default:
                return "普通";
        }
    }

    /**
     * Grades 0 to 3 map to "A:" through "D:", so grade 2 gives "C:"; any other value, negatives
     * included, gives "E:".
     */
    public static String getGradeLabel(int grade) {
        switch (grade) {
            case 0:
                return "A:";
            case 1:
                return "B:";
            case 2:
                return "C:";
            case 3:
                return "D:";
            default:
                return "E:";
        }
    }
}
