/*
 * Binds CommentActivity's title bar, input field and confirm text view by resource id, and nulls
 * them in unbind.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the layout makes the required lookup fail with the field description given.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.mTitlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.mEtContent, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.mEtContent, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'");
  }

  /**
   * Must clear exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mEtContent = null;
    target.mTvConfirm = null;
  }
}
