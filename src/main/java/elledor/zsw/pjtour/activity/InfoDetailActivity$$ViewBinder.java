/*
 * Connects the six widget fields of an InfoDetailActivity to the views with matching ids in its
 * layout, and clears those fields again on unbind.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.DynamicHeightImageView;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class InfoDetailActivity$$ViewBinder<T extends InfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each field is set in two steps. findRequiredView looks the id up in source and fails with
    // the quoted field name in its message when the view is absent. castView then converts the
    // view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.mImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.mTvCount, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.mTvCount, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.mTvComment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.mTvComment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to its views, so none of them remain
    // reachable through the activity after unbind.
    target.mImageView = null;
    target.mTvCount = null;
    target.mTvComment = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTitleBar = null;
  }
}
