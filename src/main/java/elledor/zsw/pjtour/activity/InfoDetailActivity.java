/*
 * Shows one news message passed in the launching Intent: its title, its text with HTML tags
 * removed, an optional image, the number of stored replies and a preview of the first reply.
 * initData reads the message and all bound widgets, so it relies on initArgs and initView having
 * run before it. Taps on the text open the full detail screen. Taps on the comment line or the pen
 * icon lead to the reply list, the reply editor or the login screen, depending on whether replies
 * exist and whether the user is logged in.
 */
package elledor.zsw.pjtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import elledor.zsw.pjtour.BaseAppCompatActivity;
import elledor.zsw.pjtour.R;
import elledor.zsw.pjtour.db.MessageapplyDao;
import elledor.zsw.pjtour.db._Message;
import elledor.zsw.pjtour.db._Messageapply;
import elledor.zsw.pjtour.utils.Constant;
import elledor.zsw.pjtour.utils.PerformanceUtil;
import elledor.zsw.pjtour.utils.StringUtils;
import elledor.zsw.pjtour.widget.DynamicHeightImageView;
import elledor.zsw.pjtour.widget.RichText;
import elledor.zsw.pjtour.widget.Titlebar;

/**
 * 新闻详情界面
 */
public class InfoDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Message taken from the "data" extra. Every later step dereferences it, so a launch without
     * that extra leaves it null.
     */
    private _Message data;

    @Bind(R.id.mImageView)
    DynamicHeightImageView mImageView;
    @Bind(R.id.mTvCount)
    TextView mTvCount;
    @Bind(R.id.mTvComment)
    TextView mTvComment;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mTvContent)
    RichText mTvContent;
    @Bind(R.id.mTitleBar)
    Titlebar mTitleBar;

    /**
     * Stored replies whose messageid matches this message. initData fills it, and onClick uses its
     * size to choose between opening the reply list and writing a new reply.
     */
    private List<_Messageapply> messageapplies;

    @Override
    protected void initArgs(Intent intent) {
        data = (_Message) intent.getSerializableExtra("data");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_infodetail);
        ButterKnife.bind(this);
        // Both listeners go to this activity's onClick, which tells the two views apart by
        // reference.
        mTvComment.setOnClickListener(this);
        mTvContent.setOnClickListener(this);
        mImageView.setHeightRatio(0.65);
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("蒲江新闻");
        mTitleBar.setRightIV(R.mipmap.icon_pen, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing a reply needs a login. Without one the user is sent to LoginActivity
                // instead of CommentActivity.
                if (!PerformanceUtil.isLogin(InfoDetailActivity.this)) {
                    startActivity(new Intent(InfoDetailActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(InfoDetailActivity.this, CommentActivity.class);
                    intent.putExtra("messageid", data.getMessageid());
                    startActivity(intent);
                }

            }
        });
        mTvTitle.setText(data.getTitle());
        mTvContent.setText(StringUtils.delHTMLTag(data.getMessage()));
        // An imageid of zero or less means the message has no picture, so the view is hidden
        // rather than left blank.
        if (data.getImageid() > 0) {
            ImageLoader.getInstance().displayImage(Constant.getImage(data.getImageid(), this), mImageView);
        } else {
            mImageView.setVisibility(View.GONE);
        }
        // Replies are queried each time initData runs by matching messageid. Three matches, for
        // example, show "( 3 )", and the first reply in the result is previewed.
        messageapplies = new MessageapplyDao(this).searchAll("messageid", data.getMessageid());
        mTvCount.setText("( " + messageapplies.size() + " )");
        if (messageapplies != null && messageapplies.size() > 0) {
            mTvComment.setText(messageapplies.get(0).getContent());
        } else {
            mTvComment.setText("暂时没有评论,是否立即进行评论?");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the two views registered in initView are handled; any other view falls through
        // without starting anything.
        if (v == mTvContent) {
            intent.setClass(this, DetailActivity.class);
            // DetailActivity receives the raw message rather than the HTML-stripped text shown
            // here, together with the title and sender.
            intent.putExtra("info", data.getMessage());
            intent.putExtra("title", data.getTitle());
            intent.putExtra("sender", data.getSender());
            start(intent);
        } else if (v == mTvComment) {
            // When replies exist, the tap opens the list. When there are none, it acts like the
            // pen icon and requires a login before CommentActivity opens.
            if (messageapplies != null && messageapplies.size() > 0) {
                intent.setClass(this, CommentListActivity.class);
                intent.putExtra("messageid", data.getMessageid());
                startActivity(intent);
            } else {
              if(!PerformanceUtil.isLogin(this)){
                  startActivity(new Intent(this,LoginActivity.class));
              }else{
                  intent.setClass(this, CommentActivity.class);
                  intent.putExtra("messageid", data.getMessageid());
                  startActivity(intent);
              }

            }


        }
    }
}
