/*
 * Connects AboutActivity's six annotated view fields to the views in its inflated layout. bind
 * looks each one up by resource id and casts it to the field's type, and unbind clears the same
 * fields so the activity no longer holds the views.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent, so every id
   * listed here must exist in the layout the activity inflates before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.mTitlebar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.mSliderLayout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.mSliderLayout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.mIvPhone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.mIvPhone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.mIvVideo, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.mIvVideo, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.mTvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.mTvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Sets each field assigned in bind back to null; a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mSliderLayout = null;
    target.mIvPhone = null;
    target.mIvVideo = null;
    target.mTvContent = null;
    target.mRelativeLayout = null;
  }
}
