/*
 * Connects the title bar, the two input fields and the cancel and confirm buttons of a
 * FeedbackActivity to its fields, and clears them again. bind finds each of the five ids in the
 * source, casts the view to the field's type and reports the quoted field name if a view is
 * missing. unbind nulls the same five fields.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time with the
    // named field.
    view = finder.findRequiredView(source, R.id.mTitlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.mTitlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.mEtContent, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.mEtContent, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.mEtEmail, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.mEtEmail, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.mTvCancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.mTvCancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.mTitlebar = null;
    target.mEtContent = null;
    target.mEtEmail = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
