/*
 * Drives the goods comment list and the comment detail against the test server behind
 * ShopJobTest's helpers. The comments helper builds the list screen's intent. Each test signs in
 * first, because likes and replies are written to the server store, and the assertions read that
 * store back.
 */
package com.shop.kongqibaba.product.comment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.ShopJobTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The goods' comments: the list by tag, likes, the detail with its replies. */
public class CommentJobsTest extends ShopJobTest {

    private ProductCommentActivity comments() {
        // The tag labels travel as a string list extra and become the header's tags, so a label
        // tapped later must be one of these.
        Intent extras = new Intent().putExtra("id", 1).putExtra("comment_good", "98%")
                .putStringArrayListExtra("hotbots", new ArrayList<>(Arrays.asList("安装专业（1）", "静音（1）")));
        return open(ProductCommentActivity.class, extras, "制冷很快，安装师傅很专业。");
    }

    @Test
    public void commentsAreListedByTagAndLikedOnce() {
        signedIn(PHONE);
        ProductCommentActivity screen = comments();
        RecyclerView list = screen.findViewById(R.id.rv_comment_list);
        assertEquals(3, list.getAdapter().getItemCount());  // the tags' header and two comments
        clickText(list.getChildAt(0), "静音（1）");
        // Picking a tag reloads the list: the header plus the single comment carrying that tag.
        await(() -> list.getAdapter().getItemCount() == 2 && texts(list.getChildAt(1)).contains("晚上运行很安静。"));

        View like = list.getChildAt(1).findViewById(R.id.tv_zan);
        click(like);
        awaitToast("点赞成功");
        assertEquals("赞2", texts(like).get(0));
        click(like);  // liked already: nothing is sent
        settle();
        // The latest toast is still the first one, so the second tap raised nothing new.
        assertEquals("点赞成功", toast());
        assertEquals(1, server.store().comments.get(1).praisers.size());
    }

    @Test
    public void aCommentIsOpenedRepliedToAndItsReplyLiked() {
        signedIn(PHONE);
        ProductCommentActivity screen = comments();
        RecyclerView list = screen.findViewById(R.id.rv_comment_list);
        click(list.getChildAt(1).findViewById(R.id.tv_comment));
        Intent opened = nextStarted();
        assertEquals(CommentDetailActivity.class.getName(), started(opened));
        CommentDetailActivity detail = open(CommentDetailActivity.class, opened, "制冷很快，安装师傅很专业。");

        // An empty reply is refused before any request, with a prompt toast.
        click(detail, R.id.tv_subit_comment);
        assertEquals("请输入评价内容", toast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("请问噪音大吗？");
        click(detail, R.id.tv_subit_comment);
        awaitToast("评论成功");
        RecyclerView replies = detail.findViewById(R.id.rv_comment_list);
        await(() -> texts(replies).contains("请问噪音大吗？"));
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());

        click(replies.getChildAt(0).findViewById(R.id.tv_comment_share));
        awaitToast("点赞成功");
        // The like on the reply lands on the first stored comment's first reply, the comment
        // opened above.
        assertEquals(1, server.store().comments.get(0).replies.get(0).praisers.size());
    }
}
