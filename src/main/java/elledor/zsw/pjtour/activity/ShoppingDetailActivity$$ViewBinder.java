/*
 * Binds the views of a ShoppingDetailActivity to its fields and clears them again. bind finds each
 * of thirteen views by id in source, casts it to the field's declared type and stores it on
 * target; unbind sets the same thirteen fields to null. The fields are assigned directly from this
 * class, so they cannot be private in the activity.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class ShoppingDetailActivity$$ViewBinder<T extends ShoppingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair passes a quoted description that names the field in
   * the error ButterKnife raises when the id is absent or the view has another type. A layout that
   * lacks any of these ids therefore fails here rather than later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to the matching castView.
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mSliderLayout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.mSliderLayout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.mPagerIndicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.mPagerIndicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mTvIntroduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = finder.castView(view, R.id.mTvIntroduction, "field 'mTvIntroduction'");
    view = finder.findRequiredView(source, R.id.mTvCount, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.mTvCount, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.mTvCommentData, "field 'mTvCommentData'");
    target.mTvCommentData = finder.castView(view, R.id.mTvCommentData, "field 'mTvCommentData'");
    view = finder.findRequiredView(source, R.id.mTvComment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.mTvComment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.mTvMap, "field 'mTvMap'");
    target.mTvMap = finder.castView(view, R.id.mTvMap, "field 'mTvMap'");
    view = finder.findRequiredView(source, R.id.mTvTrip, "field 'mTvTrip'");
    target.mTvTrip = finder.castView(view, R.id.mTvTrip, "field 'mTvTrip'");
    view = finder.findRequiredView(source, R.id.mTvVideo, "field 'mTvVideo'");
    target.mTvVideo = finder.castView(view, R.id.mTvVideo, "field 'mTvVideo'");
    view = finder.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.mTvPhone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no view references after
   * unbinding. Any view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSliderLayout = null;
    target.mPagerIndicator = null;
    target.mTvTitle = null;
    target.mTvIntroduction = null;
    target.mTvCount = null;
    target.mTvCommentData = null;
    target.mTvComment = null;
    target.mTvMap = null;
    target.mTvTrip = null;
    target.mTvVideo = null;
    target.mTvPhone = null;
    target.layout = null;
  }
}
