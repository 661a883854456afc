/*
 * Callbacks for a recipe detail view: one RecipesBean and a list of WorkBean. It also has three
 * message forms: a plain message, a message paired with an int baby_age, and a message paired with
 * a progressType and a list position.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;

public interface RecipesDetailsView extends BaseView {
    void showRecipeResult(
            String messageText, int baby_age
    );
    void showRecipe(
            RecipesBean entity
    );
    void showWorks(
            List<WorkBean> list
    );
    void showRecipeProgress(
            String messageText, int progressType, int position
    );
    void showRecipeMessage(
            String messageText
    );
}
