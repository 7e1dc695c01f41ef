package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.utils.CommonDataUtils;

/**
 * 写评论: a score of 1 to 5 stars and a text, posted for one book through the detail presenter.
 * The presenter's view reloads the comments when the server answers "发表成功".
 */
public class CommentDialog extends BaseDialog implements View.OnClickListener {
    private RatingBar rbScore;
    private EditText etContent;
    private LueBookDetailPresenter mPresenter;
    private int bookId;

    public CommentDialog(Context context, LueBookDetailPresenter mPresenter, int bookId) {
        super(context);
        this.mPresenter = mPresenter;
        this.bookId = bookId;
        rbScore = view.findViewById(R.id.rb_comment_score);
        etContent = view.findViewById(R.id.et_comment_content);
        view.findViewById(R.id.btn_comment_send).setOnClickListener(this);
        view.findViewById(R.id.btn_comment_cancel).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_comment_send) {
            // The server judges the text: an empty one comes back as its message.
            mPresenter.addComment(CommonDataUtils.getUserId(context), bookId,
                    (int) rbScore.getRating(), etContent.getText().toString());
            etContent.setText("");
        }
        dismiss();
    }
}
