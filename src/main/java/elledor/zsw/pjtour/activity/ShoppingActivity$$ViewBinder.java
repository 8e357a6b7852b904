/*
 * Binds ShoppingActivity's title bar, search field, grid and scroll view by ID. ButterKnife's
 * finder throws if any of these required views is missing, and unbind nulls the four fields so the
 * activity drops its view references.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ButterKnife.ViewBinder<T> {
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

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtSearch = null;
    target.mGridView = null;
    target.mScrollView = null;
  }
}
