/*
 * Binds AboutBLDActivity's title bar and three icon fields to views found by id, casting each to
 * the field's type, and clears them again in unbind.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class AboutBLDActivity$$ViewBinder<T extends AboutBLDActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here must exist in the layout, since a required lookup fails on a missing one with
   * the field description passed in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.mTitlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.mIvEmail, "field 'mIvEmail'");
    target.mIvEmail = finder.castView(view, R.id.mIvEmail, "field 'mIvEmail'");
    view = finder.findRequiredView(source, R.id.mIvPhone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.mIvPhone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.mIvWeb, "field 'mIvWeb'");
    target.mIvWeb = finder.castView(view, R.id.mIvWeb, "field 'mIvWeb'");
  }

  /**
   * Nulls the same four fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mIvEmail = null;
    target.mIvPhone = null;
    target.mIvWeb = null;
  }
}
