/*
 * Connects a ConsultChatActivity to views found under a source view. It looks up each required id,
 * stores the view in the matching activity field, and for seven clickable views installs a
 * listener that forwards clicks to the activity's OnClick. Those seven views are also kept in this
 * object so unbind can detach their listeners. The constructor runs once on the UI thread after
 * the layout exists; unbind then clears the fields and listeners, and may be called only once.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.headeradapter.view.HeaderRecyclerView;
import com.calvatra.framlib.voice.widget.VoiceRecorderView;
import com.norvoria.motherandbaby.R;

public class ConsultChatActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private ConsultChatActivity target;
    /**
     * This and the following View fields keep each clickable view so unbind can remove its
     * listener; backView is kept even though the activity has no field for it.
     */
    private View shareView;
    private View patientInfoView;
    private View expertPicView;
    private View consultStateView;
    private View sendVoiceView;
    private View sendLetterView;
    private View backView;

    @UiThread
    public ConsultChatActivity_ViewBinding(final ConsultChatActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, since the same view is both cast into a field and given
        // a listener.
        View view;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
        target.ll_chat_content = Utils.findRequiredViewAsType(source, R.id.ll_chat_content, "field 'll_chat_content'", LinearLayout.class);
        target.tv_consult_title = Utils.findRequiredViewAsType(source, R.id.tv_consult_title, "field 'tv_consult_title'", TextView.class);
        target.tv_consult_effective = Utils.findRequiredViewAsType(source, R.id.tv_consult_effective, "field 'tv_consult_effective'", TextView.class);
        // Fetched as a plain View first, so the same reference can be cast into the field and can
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.img_consult_share, "field 'img_consult_share' and method 'OnClick'");
        target.img_consult_share = Utils.castView(view, R.id.img_consult_share, "field 'img_consult_share'", ImageView.class);
        shareView = view;
        // The debouncing listener drops rapid repeated clicks, then passes the clicked view to
        // target.OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Same pattern as the share icon: a field, a kept reference and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_patient_info, "field 'rl_patient_info' and method 'OnClick'");
        target.rl_patient_info = Utils.castView(view, R.id.rl_patient_info, "field 'rl_patient_info'", RelativeLayout.class);
        patientInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_expert_pic, "field 'img_expert_pic' and method 'OnClick'");
        target.img_expert_pic = Utils.castView(view, R.id.img_expert_pic, "field 'img_expert_pic'", ImageView.class);
        expertPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Display-only views are bound to fields with no listener, so they are not tracked for
        // unbind.
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.tv_patient_department = Utils.findRequiredViewAsType(source, R.id.tv_patient_department, "field 'tv_patient_department'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_consult_state, "field 'tv_consult_state' and method 'OnClick'");
        target.tv_consult_state = Utils.castView(view, R.id.tv_consult_state, "field 'tv_consult_state'", TextView.class);
        consultStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The list and voice-recorder types come from the shared library; a wrong type in the
        // layout fails here rather than at first use.
        target.rv_die_letter = Utils.findRequiredViewAsType(source, R.id.rv_die_letter, "field 'rv_die_letter'", HeaderRecyclerView.class);
        target.voice_recorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voice_recorder'", VoiceRecorderView.class);
        target.ll_input_comment_view = Utils.findRequiredViewAsType(source, R.id.ll_input_comment_view, "field 'll_input_comment_view'", LinearLayout.class);
        target.input_comment_container = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'input_comment_container'", RelativeLayout.class);
        target.ll_input_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_input_comment_content, "field 'll_input_comment_content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_send_voice, "field 'img_send_voice' and method 'OnClick'");
        target.img_send_voice = Utils.castView(view, R.id.img_send_voice, "field 'img_send_voice'", ImageView.class);
        sendVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The emoji and picture icons are bound as fields only; no click handling for them is set
        // here.
        target.ed_send_context_letter = Utils.findRequiredViewAsType(source, R.id.ed_send_context_letter, "field 'ed_send_context_letter'", EditText.class);
        target.tv_send_audio_letter = Utils.findRequiredViewAsType(source, R.id.tv_send_audio_letter, "field 'tv_send_audio_letter'", TextView.class);
        target.img_send_emoji = Utils.findRequiredViewAsType(source, R.id.img_send_emoji, "field 'img_send_emoji'", ImageView.class);
        target.img_send_picloca = Utils.findRequiredViewAsType(source, R.id.img_send_picloca, "field 'img_send_picloca'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_letter, "field 'tv_send_letter' and method 'OnClick'");
        target.tv_send_letter = Utils.castView(view, R.id.tv_send_letter, "field 'tv_send_letter'", TextView.class);
        sendLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.face_ll = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'face_ll'", LinearLayout.class);
        target.picloca_rl = Utils.findRequiredViewAsType(source, R.id.picloca_rl, "field 'picloca_rl'", RelativeLayout.class);
        // Bound only for its click. The error text names the method because there is no field to
        // fill.
        view = Utils.findRequiredView(source, R.id.img_consult_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Call at most once per binding. Afterwards the activity's view fields are null, so code that
     * touches them must not run after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConsultChatActivity target = this.target;
        // A second call fails with a clear error instead of dereferencing the cleared listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Nulls every field the constructor set, releasing the views from the activity.
        target.root_view = null;
        target.ll_chat_content = null;
        target.tv_consult_title = null;
        target.tv_consult_effective = null;
        target.img_consult_share = null;
        target.rl_patient_info = null;
        target.img_expert_pic = null;
        target.tv_patient_name = null;
        target.tv_patient_department = null;
        target.tv_consult_state = null;
        target.rv_die_letter = null;
        target.voice_recorder = null;
        target.ll_input_comment_view = null;
        target.input_comment_container = null;
        target.ll_input_comment_content = null;
        target.img_send_voice = null;
        target.ed_send_context_letter = null;
        target.tv_send_audio_letter = null;
        target.img_send_emoji = null;
        target.img_send_picloca = null;
        target.tv_send_letter = null;
        target.face_ll = null;
        target.picloca_rl = null;

        // Removes the forwarding listeners so the views no longer call into the activity, then
        // drops the references held here.
        shareView.setOnClickListener(null);
        shareView = null;
        patientInfoView.setOnClickListener(null);
        patientInfoView = null;
        expertPicView.setOnClickListener(null);
        expertPicView = null;
        consultStateView.setOnClickListener(null);
        consultStateView = null;
        sendVoiceView.setOnClickListener(null);
        sendVoiceView = null;
        sendLetterView.setOnClickListener(null);
        sendLetterView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
