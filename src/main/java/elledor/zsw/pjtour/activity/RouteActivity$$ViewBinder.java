/*
 * Connects RouteActivity to its layout: bind looks up the title bar, grid and scroll view by id,
 * casts each one to its field's type and raises an error if an id is missing, and unbind sets all
 * three fields back to null.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Writes the fields directly, so RouteActivity must keep them non-private.
 */
public class RouteActivity$$ViewBinder<T extends RouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mGridView = null;
    target.mScrollView = null;
  }
}
