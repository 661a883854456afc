package com.norvoria.motherandbaby.module.tools.recipes;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesCommentActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.SearchRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.WorksAddActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecipeCommunityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aRecipesCommentsAreListedAndANewOneGoesUp() throws InterruptedException {
        rule.signIn();
        rule.server.store("member/home/v1/recipe/comments", Map.of("recipe_id", "7", "nickname", "豆豆妈", "content", "孩子很爱吃",
                "reply", "[]"));
        RecipesCommentActivity comments = Robolectric.buildActivity(RecipesCommentActivity.class,
                new Intent().putExtra("RECIPES_BEAN", 7L)).setup().get();
        ListView list = comments.findViewById(R.id.nolv_all_comment_list);
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("7", rule.lastReceived("member/home/v1/recipe/comments").get("recipe_id"));
        assertEquals("豆豆妈", text(row(list, 0), R.id.tv_user_nickname));

        tap(comments.findViewById(R.id.tv_recipes_comment));
        // The comment dialog is a DialogFragment whose transaction runs on the main looper, so the
        // looper is idled before the fragment list is read.
        ShadowLooper.idleMainLooper();
        List<Fragment> fragments = comments.getSupportFragmentManager().getFragments();
        // The dialog is taken to be the most recently added fragment.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("按这个做法宝宝吃了两碗");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // the server's copy is watched without running the screen's reload, whose stand-in rows carry no replies
        for (int i = 0; i < 200 && rule.server.stored("member/home/v1/recipe/comment").size() < 2; i++) Thread.sleep(20);
        // The second stored row at that path is read as the posted comment.
        Map<String, String> posted = rule.server.stored("member/home/v1/recipe/comment").get(1);
        assertEquals("按这个做法宝宝吃了两碗", posted.get("content"));
        assertEquals("7", posted.get("recipe_id"));
    }

    @Test
    public void aRecipeSearchKeepsItsWordAmongTheRecentOnes() {
        rule.signIn();
        rule.server.store("member/home/v1/recipe/recipes", Map.of("recipe_name", "山药排骨汤", "summary", "健脾", "praise_count", "12"));
        SearchRecipesActivity search = Robolectric.buildActivity(SearchRecipesActivity.class).setup().get();
        tap(search.findViewById(R.id.tv_search_recipes));
        // An empty search box stops the search with a toast.
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.ed_search_recipes)).setText("山药");
        tap(search.findViewById(R.id.tv_search_recipes));
        RecyclerView found = search.findViewById(R.id.rv_recipes_list);
        MainLooper.idleUntil(() -> found.getAdapter().getItemCount() == 1);
        // A keyword search is sent with category_type "search" and the typed word as keyword.
        assertEquals("search", rule.lastReceived("member/home/v1/recipe/recipes").get("category_type"));
        assertEquals("山药", rule.lastReceived("member/home/v1/recipe/recipes").get("keyword"));
        assertEquals("12", text(row(found, 0), R.id.tv_recipes_zan));

        // A fresh activity instance still lists "山药" as its first recent search, so the word is
        // kept outside the first activity.
        SearchRecipesActivity again = Robolectric.buildActivity(SearchRecipesActivity.class).setup().get();
        ViewGroup recent = again.findViewById(R.id.fl_recent_search);
        assertEquals("山药", ((TextView) recent.getChildAt(0)).getText().toString());
    }

    @Test
    public void aWorkNeedsFiveToTwentyOneWordsAndAPhotoAndThenGoesUpWithIt() throws Exception {
        rule.signIn();
        // The photo picker needs these permissions granted before it can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        WorksAddActivity add = Robolectric.buildActivity(WorksAddActivity.class, new Intent().putExtra("WORK_RECIPE_ID", 7L)).setup().get();
        EditText words = add.findViewById(R.id.et_works_title);
        // The checks run in order: empty text first, then fewer than five characters (two here),
        // then a missing photo.
        tap(add.findViewById(R.id.tv_ntb_right));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        words.setText("好吃");
        tap(add.findViewById(R.id.tv_ntb_right));
        assertEquals("内容必须5个字以上", ShadowToast.getTextOfLatestToast());
        // Eight characters pass the length checks, so the remaining complaint is the missing
        // photo.
        words.setText("第一次做就成功了");
        tap(add.findViewById(R.id.tv_ntb_right));
        assertEquals("请选择作品图片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("work", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(add.findViewById(R.id.img_works_photo));
        // Answers whatever activity the photo tap started with the temporary file's path in the
        // "data" extra.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", photo.getPath()));
        tap(add.findViewById(R.id.tv_ntb_right));
        MainLooper.idleUntil(add::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/home/v1/recipe/piece");
        assertEquals("第一次做就成功了", sent.get("content"));
        assertEquals("7", sent.get("recipe_id"));
        // The upload must reach the server as a file that can be looked up by the images_src value
        // sent.
        assertTrue(rule.server.file(sent.get("images_src")) != null);
    }

    @Test
    public void aPlansCommentIsPraisedAndTheMembersOwnIsDeleted() {
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        me.setMember_id(5);
        Dapplication.setPersonalInfo(me);
        // store returns the saved row, and its comment_id is reused below to match the praise and
        // delete requests.
        String id = rule.server.store("member/home/v1/recipe/nutrition_plan_comments", Map.of("plan_id", "3", "member_id", "5",
                "nickname", "豆豆妈", "content", "补铁有效", "reply", "[]")).get("comment_id");
        RecipesCommentActivity comments = Robolectric.buildActivity(RecipesCommentActivity.class,
                new Intent().putExtra("RECIPES_PLAN", 3L)).setup().get();
        ListView list = comments.findViewById(R.id.nolv_all_comment_list);
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        tap(row(list, 0).findViewById(R.id.ll_discuss_praise_count));
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/recipe/praise") != null);
        assertEquals(id, rule.lastReceived("member/home/v1/recipe/praise").get("comment_id"));
        // A praise on a plan comment is sent with type "5".
        assertEquals("5", rule.lastReceived("member/home/v1/recipe/praise").get("type"));

        tap(row(list, 0).findViewById(R.id.img_delete_comment));
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 0);
        // The deletion is checked by scanning every received request for a DELETE carrying the
        // stored comment_id.
        assertTrue(rule.server.received().stream().anyMatch(r -> r.method.equals("DELETE") && id.equals(r.params.get("comment_id"))));
    }
}
