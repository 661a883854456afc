/*
 * Exercises the profile screen as it is opened from the me tab. The @Before step sets a known
 * PersonalInfo, attaches MyInfoFragment to a bare host, clicks its profile row and builds
 * UserInfoActivity from the started intent. Edits go through dialogs and pickers. They are checked
 * on the last request to the profile path, through sent(), and on the labels, through text(). The
 * avatar tests grant or withhold storage and camera permissions, feed picker results back to the
 * activity, and swap the RxJava io scheduler so a save can be awaited.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.main.fragment.MyInfoFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.yalantis.ucrop.UCrop;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The profile screen: what it shows and the edits it sends to the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Every profile edit goes to this path; lastReceived returns the fields of the latest such
     * request.
     */
    private static final String PROFILE = "member/user/v1/user/user_profile";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Rebuilt for each test in openProfile.
     */
    private UserInfoActivity activity;

    @Before
    public void openProfile() {
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        me.setNickname("小美");
        // Sex 0 is shown as 女, as the first test asserts.
        me.setSex(0);
        // The birthday is kept in seconds; the first test checks the formatted label.
        me.setBirthday(946728000L);
        // Days 5 and cycle 28 give the label 经期5天,周期28天, and baby_count 2 is shown as 2.
        me.setMenstrual_days(5);
        me.setMenstrual_cycle(28);
        me.setBaby_count(2);
        Dapplication.setPersonalInfo(me);
        // Reached as the program does: the "me" tab's profile row.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the profile row exists before the click
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyInfoFragment.newInstance()).commitNow();
        host.findViewById(R.id.rl_my_info).performClick();
        // Building from the fragment's started intent gives the activity whatever extras the
        // program passes.
        activity = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theProfileIsShownAndANewNicknameIsSaved() {
        assertEquals("小美", text(R.id.tv_username));
        assertEquals("女", text(R.id.tv_usersex));
        assertEquals("2000-01-01", text(R.id.tv_birthday));
        assertEquals("经期5天,周期28天", text(R.id.tv_period));
        assertEquals("2", text(R.id.tv_my_baby));

        // The nickname dialog is prefilled with the current name; the positive button sends the
        // edited one.
        activity.findViewById(R.id.ll_username).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("小美", input.getText().toString());
        input.setText("小甜");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the success toast, the request holds the new nickname and the label already shows
        // it.
        MainLooper.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小甜", rule.lastReceived(PROFILE).get("nickname"));
        assertEquals("小甜", text(R.id.tv_username));
    }

    @Test
    public void aPickedAndCroppedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        // Both permissions are granted up front, so the click goes straight to the picker with no
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.ll_modify_portrait).performClick();
        // The picker is started for a result, so a result can be delivered back to the activity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), picker.getComponent().getClassName());

        File cropped = File.createTempFile("avatar", ".png");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        // The result carries only UCrop.EXTRA_OUTPUT_URI pointing at a three-byte file, which is
        // what the activity reads to upload.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // Waits until a profile request has carried avatar_src.
        MainLooper.idleUntil(() -> sent("avatar_src"));
        Map<String, String> sent = rule.lastReceived(PROFILE);
        // avatar_src is the key of the uploaded file on the server, whose bytes must match the
        // three written above.
        assertArrayEquals(new byte[]{1, 2, 3}, rule.server.file(sent.get("avatar_src")));
    }

    @Test
    public void withoutPermissionsTheAvatarAsksFirstAndADeclineSaysSo() {
        // Without grants, the click opens a dialog, and its left button declines.
        activity.findViewById(R.id.ll_modify_portrait).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.dialog_normal_leftbtn).performClick();
        assertEquals("未开启存储和相机权限", ShadowToast.getTextOfLatestToast());
        // Declining shows 未开启存储和相机权限 and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingTheAvatarPicksOneWhenNoneIsSetAndShowsItOtherwise() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With no avatar set, tapping the image opens the picker.
        activity.findViewById(R.id.img_touxiang).performClick();
        assertEquals(ImageSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting the avatar shows that the next tap reads it at click time. The sleep and idle
        // clear the one-second throttle on the same view.
        Dapplication.getPersonalInfo().setAvatar_src("http://img/a.png");
        Thread.sleep(1001);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.img_touxiang).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigImagePagerActivity.class.getName(), shown.getComponent().getClassName());
        // The viewer gets the avatar URL as the first item of its imgurls list.
        assertEquals("http://img/a.png", shown.getStringArrayListExtra("imgurls").get(0));
    }

    @Test
    public void aLongPressOnTheShownAvatarSavesItToThePictures() throws Exception {
        // Only storage is granted, since saving a picture needs no camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        // A file URI lets the viewer load and save the three bytes locally.
        Dapplication.getPersonalInfo().setAvatar_src(Uri.fromFile(avatar).toString());
        activity.findViewById(R.id.img_touxiang).performClick();
        BigImagePagerActivity shown = Robolectric.buildActivity(BigImagePagerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The long press opens the save dialog; its right button starts the save.
        shown.findViewById(com.calvatra.framlib.R.id.big_show_image).performLongClick();
        // The save runs on one thread that the test can wait for, so none of it outlives the test.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The handler must be set before the click so the save is scheduled on the single
        // executor. The finally block restores the default for later code.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.dialog_normal_rightbtn).performClick();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Shutdown followed by awaitTermination lets the queued save finish, waiting up to ten
        // seconds.
        io.shutdown();
        io.awaitTermination(10, TimeUnit.SECONDS);
        // Delivers any main-thread completion the save posted.
        ShadowLooper.idleMainLooper();
        File saved = new File(FileUtils.getImageSaveDir(shown));
        // The first file in the save directory must hold the avatar's bytes, which assumes the
        // directory holds only this save.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved.listFiles()[0].toPath()));
    }

    @Test
    public void theBirthdayIsSentInSecondsThePeriodPickerStartsAtOneDayInTwentyFourAndTheSexIsPicked() {
        activity.findViewById(R.id.ll_birthday).performClick();
        // Submitting the picker unchanged still sends the birthday. The value is in seconds, and
        // formatted with DATE_PATTERN it must match the label.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        MainLooper.idleUntil(() -> sent("birthday"));
        long birthday = Long.parseLong(rule.lastReceived(PROFILE).get("birthday"));
        assertEquals(text(R.id.tv_birthday), AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, birthday));

        activity.findViewById(R.id.ll_period).performClick();
        // The period picker is submitted unchanged and, as asserted, sends 1 and 24 rather than
        // the stored 5 and 28.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        MainLooper.idleUntil(() -> sent("menstrual_days"));
        assertEquals("1", rule.lastReceived(PROFILE).get("menstrual_days"));
        assertEquals("24", rule.lastReceived(PROFILE).get("menstrual_cycle"));
        assertEquals("经期1天，周期24天", text(R.id.tv_period));

        activity.findViewById(R.id.ll_usersex).performClick();
        // Submitting the sex picker unchanged sends "0", shown as 女.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        MainLooper.idleUntil(() -> sent("sex"));
        assertEquals("0", rule.lastReceived(PROFILE).get("sex"));
        assertEquals("女", text(R.id.tv_usersex));
    }

    /**
     * The null check comes first because no profile request may have arrived yet while a wait
     * polls.
     */
    private boolean sent(String field) {
        return rule.lastReceived(PROFILE) != null && rule.lastReceived(PROFILE).containsKey(field);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
