/*
 * Takes six views of the people-list screen from the root view by id and puts them into the
 * fragment's fields: the list, its refresh layout, and the header's avatar, name, ranking and
 * play-time views. Each lookup fails at once if the view is missing or of the wrong type. unbind
 * drops the target reference and sets all six fields back to null.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PeopleListFragment_ViewBinding implements Unbinder {
  private PeopleListFragment target;

  @UiThread
  public PeopleListFragment_ViewBinding(PeopleListFragment target, View source) {
    this.target = target;

    target.rv_people_list = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rv_people_list'", RecyclerView.class);
    target.brl_people_list = Utils.findRequiredViewAsType(source, R.id.brl_people_list, "field 'brl_people_list'", SmartRefreshLayout.class);
    target.img_people_head_portrait = Utils.findRequiredViewAsType(source, R.id.img_people_head_portrait, "field 'img_people_head_portrait'", ImageView.class);
    target.img_people_name = Utils.findRequiredViewAsType(source, R.id.img_people_name, "field 'img_people_name'", TextView.class);
    target.tv_people_ranking = Utils.findRequiredViewAsType(source, R.id.tv_people_ranking, "field 'tv_people_ranking'", TextView.class);
    target.tv_people_playtime = Utils.findRequiredViewAsType(source, R.id.tv_people_playtime, "field 'tv_people_playtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleListFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target reference
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_people_list = null;
    target.brl_people_list = null;
    target.img_people_head_portrait = null;
    target.img_people_name = null;
    target.tv_people_ranking = null;
    target.tv_people_playtime = null;
  }
}
