/*
 * Presents a finite item set as an effectively endless list: subclasses supply the real count, and
 * positions wrap back onto it.
 */
package elledor.zsw.listbuddies;

import android.widget.BaseAdapter;

public abstract class CircularLoopAdapter extends BaseAdapter {

    private static final String TAG = CircularLoopAdapter.class.getSimpleName();

    @Override
    public int getCount() {
        return getCircularCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getCircularPosition(int position) {
        // Example: count 5, position 12 gives index 2.
        return getCircularCount() == 0 ? 0 : position % getCircularCount();
    }

    protected abstract int getCircularCount();

}
