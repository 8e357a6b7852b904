/*
 * Assigns a VideoViewActivity's video view and back icon from source by id, casting each to its
 * field type; unbind nulls both fields.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;

public class VideoViewActivity$$ViewBinder<T extends VideoViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist with matching view types, or binding fails with an error naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mVideoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.mVideoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.mIvBack, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.mIvBack, "field 'mIvBack'");
  }

  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mIvBack = null;
  }
}
