/*
 * Tests TenderDetailActivity on top of the PostSteps helpers. seed finds a seeded post by title,
 * and detail opens it by its id in the "tid" extra and settles. The tests cover the entry's text
 * and images with a member's preview, the collect toggle as seen in the star drawable and the
 * collections screen, and gating of preview and chat by membership, company approval and the
 * post's public flag. The last test uses an id with no entry to show that share, chat and profile
 * start nothing.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import cc.shinichi.library.view.ImagePreviewActivity;
import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: a library entry (job 17) with its images, collecting it (18), and its gates (26). */
public class TenderDetailActivityTest extends PostSteps {

    private Model.Post seed(String title) {
        // get() throws if no post has that title, so every title used here must be in the seed
        // data.
        return model.posts.values().stream().filter(p -> p.title.equals(title)).findFirst().get();
    }

    private TenderDetailActivity detail(Model.Post p) throws Exception {
        TenderDetailActivity d = (TenderDetailActivity) start(new Intent(app, TenderDetailActivity.class)
                .putExtra("tid", p.id + ""));
        settle();
        return d;
    }

    private int star(TenderDetailActivity d) {
        // Returns the resource id the star drawable was created from, so collected and uncollected
        // states compare by resource.
        return shadowOf(d.img_collect.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void entryShowsItsTextAndImagesAndAMemberPreviewsThem() throws Exception {
        Model.Post p = seed("提供工程招标代理及造价咨询服务");
        loggedIn(VIP);
        TenderDetailActivity d = detail(p);
        assertEquals("提供工程招标代理及造价咨询服务", d.tv_title_1.getText().toString());
        assertEquals("华建工程咨询有限公司", d.tv_detail.getText().toString());
        assertEquals("服务资源", d.tv_sort.getText().toString());
        assertEquals(p.detail, d.tv_content.getText().toString());
        // Only the leading count and city are checked; the rest of the line is left open.
        assertTrue(d.tv_num.getText().toString().startsWith("37 深圳市 "));
        assertEquals(2, d.rey_view.getAdapter().getItemCount());
        // Row 1 is the second image, so the preview opens on it and shows "2/2".
        tap(row(d.rey_view, 1));
        Intent preview = started(ImagePreviewActivity.class);
        assertEquals(p.img, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES));
        assertTrue(shown(start(preview)).contains("2/2"));
        // Opening the entry also records it in the viewer's footprints.
        assertTrue(marked(model.userByPhone(VIP).footprints, p));
    }

    @Test
    public void collectingTogglesTheStarAndTheCollections() throws Exception {
        Model.Post p = seed("长沙地区工程机械出租");
        loggedIn(VIP);
        TenderDetailActivity d = detail(p);
        assertEquals(R.mipmap.shoucang, star(d));
        tap(d.ll_collect);
        settle();
        assertEquals("收藏成功", toast());
        assertEquals(R.mipmap.shoucang2, star(d));
        MyCollectActivity collects = start(MyCollectActivity.class);
        settle();
        // Tab index 4 is the library tab, which lists the entry under its contact's name.
        collects.tab.getTabAt(4).select();
        settle();
        // the library tab names an entry by its contact
        assertTrue(rowTexts(collects.rey_view).contains(p.realname));

        tap(d.ll_collect);
        settle();
        assertEquals("已取消收藏", toast());
        assertEquals(R.mipmap.shoucang, star(d));
    }

    @Test
    public void previewAndChatAreGatedByMembershipOrThePublicFlag() throws Exception {
        Model.Post closed = seed("福田区政务云扩容项目寻求合作伙伴");
        Model.Post open = seed("提供工程招标代理及造价咨询服务");
        loggedIn(ORDINARY);
        TenderDetailActivity d = detail(closed);
        // An ordinary user sees the title of a non-public post blurred.
        assertTrue(blurred(d.tv_title_1));
        tap(row(d.rey_view, 0));
        assertNull(started(ImagePreviewActivity.class));
        assertTrue(dialogShows("开通会员即查看大图，还可享受更多特权！"));
        tap(d.llChat);
        assertNull(started(ChatActivity.class));
        // On the public post, even an ordinary user may preview, starting at image 0.
        tap(row(detail(open).rey_view, 0));
        assertEquals(0, started(ImagePreviewActivity.class).getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));

        // Company approval opens chat on the public post but not on the closed one; loggedIn is
        // repeated so the session picks up the approval.
        model.approveCompany(model.userByPhone(ORDINARY), true);
        loggedIn(ORDINARY);
        tap(detail(closed).llChat);
        assertNull(started(ChatActivity.class));
        assertTrue(dialogShows("开通会员即可进行私聊，还可享受更多特权！"));
        tap(detail(open).llChat);
        assertEquals(open.uid + "", started(ChatActivity.class).getStringExtra("userId"));

        loggedIn(VIP);
        tap(detail(closed).llChat);
        // A VIP may chat on the closed post as well, with the poster's uid as the chat target.
        assertEquals(closed.uid + "", started(ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void shareChatAndProfileWaitForTheEntry() throws Exception {
        loggedIn(SVIP); // a member type that skips the public check
        TenderDetailActivity d = (TenderDetailActivity) start(new Intent(app, TenderDetailActivity.class)
                .putExtra("tid", "999999")); // no such entry: the detail never loads
        settle();
        started(i -> false); // drops what the home screen asked for
        tap(d.findViewById(R.id.ll_share));
        tap(d.findViewById(R.id.ll_chat));
        tap(d.findViewById(R.id.ll_person));
        // None of the three taps started anything, because the entry they need never loaded.
        assertNull(nextStarted());
    }
}
