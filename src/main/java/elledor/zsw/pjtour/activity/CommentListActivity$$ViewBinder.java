/*
 * Connects the three views a CommentListActivity needs to its fields, and clears them again. bind
 * looks up each id in the given source, casts the view to the field's type and stores it. unbind
 * sets the same three fields to null so the activity stops holding its views.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks this id, so a
    // missing view is reported at bind time rather than later as a null.
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mGridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.mGridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mGridView = null;
    target.mScrollView = null;
  }
}
