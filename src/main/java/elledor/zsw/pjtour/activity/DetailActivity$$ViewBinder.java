/*
 * Connects the title bar, progress bar, web view and rich-text view of a DetailActivity to its
 * fields, and clears them again. bind finds each id in the source, failing with the quoted field
 * name if one is absent, and casts the view to the field's type. unbind nulls all four fields so
 * the activity releases them.
 */
package elledor.zsw.pjtour.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.mRichText, "field 'mRichText'");
    target.mRichText = finder.castView(view, R.id.mRichText, "field 'mRichText'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mRichText = null;
  }
}
