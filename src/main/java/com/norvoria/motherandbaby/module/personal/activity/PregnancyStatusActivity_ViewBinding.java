/*
 * Binds the pregnancy status screen's views into fields of a PregnancyStatusActivity and sends
 * clicks on thirteen of those views to the activity's single OnClick method. The constructor looks
 * up each view by resource id under a root view and writes it straight into the activity's field.
 * For each clickable view it also keeps its own reference, so that unbind can later detach the
 * listener. The instance is meant to be built once and then unbound once: unbind nulls every bound
 * activity field and listener, and a second unbind throws.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views should be released.
 */
public class PregnancyStatusActivity_ViewBinding implements Unbinder {
    /**
     * Holds the target activity until unbind runs. Being non-null is the only check that tells a
     * first unbind from a repeated one.
     */
    private PregnancyStatusActivity activity;
    /**
     * Each of these thirteen fields keeps the exact view that got a click listener. The activity's
     * own fields are nulled first in unbind, so unbind uses these fields to reach the views and
     * clear their listeners.
     */
    private View preparePregnantView;
    private View pregnantingView;
    private View babyBornView;
    private View babyNicknameView;
    private View babyBirthdayView;
    private View babySexView;
    private View babyChildbirthView;
    private View babyRelationView;
    private View menstruaDateView;
    private View menstruaDuraView;
    private View menstruaPeriodView;
    private View calculaChildbirthView;
    private View intoHomeView;

    /**
     * Must run on the main thread because it attaches listeners to live views. The view argument
     * is the root that every id is searched under, which need not be the activity's content view.
     */
    @UiThread
    public PregnancyStatusActivity_ViewBinding(PregnancyStatusActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType fails with an exception naming the description string if the id
        // is absent or the view is not a NormalTitleBar. A layout change that drops or retypes a
        // view therefore fails at bind time, not later with a null field.
        activity.ntb_pregnancy_status = Utils.findRequiredViewAsType(view, R.id.ntb_pregnancy_status, "field 'ntb_pregnancy_status'", NormalTitleBar.class);
        // Clickable views are found untyped first, because the same instance needs both a typed
        // field on the activity and a listener. The description names both the field and OnClick
        // so that an error message points to the binding that needs the view.
        View preparePregnant = Utils.findRequiredView(view, R.id.rl_prepare_pregnant, "field 'rl_prepare_pregnant' and method 'OnClick'");
        // castView checks the already-found view against RelativeLayout and throws with the given
        // description if it is another type.
        activity.rl_prepare_pregnant = Utils.castView(preparePregnant, R.id.rl_prepare_pregnant, "field 'rl_prepare_pregnant'", RelativeLayout.class);
        // Keeping the untyped reference here lets unbind clear the listener even after the
        // activity field has been nulled.
        this.preparePregnantView = preparePregnant;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled. That flag is shared by all such listeners, so a near-simultaneous
        // tap on a second row is dropped too.
        preparePregnant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so OnClick must tell the thirteen
                // sources apart by the view, for example by its id.
                activity.OnClick(v);
            }
        });
        // Image and label views are bound only as fields, with no listener, so taps on them reach
        // OnClick only if the enclosing RelativeLayout receives them.
        activity.img_prepare_pregnant = Utils.findRequiredViewAsType(view, R.id.img_prepare_pregnant, "field 'img_prepare_pregnant'", ImageView.class);
        activity.img_prepare_pregnant_lable = Utils.findRequiredViewAsType(view, R.id.img_prepare_pregnant_lable, "field 'img_prepare_pregnant_lable'", ImageView.class);
        activity.tv_prepare_pregnant = Utils.findRequiredViewAsType(view, R.id.tv_prepare_pregnant, "field 'tv_prepare_pregnant'", TextView.class);
        View pregnanting = Utils.findRequiredView(view, R.id.rl_pregnanting, "field 'rl_pregnanting' and method 'OnClick'");
        activity.rl_pregnanting = Utils.castView(pregnanting, R.id.rl_pregnanting, "field 'rl_pregnanting'", RelativeLayout.class);
        this.pregnantingView = pregnanting;
        pregnanting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.img_pregnanting_state = Utils.findRequiredViewAsType(view, R.id.img_pregnanting_state, "field 'img_pregnanting_state'", ImageView.class);
        activity.img_pregnanting_lable = Utils.findRequiredViewAsType(view, R.id.img_pregnanting_lable, "field 'img_pregnanting_lable'", ImageView.class);
        activity.tv_pregnanting_state = Utils.findRequiredViewAsType(view, R.id.tv_pregnanting_state, "field 'tv_pregnanting_state'", TextView.class);
        View babyBorn = Utils.findRequiredView(view, R.id.rl_baby_born, "field 'rl_baby_born' and method 'OnClick'");
        activity.rl_baby_born = Utils.castView(babyBorn, R.id.rl_baby_born, "field 'rl_baby_born'", RelativeLayout.class);
        this.babyBornView = babyBorn;
        babyBorn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.img_baby_born_state = Utils.findRequiredViewAsType(view, R.id.img_baby_born_state, "field 'img_baby_born_state'", ImageView.class);
        activity.img_baby_born_lable = Utils.findRequiredViewAsType(view, R.id.img_baby_born_lable, "field 'img_baby_born_lable'", ImageView.class);
        activity.tv_baby_born_state = Utils.findRequiredViewAsType(view, R.id.tv_baby_born_state, "field 'tv_baby_born_state'", TextView.class);
        // The LinearLayout rows are bound without listeners. Only the TextView inside each row,
        // bound next, is wired to OnClick, so a tap on the row outside that TextView is not
        // forwarded by this binding.
        activity.ll_baby_nickname = Utils.findRequiredViewAsType(view, R.id.ll_baby_nickname, "field 'll_baby_nickname'", LinearLayout.class);
        View babyNickname = Utils.findRequiredView(view, R.id.tv_baby_nickname, "field 'tv_baby_nickname' and method 'OnClick'");
        activity.tv_baby_nickname = Utils.castView(babyNickname, R.id.tv_baby_nickname, "field 'tv_baby_nickname'", TextView.class);
        this.babyNicknameView = babyNickname;
        babyNickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_baby_birthday = Utils.findRequiredViewAsType(view, R.id.ll_baby_birthday, "field 'll_baby_birthday'", LinearLayout.class);
        View babyBirthday = Utils.findRequiredView(view, R.id.tv_baby_birthday, "field 'tv_baby_birthday' and method 'OnClick'");
        activity.tv_baby_birthday = Utils.castView(babyBirthday, R.id.tv_baby_birthday, "field 'tv_baby_birthday'", TextView.class);
        this.babyBirthdayView = babyBirthday;
        babyBirthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_baby_sex = Utils.findRequiredViewAsType(view, R.id.ll_baby_sex, "field 'll_baby_sex'", LinearLayout.class);
        View babySex = Utils.findRequiredView(view, R.id.tv_baby_sex, "field 'tv_baby_sex' and method 'OnClick'");
        activity.tv_baby_sex = Utils.castView(babySex, R.id.tv_baby_sex, "field 'tv_baby_sex'", TextView.class);
        this.babySexView = babySex;
        babySex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_baby_childbirth = Utils.findRequiredViewAsType(view, R.id.ll_baby_childbirth, "field 'll_baby_childbirth'", LinearLayout.class);
        View babyChildbirth = Utils.findRequiredView(view, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth' and method 'OnClick'");
        activity.tv_baby_childbirth = Utils.castView(babyChildbirth, R.id.tv_baby_childbirth, "field 'tv_baby_childbirth'", TextView.class);
        this.babyChildbirthView = babyChildbirth;
        babyChildbirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_baby_relation = Utils.findRequiredViewAsType(view, R.id.ll_baby_relation, "field 'll_baby_relation'", LinearLayout.class);
        View babyRelation = Utils.findRequiredView(view, R.id.tv_baby_relation, "field 'tv_baby_relation' and method 'OnClick'");
        activity.tv_baby_relation = Utils.castView(babyRelation, R.id.tv_baby_relation, "field 'tv_baby_relation'", TextView.class);
        this.babyRelationView = babyRelation;
        babyRelation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_menstrua_date = Utils.findRequiredViewAsType(view, R.id.ll_menstrua_date, "field 'll_menstrua_date'", LinearLayout.class);
        View menstruaDate = Utils.findRequiredView(view, R.id.tv_menstrua_date, "field 'tv_menstrua_date' and method 'OnClick'");
        activity.tv_menstrua_date = Utils.castView(menstruaDate, R.id.tv_menstrua_date, "field 'tv_menstrua_date'", TextView.class);
        this.menstruaDateView = menstruaDate;
        menstruaDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_menstrua_dura = Utils.findRequiredViewAsType(view, R.id.ll_menstrua_dura, "field 'll_menstrua_dura'", LinearLayout.class);
        View menstruaDura = Utils.findRequiredView(view, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura' and method 'OnClick'");
        activity.tv_menstrua_dura = Utils.castView(menstruaDura, R.id.tv_menstrua_dura, "field 'tv_menstrua_dura'", TextView.class);
        this.menstruaDuraView = menstruaDura;
        menstruaDura.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        activity.ll_menstrua_period = Utils.findRequiredViewAsType(view, R.id.ll_menstrua_period, "field 'll_menstrua_period'", LinearLayout.class);
        View menstruaPeriod = Utils.findRequiredView(view, R.id.tv_menstrua_period, "field 'tv_menstrua_period' and method 'OnClick'");
        activity.tv_menstrua_period = Utils.castView(menstruaPeriod, R.id.tv_menstrua_period, "field 'tv_menstrua_period'", TextView.class);
        this.menstruaPeriodView = menstruaPeriod;
        menstruaPeriod.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        // Unlike the detail rows, this TextView has no container field bound, so only the TextView
        // is reachable from the activity.
        View calculaChildbirth = Utils.findRequiredView(view, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth' and method 'OnClick'");
        activity.tv_calcula_childbirth = Utils.castView(calculaChildbirth, R.id.tv_calcula_childbirth, "field 'tv_calcula_childbirth'", TextView.class);
        this.calculaChildbirthView = calculaChildbirth;
        calculaChildbirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        // The last of the thirteen clickable bindings. Its listener, like every other one here,
        // calls the same OnClick.
        View intoHome = Utils.findRequiredView(view, R.id.tv_into_home, "field 'tv_into_home' and method 'OnClick'");
        activity.tv_into_home = Utils.castView(intoHome, R.id.tv_into_home, "field 'tv_into_home'", TextView.class);
        this.intoHomeView = intoHome;
        intoHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so that the field can be cleared at once while the local is
        // still used to null the activity's views.
        PregnancyStatusActivity pregnancyStatusActivity = this.activity;
        if (pregnancyStatusActivity != null) {
            // Clearing the field before anything else means a repeat call finds null and reaches
            // the exception below, even if this pass is later interrupted.
            this.activity = null;
            // Nulling every view field on the activity drops its references to the inflated
            // layout. Code in the activity that touches these fields after unbind will get null.
            pregnancyStatusActivity.ntb_pregnancy_status = null;
            pregnancyStatusActivity.rl_prepare_pregnant = null;
            pregnancyStatusActivity.img_prepare_pregnant = null;
            pregnancyStatusActivity.img_prepare_pregnant_lable = null;
            pregnancyStatusActivity.tv_prepare_pregnant = null;
            pregnancyStatusActivity.rl_pregnanting = null;
            pregnancyStatusActivity.img_pregnanting_state = null;
            pregnancyStatusActivity.img_pregnanting_lable = null;
            pregnancyStatusActivity.tv_pregnanting_state = null;
            pregnancyStatusActivity.rl_baby_born = null;
            pregnancyStatusActivity.img_baby_born_state = null;
            pregnancyStatusActivity.img_baby_born_lable = null;
            pregnancyStatusActivity.tv_baby_born_state = null;
            pregnancyStatusActivity.ll_baby_nickname = null;
            pregnancyStatusActivity.tv_baby_nickname = null;
            pregnancyStatusActivity.ll_baby_birthday = null;
            pregnancyStatusActivity.tv_baby_birthday = null;
            pregnancyStatusActivity.ll_baby_sex = null;
            pregnancyStatusActivity.tv_baby_sex = null;
            pregnancyStatusActivity.ll_baby_childbirth = null;
            pregnancyStatusActivity.tv_baby_childbirth = null;
            pregnancyStatusActivity.ll_baby_relation = null;
            pregnancyStatusActivity.tv_baby_relation = null;
            pregnancyStatusActivity.ll_menstrua_date = null;
            pregnancyStatusActivity.tv_menstrua_date = null;
            pregnancyStatusActivity.ll_menstrua_dura = null;
            pregnancyStatusActivity.tv_menstrua_dura = null;
            pregnancyStatusActivity.ll_menstrua_period = null;
            pregnancyStatusActivity.tv_menstrua_period = null;
            pregnancyStatusActivity.tv_calcula_childbirth = null;
            pregnancyStatusActivity.tv_into_home = null;
            // Each listener is an anonymous class that holds the activity. Clearing it stops a
            // view that outlives this binding from keeping the activity reachable or calling
            // OnClick on it. The saved field is then nulled as well.
            this.preparePregnantView.setOnClickListener(null);
            this.preparePregnantView = null;
            this.pregnantingView.setOnClickListener(null);
            this.pregnantingView = null;
            this.babyBornView.setOnClickListener(null);
            this.babyBornView = null;
            this.babyNicknameView.setOnClickListener(null);
            this.babyNicknameView = null;
            this.babyBirthdayView.setOnClickListener(null);
            this.babyBirthdayView = null;
            this.babySexView.setOnClickListener(null);
            this.babySexView = null;
            this.babyChildbirthView.setOnClickListener(null);
            this.babyChildbirthView = null;
            this.babyRelationView.setOnClickListener(null);
            this.babyRelationView = null;
            this.menstruaDateView.setOnClickListener(null);
            this.menstruaDateView = null;
            this.menstruaDuraView.setOnClickListener(null);
            this.menstruaDuraView = null;
            this.menstruaPeriodView.setOnClickListener(null);
            this.menstruaPeriodView = null;
            this.calculaChildbirthView.setOnClickListener(null);
            this.calculaChildbirthView = null;
            this.intoHomeView.setOnClickListener(null);
            this.intoHomeView = null;
            // Returning here skips the throw, which is reached only when the activity field was
            // already null.
            return;
        }
        // Raised on every unbind after the first, since the first one set the activity field to
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
