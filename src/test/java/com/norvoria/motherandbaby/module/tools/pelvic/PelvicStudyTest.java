/*
 * Covers two ways out of the pelvic floor exercise screen: the plan's introduction and
 * related-article pages, and the study screen started for a plan that rewards on start. The plans,
 * articles and, where needed, the member's profile are set before the exercise activity is built.
 * Each following activity is built from the Intent the previous one started. Waits idle the main
 * looper until the loaded text or the recorded request appears.
 */
package com.norvoria.motherandbaby.module.tools.pelvic;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicExerciseActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicIntroducActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicRelateListActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicStudyActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PelvicStudyTest {

    /**
     * Prefix of the solution, recommendations and attendance endpoints these tests seed and read
     * back.
     */
    private static final String API = "member/tool/v1/pelvic_floor_muscle/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void thePlansIntroductionAndTheRelatedArticlesOpenFromTheExercise() {
        rule.signIn();
        // Level 2 is expected to be appended to the plan name as -L2 in the introduction's title.
        rule.server.store(API + "solution", Map.of("solution_id", "11", "solution_name", "产后初级方案", "level", "2",
                "introduction", "<p>每天三组</p>", "attendance_members", "[]"));
        // A view count of 12000 is expected to show in units of ten thousand, as 1万 in the related
        // list.
        rule.server.store(API + "recommendations", Map.of("article_id", "9", "title", "产后盆底康复", "view_count", "12000"));
        PelvicExerciseActivity exercise = Robolectric.buildActivity(PelvicExerciseActivity.class).setup().get();
        MainLooper.idleUntil(() -> text(exercise.getWindow().getDecorView(), R.id.tv_pelvic_exercise_title).equals("产后初级方案"));
        // Tapping the info row starts the introduction screen.
        tap(exercise.findViewById(R.id.rl_pelvic_exercise_info));
        Intent intro = shadowOf(exercise).getNextStartedActivity();
        // The introduction's title is read with no wait, so it has to be set by the end of setup.
        PelvicIntroducActivity introduction = Robolectric.buildActivity(PelvicIntroducActivity.class, intro).setup().get();
        assertEquals("产后初级方案-L2", text(introduction.getWindow().getDecorView(), R.id.tv_pelvic_introduce_title));

        // The more link starts the related list, which fetches the seeded recommendations.
        tap(exercise.findViewById(R.id.tv_pelvic_relate_data_more));
        PelvicRelateListActivity related = Robolectric.buildActivity(PelvicRelateListActivity.class,
                shadowOf(exercise).getNextStartedActivity()).setup().get();
        RecyclerView articles = related.findViewById(R.id.rv_pelvic_relate_list);
        MainLooper.idleUntil(() -> articles.getAdapter().getItemCount() == 1);
        assertEquals("1万人阅读过", text(row(articles, 0), R.id.tv_pelvic_relate_view));
        tap(row(articles, 0));
        Intent article = shadowOf(related).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        // Related articles open the knowledge detail screen under its own extra key, not the
        // article id key the dictionaries use.
        assertEquals(9L, article.getLongExtra("INO_KNOWLEDGE_ID", 0));
    }

    @Test
    public void aStudyRewardedOnStartClocksInAtOnceAndLeavingEarlyIsQuestioned() {
        rule.signIn();
        // awards_mode 2 marks a plan that records attendance as soon as the study starts, which
        // the attendance wait below depends on.
        rule.server.store(API + "solution", Map.of("solution_id", "7", "solution_name", "产后初级方案", "level", "1",
                "awards_mode", "2", "video_src", "http://127.0.0.1:1/v.mp4"));
        PersonalInfo me = new PersonalInfo();
        me.setPelvic_floor_muscle_flag(1);
        me.setSolution_id(7);
        // The profile is set before the exercise activity is built, so the screen sees the member
        // enrolled in plan 7. The level button then leads to the ready dialog, whose submit starts
        // the study.
        Dapplication.setPersonalInfo(me);
        PelvicExerciseActivity exercise = Robolectric.buildActivity(PelvicExerciseActivity.class).setup().get();
        MainLooper.idleUntil(() -> text(exercise.getWindow().getDecorView(), R.id.tv_pelvic_exercise_title).equals("产后初级方案"));
        tap(exercise.findViewById(R.id.tv_test_pelvic_level));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ready_pelvic_test_submit));
        PelvicStudyActivity study = Robolectric.buildActivity(PelvicStudyActivity.class,
                shadowOf(exercise).getNextStartedActivity()).setup().get();
        // The attendance request goes out by itself after the study's setup, so the test waits for
        // it before checking that it names plan 7.
        MainLooper.idleUntil(() -> rule.lastReceived(API + "attendance") != null);
        assertEquals("7", rule.lastReceived(API + "attendance").get("solution_id"));
        // The study title joins the name and the level as L1 with no dash, unlike the
        // introduction's -L2.
        assertEquals("产后初级方案L1", text(study.getWindow().getDecorView(), R.id.tv_pelvic_study_title));

        // Back during the study does not finish the activity; it raises a dialog with a non-empty
        // message and the study keeps running.
        tap(study.findViewById(R.id.img_pelvic_study_back));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertFalse(text(quit.getWindow().getDecorView(), R.id.tv_pelvic_end_action_content).isEmpty());
        assertFalse(study.isFinishing());
        // Only the dialog's fail action ends the study.
        tap(quit.findViewById(R.id.tv_pelvic_end_action_fail));
        assertEquals(true, study.isFinishing());
    }
}
