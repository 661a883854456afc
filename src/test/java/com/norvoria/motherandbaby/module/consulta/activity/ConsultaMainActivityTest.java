/*
 * Seeds two departments, with one question in each and one expert in the first, then opens
 * ConsultaMainActivity. The test reads its first two fragments, the problem page and the expert
 * page, each through its own rv_consulta_list. It then picks the second department on the problem
 * page's tab strip and expects the problem list to reload with that department's question.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.layout;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.row;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultaMainActivityTest {
    private static final String API = "tp5/public/index.php/api/v2/consulation/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores a department and returns the id the server generated for it.
     */
    private String department(String name) {
        Map<String, String> d = new HashMap<>();
        d.put("department_name", name);
        return rule.server.store(API + "departments", d).get("department_id");
    }

    /**
     * Every seeded record gets the same type and reply_content. The field argument names the
     * column that varies: content for questions and real_name for experts.
     */
    private void record(String path, String departmentId, String field, String value) {
        Map<String, String> r = new HashMap<>();
        r.put("department_id", departmentId);
        r.put(field, value);
        r.put("type", "text");
        r.put("reply_content", "多喝水，注意观察");
        rule.server.store(API + path, r);
    }

    private static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    @Test
    public void problemsAndDoctorsAreListedByDepartment() {
        rule.signIn();
        String children = department("儿科");
        String women = department("妇产科");
        record("questions", children, "content", "宝宝发烧怎么办");
        record("questions", women, "content", "孕期贫血吃什么");
        // The only expert belongs to the first department, so the expert page expects exactly one
        // row.
        record("experts", children, "real_name", "李医生");

        ConsultaMainActivity activity = Robolectric.buildActivity(ConsultaMainActivity.class).setup().get();
        // Laying out the decor view gives both pages' lists a size so they create rows; idling
        // then runs what the layout posted.
        layout(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        // Fragment 0 is taken as the problem page and fragment 1 as the expert page.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        RecyclerView problems = list(pages.get(0), R.id.rv_consulta_list);
        RecyclerView experts = list(pages.get(1), R.id.rv_consulta_list);
        // One problem, not two, is expected: before any tab is picked, only the first department's
        // question is listed.
        MainLooper.idleUntil(() -> problems.getAdapter().getItemCount() == 1 && experts.getAdapter().getItemCount() == 1);
        assertEquals("宝宝发烧怎么办", text(row(problems, 0), R.id.tv_problem_content));
        assertEquals("多喝水，注意观察", text(row(problems, 0), R.id.tv_answer_content));
        assertEquals("李医生", text(row(experts, 0), R.id.tv_expert_name));

        // Row 1 of the tab strip is the second department, and the click goes to its name text.
        View womenTab = row(list(pages.get(0), R.id.rv_consulta_tab), 1);
        womenTab.findViewById(R.id.tv_consulta_tabname).performClick();
        MainLooper.idleUntil(() -> problems.getAdapter().getItemCount() == 1
                && "孕期贫血吃什么".equals(text(row(problems, 0), R.id.tv_problem_content)));
        // The reload must ask for the second department's id.
        assertEquals(women, rule.lastReceived(API + "questions").get("department_id"));
    }
}
