/*
 * Extends BaseView with callbacks for single and listed RecipesComment results, string results
 * tied to a position, and dialog callbacks that receive an android Dialog together with a message
 * and tag.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;

import java.util.List;

public interface RecipeCommentView extends BaseView {

    void showComment(RecipesComment comment, int position);

    void showComments(List<RecipesComment> comments, int loadMore);

    void showCommentResult(String stringResponseBean, int position);

    void showPraiseResult(String stringResponseBean, int position);

    void showCommentDialog(String msg, Dialog dialog, int tag);

    void showReplyDialog(String msg, Dialog dialog, int tag);
}
