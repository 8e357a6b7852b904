/*
 * Shows a two-column gallery of images from the places returned for the id passed in the Intent.
 * initData filters the places, collects their image ids and splits the resulting image URLs
 * alternately between a left and a right CircularAdapter, which it hands to the ListBuddiesLayout.
 * If there are no images, a warning dialog closes the screen instead. Item clicks choose the
 * adapter by column and open the tapped URL in ImageActivity.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import elledor.zsw.listbuddies.ListBuddiesLayout;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.CircularAdapter;
import elledor.zsw.pjtour.db.DataDao;
import elledor.zsw.pjtour.db._Place;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.widget.Titlebar;

public class ListBuddiesActivity extends BaseAppCompatActivity implements ListBuddiesLayout.OnBuddyItemClickListener {
    private int id;

    private CircularAdapter mAdapterLeft;
    private CircularAdapter mAdapterRight;
    private List<String> mImagesLeft = new ArrayList<>();
    private List<String> mImagesRight = new ArrayList<>();

    /**
     * Image ids from all kept places, in place order and, within one place, in imageid1 to
     * imageid5 order. This order decides which column each image lands in.
     */
    private List<Integer> images = new ArrayList<>();
    private List<_Place> placeList = new ArrayList<>();

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;

    @Bind(R.id.mListBuddiesLayout)
    ListBuddiesLayout mListBuddiesLayout;

    @Override
    protected void initArgs(Intent intent) {
        id = intent.getIntExtra("id", 0);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_listbuddies);
        ButterKnife.bind(this);
        mListBuddiesLayout.setOnItemClickListener(this);
        mListBuddiesLayout.setGap(8).setSpeed(2).setDividerHeight(4);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("更多图片");
        // The dialog opened here is closed by disDialog at the end of the Runnable, on both the
        // image path and the no-image path.
        showDialog();
        // The Runnable is invoked directly through run(), so its body executes at once on the
        // calling thread before initData returns.
        new Runnable() {
            @Override
            public void run() {
                placeList = DataDao.getPlace(ListBuddiesActivity.this, id);
                for (int i = 0; i < placeList.size(); i++) {
                    // Only places with placetypeid 2 whose placeid differs from their parentid are
                    // kept; every other entry is removed from placeList. Image ids of zero or less
                    // mark empty slots and are skipped.
                    if (placeList.get(i).getPlacetypeid() == 2 && placeList.get(i).getPlaceid() != placeList.get(i).getParentid()) {
                        if (placeList.get(i).getImageid1() > 0) {
                            images.add(placeList.get(i).getImageid1());
                        }
                        if (placeList.get(i).getImageid2() > 0) {
                            images.add(placeList.get(i).getImageid2());
                        }
                        if (placeList.get(i).getImageid3() > 0) {
                            images.add(placeList.get(i).getImageid3());
                        }
                        if (placeList.get(i).getImageid4() > 0) {
                            images.add(placeList.get(i).getImageid4());
                        }
                        if (placeList.get(i).getImageid5() > 0) {
                            images.add(placeList.get(i).getImageid5());
                        }
                    } else {
                        placeList.remove(i);
                        // Decrementing i after remove stops the loop from skipping the element
                        // that moved into the freed slot. For example, removing index 1 of [A, B,
                        // C] shifts C to index 1, and i-- makes the next pass examine it.
                        i--;
                    }
                }

                String token = PerformanceUtil.getToken(ListBuddiesActivity.this);
                if (images != null && images.size() > 0) {
                    // alternate the images between the left and right lists
                    for (int i = 0; i < images.size(); i++) {
                        // Even positions go left and odd positions go right, so images [a, b, c]
                        // give left [a, c] and right [b]. Each entry becomes a URL carrying the
                        // image id and the user's token.
                        if (i % 2 == 0) {
                            mImagesLeft.add("http://images.example/tess/api/ips.php?getimagefile="
                                    + String.valueOf(images.get(i)) + "&token=" + token);
                        } else {
                            mImagesRight.add("http://images.example/tess/api/ips.php?getimagefile="
                                    + String.valueOf(images.get(i)) + "&token=" + token);
                        }
                    }
                    mAdapterLeft = new CircularAdapter(ListBuddiesActivity.this, 200, mImagesLeft);
                    mAdapterRight = new CircularAdapter(ListBuddiesActivity.this, 200, mImagesRight);
                    mListBuddiesLayout.setAdapters(mAdapterLeft, mAdapterRight);
                } else {
                    // With no images there is nothing to scroll, so confirming the warning
                    // dismisses it and finishes the activity.
                    new SweetAlertDialog(ListBuddiesActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("没有更多图片")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    ListBuddiesActivity.this.finish();
                                }
                            }).show();
                }
                disDialog();
            }
        }.run();

    }

    @Override
    public void onBuddyItemClicked(AdapterView<?> parent, View view, int buddy, int position, long id) {
        String path;
        // A buddy of 0 is treated as the left column and any other value as the right column, so
        // the position is looked up in the matching adapter.
        if (buddy == 0) {
            path = (String) mAdapterLeft.getItem(position);
        } else {
            path = (String) mAdapterRight.getItem(position);
        }
        // The item serves as the image URL passed to ImageActivity under "data". A null item opens
        // nothing.
        if (path != null) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("data", path);
            start(intent);
        }
    }
}
