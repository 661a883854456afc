/*
 * Shows a mother's changes for one pregnancy period. The period bean arrives in the fragment
 * arguments, and lazyLoad asks the presenter for data keyed by period_id. The presenter answers
 * through showMomChange, showErrorView or showMessage. showMomChange fills a text block and
 * appends question entries to questionAnswers, the list the adapter from initViews reads. A
 * question row's chosen yes/no answer lives in the item's show value and is redrawn by refreshing
 * the adapter. A chosen answer that has an article opens the knowledge detail screen for it.
 */
package com.norvoria.motherandbaby.module.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.MomChangeView;
import com.norvoria.motherandbaby.presenter.MotherVariationPresenter;
import com.norvoria.motherandbaby.entity.home.MomAnswer;
import com.norvoria.motherandbaby.entity.home.MomChange;
import com.norvoria.motherandbaby.entity.home.MomQuestionAnswer;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotherVariationFragment extends BaseFragment<MotherVariationPresenter> implements MomChangeView {
    private static MotherVariationFragment instance;

    /**
     * Creates the fragment with the period bean stored under INP_PERIOD_TITLE_BEAN, which
     * initViews reads back; the new fragment is also kept in the static instance field before
     * being returned.
     */
    public static MotherVariationFragment newInstance(PeriodTitle periodBean) {
        instance = new MotherVariationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INP_PERIOD_TITLE_BEAN", periodBean);
        instance.setArguments(bundle);
        return instance;
    }

    @BindView(R.id.sv_mother_variation_data)
    ScrollView sv_mother_variation_data;
    @BindView(R.id.nslv_mother_variation)
    NoScrollListview nslv_mother_variation;
    @BindView(R.id.tv_mother_variation_content)
    TextView tv_mother_variation_content;
    private PeriodTitle periodTitle;
    private LvCommonAdapter<MomQuestionAnswer> adapter = null;
    /**
     * Backing list shared with the adapter; showMomChange appends to this same object, so the
     * adapter never needs a new list.
     */
    private List<MomQuestionAnswer> questionAnswers = new ArrayList<>();

    /**
     * Sends the period's id as period_id; needs periodTitle, which initViews reads from the
     * arguments, otherwise this throws NullPointerException.
     */
    private void loadMotherVariation() {
        Map<String, Object> params = new HashMap<>();
        params.put("period_id", periodTitle.getPeriod_id());
        presenter.loadMotherVariation(params);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reissues the same request after the base class's retry handling.
        loadMotherVariation();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The loading state is shown before the request so the page has a state while the
        // presenter works.
        showLoading();
        loadMotherVariation();
    }

    @Override
    public void showMomChange(MomChange data) {
        // A null result shows the empty state; any non-null result shows content, even when its
        // text and list are both empty.
        if (data == null) {
            showEmpty();
        } else {
            showContent();
            // The text block is set to GONE, taking no space, when mother_variation is null or
            // empty.
            if (!TextUtils.isEmpty(data.getMother_variation())) {
                tv_mother_variation_content.setVisibility(View.VISIBLE);
                tv_mother_variation_content.setText(data.getMother_variation());
            } else {
                tv_mother_variation_content.setVisibility(View.GONE);
            }
            // Entries are appended to what the list already holds, not swapped in;
            // notifyDataSetChanged makes the list rebind its rows from questionAnswers.
            questionAnswers.addAll(data.getQuestion_answer());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mother_variation;
    }

    @Override
    protected void initViews() {
        periodTitle = getArguments().getParcelable("INP_PERIOD_TITLE_BEAN");
        adapter = new LvCommonAdapter<MomQuestionAnswer>(activity, questionAnswers, R.layout.item_mother_variation_content) {
            @Override
            protected void convert(LvViewHolder holder, MomQuestionAnswer item, int position) {
                holder.setText(R.id.tv_mother_variation_question_title, item.getTitle());
                holder.setText(R.id.tv_mother_variation_question_info, item.getMom_abstract());
                holder.setText(R.id.tv_mother_variation_question_content, item.getContent());
                ImageView yes = holder.getView(R.id.img_question_state_mom_yes);
                ImageView no = holder.getView(R.id.img_question_state_mom_no);
                RelativeLayout rl_question = holder.getView(R.id.rl_question_state_mom);
                // Only a question_flag of 1 shows the question block; any other value hides the
                // divider, question and article rows.
                if (item.getQuestion_flag() == 1) {
                    holder.setVisible(R.id.view_mom_question_line, true);
                    holder.setVisible(R.id.rl_mom_question_data, true);
                    holder.setText(R.id.tv_qestion_data, item.getQuestion());
                    // show holds the chosen answer: 1 for yes, 2 for no, anything else for none.
                    // For example, show 2 with a no-answer article_id of 7 shows that article's
                    // title, selects the row and sets the pink icon on no; show 0 hides the
                    // article row and greys both icons.
                    switch (item.getShow()) {
                        case 1:
                            // An article_id of zero or less means the answer has no article, so
                            // the article row is hidden.
                            if (item.getYes_answer().getArticle_id() > 0) {
                                holder.setVisible(R.id.rl_question_artical, true);
                                holder.setText(R.id.tv_qestion_artical_title, item.getYes_answer().getTitle());
                            } else {
                                holder.setVisible(R.id.rl_question_artical, false);
                            }
                            rl_question.setSelected(true);
                            yes.setImageResource(R.drawable.changes_choice_pink_s);
                            no.setImageResource(R.drawable.changes_choice_white_n);
                            break;
                        case 2:
                            if (item.getNo_answer().getArticle_id() > 0) {
                                holder.setVisible(R.id.rl_question_artical, true);
                                holder.setText(R.id.tv_qestion_artical_title, item.getNo_answer().getTitle());
                            } else {
                                holder.setVisible(R.id.rl_question_artical, false);
                            }
                            rl_question.setSelected(true);
                            yes.setImageResource(R.drawable.changes_choice_white_s);
                            no.setImageResource(R.drawable.changes_choice_pink_n);
                            break;
                        default:
                            holder.setVisible(R.id.rl_question_artical, false);
                            rl_question.setSelected(false);
                            yes.setImageResource(R.drawable.changes_choice_grey_s);
                            no.setImageResource(R.drawable.changes_choice_grey_n);
                            break;
                    }
                    // Listeners are set on every bind because list rows are reused, and each one
                    // captures this bind's item. A tap only changes the item's show value;
                    // notifyDataSetChanged then rebinds all rows so the icons and article row
                    // follow it.
                    holder.setOnClickListener(R.id.img_question_state_mom_no, new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            item.setShow(2);
                            notifyDataSetChanged();
                        }
                    });
                    holder.setOnClickListener(R.id.img_question_state_mom_yes, new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            item.setShow(1);
                            notifyDataSetChanged();
                        }
                    });
                    holder.setOnClickListener(R.id.rl_question_artical, new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            // Any show other than 1 reads the no answer; from the binding above,
                            // the article row is only visible when show is 1 or 2 and the chosen
                            // answer has an article.
                            MomAnswer answer;
                            if (item.getShow() == 1) {
                                answer = item.getYes_answer();
                            } else {
                                answer = item.getNo_answer();
                            }
                            Bundle bundle = new Bundle();
                            // KnowledgeDetailActivity receives the article id as a long under
                            // INO_KNOWLEDGE_ID.
                            bundle.putLong("INO_KNOWLEDGE_ID", answer.getArticle_id());
                            MotherVariationFragment.this.openActivity(KnowledgeDetailActivity.class, bundle);
                        }
                    });
                } else {
                    holder.setVisible(R.id.view_mom_question_line, false);
                    holder.setVisible(R.id.rl_mom_question_data, false);
                    // Hidden explicitly so a reused row that last showed a question does not keep
                    // its article row.
                    holder.setVisible(R.id.rl_question_artical, false);
                }
            }
        };
        nslv_mother_variation.setAdapter(adapter);
        setLoadSir(sv_mother_variation_data);
    }

    @Override
    public MotherVariationPresenter createPresenter() {
        return new MotherVariationPresenter(this);
    }

    /**
     * Presenter messages are not shown on this page.
     */
    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }
}
