/*
 * Callback for a click on a row's child view, with that row's position.
 */
package elledor.zsw.bgaadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
