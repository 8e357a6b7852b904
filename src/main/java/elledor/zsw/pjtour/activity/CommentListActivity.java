/*
 * Shows the comments for either one place or one message, newest first. The intent supplies both
 * ids; a positive place id selects place comments, otherwise message comments are loaded. Both
 * paths read rows from a local DAO, sort them and hand them to an animated adapter. An empty
 * result shows a warning dialog that closes the screen. The title bar's pen icon opens
 * CommentActivity with both ids.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import elledor.zsw.listviewanimations.AnimationAdapterUtil;
import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.adapter.CommentMessageAdapter;
import elledor.zsw.pjtour.adapter.CommentPlaceAdapter;
import elledor.zsw.pjtour.db.MessageapplyDao;
import elledor.zsw.pjtour.db.PlaceapplyDao;
import elledor.zsw.pjtour.db._Messageapply;
import elledor.zsw.pjtour.db._Placeapply;
import elledor.zsw.pjtour.plugin.sweetalert.SweetAlertDialog;
import elledor.zsw.pjtour.utils.ListSort;
import elledor.zsw.pjtour.widget.MyGridView;
import elledor.zsw.pjtour.widget.OverScrollView;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * Description:评论列表界面
 */
public class CommentListActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;
    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mScrollView)
    OverScrollView mScrollView;

    /**
     * Both ids default to -1 when the intent lacks the extra; only placeid decides which data set
     * is loaded in initData.
     */
    private int placeid, messageid;

    private List<_Placeapply> placeapplies;
    private List<_Messageapply> messageapplies;
    private CommentPlaceAdapter placeAdapter;
    private CommentMessageAdapter messageAdapter;

    @Override
    protected void initArgs(Intent intent) {
        placeid = intent.getIntExtra("placeid", -1);
        messageid = intent.getIntExtra("messageid", -1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("评论");
        // The compose button forwards both ids, with placeid under the key "id", so
        // CommentActivity can tell which kind of item the new comment belongs to.
        mTitleBar.setRightIV(R.mipmap.icon_pen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommentListActivity.this, CommentActivity.class);
                intent.putExtra("id", placeid);
                intent.putExtra("messageid", messageid);
                startActivity(intent);
            }
        });
        // The place branch wins whenever placeid is positive. For example, placeid 5 loads place
        // comments even if messageid is also set. placeid -1 falls through to the message branch,
        // even when messageid is also -1.
        if (placeid > 0) {
            placeapplies = new PlaceapplyDao(this).searchAll("placeid", placeid);
            // The DAO result may be null or empty; both cases go to the warning dialog instead of
            // showing an empty grid.
            if (placeapplies != null && placeapplies.size() > 0) {
                ListSort<_Placeapply> listSort = new ListSort<_Placeapply>();
                // ListSort receives the getter name "getCreated" and the order "desc", so the list
                // is ordered by creation time with the newest comment first.
                listSort.Sort(placeapplies, "getCreated", "desc");
                placeAdapter = new CommentPlaceAdapter(this);
                // The adapter is wrapped in a swing-in animation adapter and attached to the grid
                // before its data is set.
                mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, placeAdapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
                placeAdapter.setDatas(placeapplies);
            } else {
                // Confirming the dialog both dismisses it and finishes the activity, so an item
                // with no comments never leaves a blank list on screen.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("暂时没有更多评论").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        finish();
                    }
                }).show();
            }
        } else {
            // Runs whenever placeid is not positive; the lookup uses messageid as it stands, even
            // if it is still -1.
            messageapplies = new MessageapplyDao(this).searchAll("messageid", messageid);
            if (messageapplies != null && messageapplies.size() > 0) {
                ListSort<_Messageapply> listSort = new ListSort<_Messageapply>();
                // Same newest-first ordering as the place branch, applied to message comments.
                listSort.Sort(messageapplies, "getCreated", "desc");
                messageAdapter = new CommentMessageAdapter(this);
                mGridView.setAdapter(AnimationAdapterUtil.getAnimationAdapter(mGridView, messageAdapter, AnimationAdapterUtil.SWING_BOTTOM_IN));
                messageAdapter.setDatas(messageapplies);
            } else {
                // Same empty-result handling as the place branch: a warning dialog whose confirm
                // closes the screen.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("暂时没有更多评论").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        finish();
                    }
                }).show();
            }
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
