/*
 * Fills the hotel detail screen's view fields from the inflated layout and clears them again. bind
 * looks up each of twelve view ids in the source, casts the view to the field's declared type and
 * stores it on the target. unbind nulls the same twelve fields so the activity no longer holds its
 * views. bind must run after the layout is set, because every lookup is required.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;

/**
 * T is bounded by HotelDetailActivity so the binder can write that activity's package-private
 * fields directly.
 */
public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id, then casts it and assigns it. findRequiredView fails
   * with an exception naming the field if the id is absent, so a layout missing any of these views
   * cannot bind at all.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mSliderLayout, "field 'mSliderLayout'");
    target.mSliderLayout = finder.castView(view, R.id.mSliderLayout, "field 'mSliderLayout'");
    view = finder.findRequiredView(source, R.id.mPagerIndicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.mPagerIndicator, "field 'mPagerIndicator'");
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
   * Sets every field bound above to null, in the same order, so no view is referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSliderLayout = null;
    target.mPagerIndicator = null;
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
