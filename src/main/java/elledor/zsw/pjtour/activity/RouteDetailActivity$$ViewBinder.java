/*
 * Connects RouteDetailActivity to its layout: bind finds the title bar, title text, progress bar,
 * web view and rich text by id, casts each one to its field's type and raises an error if an id is
 * missing, and unbind sets all five fields back to null.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.MyWebView;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Writes the fields directly, so RouteDetailActivity must keep them non-private.
 */
public class RouteDetailActivity$$ViewBinder<T extends RouteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mRichText, "field 'mRichText'");
    target.mRichText = finder.castView(view, R.id.mRichText, "field 'mRichText'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mRichText = null;
  }
}
