/*
 * Wires the settings screen's views into SettingActivity: bind looks up six views by ID in the
 * given source, casts each to its field's type and stores it on the target, and unbind clears the
 * same six fields.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.Titlebar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a layout lacking one of these IDs makes ButterKnife's finder
   * throw rather than leave the field null; the string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitlebar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.mTitlebar, "field 'mTitlebar'");
    // The ID is spelled mTVFeedback while the field is mTvFeedback, so a rename must keep both
    // spellings as they stand.
    view = finder.findRequiredView(source, R.id.mTVFeedback, "field 'mTvFeedback'");
    target.mTvFeedback = finder.castView(view, R.id.mTVFeedback, "field 'mTvFeedback'");
    view = finder.findRequiredView(source, R.id.mTVAboutBLD, "field 'mTVAboutBLD'");
    target.mTVAboutBLD = finder.castView(view, R.id.mTVAboutBLD, "field 'mTVAboutBLD'");
    view = finder.findRequiredView(source, R.id.mTvUpdate, "field 'mTvUpdate'");
    target.mTvUpdate = finder.castView(view, R.id.mTvUpdate, "field 'mTvUpdate'");
    view = finder.findRequiredView(source, R.id.mTvClean, "field 'mTvClean'");
    target.mTvClean = finder.castView(view, R.id.mTvClean, "field 'mTvClean'");
    view = finder.findRequiredView(source, R.id.mTvUpdateData, "field 'mTvUpdateData'");
    target.mTvUpdateData = finder.castView(view, R.id.mTvUpdateData, "field 'mTvUpdateData'");
  }

  /**
   * Clears each reference set in bind, so the activity stops holding its views once unbound.
   */
  @Override public void unbind(T target) {
    target.mTitlebar = null;
    target.mTvFeedback = null;
    target.mTVAboutBLD = null;
    target.mTvUpdate = null;
    target.mTvClean = null;
    target.mTvUpdateData = null;
  }
}
