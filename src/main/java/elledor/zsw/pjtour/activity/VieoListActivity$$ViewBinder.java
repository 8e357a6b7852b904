/*
 * Binds a VieoListActivity's title bar, search box, grid and scroll view by id, casting each to
 * its field's type; unbind sets all four fields to null.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

public class VieoListActivity$$ViewBinder<T extends VieoListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must find its id with a matching view type, or binding stops with an error naming
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mEtSearch, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.mEtSearch, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  /**
   * Pairs with bind: each field set there is cleared here, and a new binding needs a new line.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtSearch = null;
    target.mGridView = null;
    target.mScrollView = null;
  }
}
