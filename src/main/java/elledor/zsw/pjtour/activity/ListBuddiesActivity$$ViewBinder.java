/*
 * Binds ListBuddiesActivity's title bar and ListBuddiesLayout fields to the views with matching
 * ids, and nulls both fields on unbind.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;

import butterknife.ButterKnife;

import elledor.zsw.listbuddies.ListBuddiesLayout;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class ListBuddiesActivity$$ViewBinder<T extends ListBuddiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from source, and
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mListBuddiesLayout, "field 'mListBuddiesLayout'");
    target.mListBuddiesLayout = finder.castView(view, R.id.mListBuddiesLayout, "field 'mListBuddiesLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mListBuddiesLayout = null;
  }
}
