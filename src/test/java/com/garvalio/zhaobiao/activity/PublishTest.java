/*
 * Drives the posting forms through the UI and checks what reaches the backend model: the library
 * form with industry, area and pictures, the talent form's two tabs, the studio and franchise
 * demand tabs, the messages for empty fields and the public-contact choice. Each test logs in a
 * role (SVIP, VIP or ORDINARY) and opens a form, either through openForm with a button id or
 * directly with start. It fills the form with tap, pick and type, then calls publish, which
 * asserts that exactly one post was added and returns it. Several tests then switch account and
 * find the post in a home list or in the author's own posts. Pictures are added by answering the
 * gallery, and their stored paths are read back as URLs.
 */
package com.garvalio.zhaobiao.activity;

import android.widget.EditText;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.ImgChooseAdapter;

import org.junit.Test;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import standin.backend.Model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 7: the four post forms from the centre button, the picture upload and the public flag. */
public class PublishTest extends PostSteps {

    @Test
    public void libraryPostWithPicturePublishes() throws Exception {
        // The returned user's id is compared later with the uid of the stored post.
        Model.User me = session(SVIP);
        PubshBidActivity a = openForm(R.id.tv_tb, PubshBidActivity.class);
        settle();
        tap(a.tv_hangye);
        pick("设备租赁");
        tap(a.tv_area);
        // The three picks are province, city and district, and the area field joins them with no
        // separator, as the next assertion shows.
        pick("湖南省", "长沙市", "芙蓉区");
        assertEquals("湖南省长沙市芙蓉区", a.tv_area.getText().toString());
        type(a.tv_person_name, "王建国");
        type(a.tv_person_phone, "13800000001");
        type(a.edt_title, "长沙挖掘机出租");
        type(a.edt_detail, "大中小型挖掘机，按天计费。");
        // While no picture is chosen, row 0 of the picture grid is the add tile. Tapping its image
        // asks the gallery, and galleryAnswers replies with one file.
        tap(row(a.rey_view, 0).findViewById(R.id.fiv));
        galleryAnswers(a, "digger.png");
        settle();
        // There are two items: the uploaded picture and the add tile that stays after it.
        assertEquals(2, a.rey_view.getAdapter().getItemCount());
        Model.Post p = publish(a.btn_sure);
        assertEquals(me.id, p.uid);
        assertEquals("长沙挖掘机出租", p.title);
        // The industry pick "设备租赁" is stored as cid "3", and the district pick is stored as county
        // 430102.
        assertEquals("3", p.cid);
        assertEquals(430102, p.county);
        assertEquals(1, p.img.size());
        // the stand-in serves the stored picture back by its path
        assertEquals("image digger.png", new Scanner(new URL(p.img.get(0)).openStream(), "UTF-8").nextLine());
        // Tab tv_tab_1 of the author's own posts lists the new title first.
        assertEquals("长沙挖掘机出租", myPosts(R.id.tv_tab_1).get(0));

        // another account finds it in the library's area and sees its picture in the detail
        loggedIn(ORDINARY);
        HomeTab2Activity list = start(HomeTab2Activity.class);
        settle();
        // Tab tv_tab_2 filters by area, and picking the same district leaves only this post.
        tap(list.tv_tab_2);
        pick("湖南省", "长沙市", "芙蓉区");
        settle();
        assertEquals(asList("长沙挖掘机出租"), titles(list.rey_view, R.id.tv_company));
        tap(row(list.rey_view, 0));
        TenderDetailActivity d = open(TenderDetailActivity.class);
        settle();
        assertEquals("设备租赁", d.tv_sort.getText().toString());
        // The detail's image adapter holds the post's whole picture list as its first item, so the
        // two lists are compared directly.
        assertEquals(p.img, asList(((com.garvalio.zhaobiao.adapter.ImageAdapter) d.rey_view.getAdapter()).getData().get(0)));
    }

    @Test
    public void removingAPictureKeepsTheOthers() throws Exception {
        session(VIP);
        PubshBidActivity a = openForm(R.id.tv_tb, PubshBidActivity.class);
        settle();
        // Two pictures go in one after the other, each through the add tile that is last at that
        // moment.
        addPictures(a, "one.png", "two.png");
        tap(row(a.rey_view, 0).findViewById(R.id.iv_del));
        // Deleting tile 0 drops one.png's path, and the add tile remains as the "" entry.
        assertEquals(asList("image two.png", ""), tiles(a));
        addPictures(a, "three.png", "four.png");
        // Once three pictures are in, the add tile is gone from the grid.
        assertEquals(asList("image two.png", "image three.png", "image four.png"), tiles(a));
        tap(row(a.rey_view, 2).findViewById(R.id.iv_del));
        // Deleting the last picture brings the add tile back at the end.
        assertEquals(asList("image two.png", "image three.png", ""), tiles(a));
        // The delete icon shows on picture tiles but not on the add tile.
        assertTrue(row(a.rey_view, 1).findViewById(R.id.iv_del).isShown());
        assertTrue(!row(a.rey_view, 2).findViewById(R.id.iv_del).isShown());

        tap(a.tv_hangye);
        pick("设备租赁");
        type(a.tv_person_name, "王建国");
        type(a.tv_person_phone, "13800000001");
        type(a.edt_title, "塔吊出租");
        type(a.edt_detail, "两台塔吊，按月计费。");
        // subList(0, 2) takes the two remaining picture paths and leaves out the add tile's ""
        // entry. The post must carry exactly these paths.
        List<String> kept = ((ImgChooseAdapter) a.rey_view.getAdapter()).getData().subList(0, 2);
        assertEquals(kept, publish(a.btn_sure).img);
    }

    /** Taps the add tile (always the last) and answers the gallery with each picture in turn. */
    private void addPictures(PubshBidActivity a, String... names) throws Exception {
        for (String name : names) {
            // The last row is looked up again on each pass, because each upload moves the add tile
            // one place on.
            tap(row(a.rey_view, a.rey_view.getAdapter().getItemCount() - 1).findViewById(R.id.fiv));
            galleryAnswers(a, name);
            // Settling lets the upload finish before the next pass looks for the add tile.
            settle();
        }
    }

    /** The grid's tiles: the content of each uploaded picture as the stand-in serves it, "" for the add tile. */
    private static List<String> tiles(PubshBidActivity a) throws Exception {
        List<String> shown = new ArrayList<>();
        for (String path : ((ImgChooseAdapter) a.rey_view.getAdapter()).getData()) {
            // An empty path stands for the add tile and is not opened. Every other path is
            // fetched, and its first line is kept, for example "image two.png".
            shown.add(path.isEmpty() ? "" : new Scanner(new URL(path).openStream(), "UTF-8").nextLine());
        }
        return shown;
    }

    @Test
    public void nonMemberAskingForPublicIsHeldToNotPublic() throws Exception {
        // This is the prompt an ordinary account gets when it asks to make its contact details
        // public.
        String ask = "公开联系方式需要开通会员或信息公开特权";
        loggedIn(ORDINARY);
        PubshStudioActivity a = start(PubshStudioActivity.class);
        choose(a.rbt_sure);
        // Tapping tv_vip_open in the prompt leaves the choice on rbt_cancle and starts
        // MemberActivity.
        tap(shownDialog(ask).findViewById(R.id.tv_vip_open));
        assertTrue(a.rbt_cancle.isChecked());
        assertTrue(started(MemberActivity.class) != null);
        type(a.tv_person_name, "陈志强");
        type(a.tv_person_phone, "13800000003");
        type(a.edt_title, "建材检测");
        type(a.edt_tigong_type, "检测");
        type(a.edt_tigong_detail, "提供建材送检服务");
        // The post is stored with isPublic "0", matching the radio button that is now checked.
        assertEquals("0", publish(a.btn_sure).isPublic);

        // an svip is not asked and publishes in public
        loggedIn(SVIP);
        JoinInActivity b = start(JoinInActivity.class);
        choose(b.rbt_sure);
        // shownDialog returns null when no dialog with this text is showing, so the SVIP is never
        // asked.
        assertTrue(shownDialog(ask) == null);
        type(b.tv_person_name, "王建国");
        type(b.tv_person_phone, "13800000001");
        type(b.edt_title, "合伙人招募");
        type(b.edt_detail, "共享项目资源");
        assertEquals("1", publish(b.btn_sure).isPublic);
    }

    @Test
    public void eachEmptyFieldGivesItsMessage() throws Exception {
        loggedIn(VIP);
        // The post count before any form is opened. It is compared at the end to prove that no
        // refused submit stored anything.
        int posts = model.posts.size();
        PubshBidActivity bid = start(PubshBidActivity.class);
        settle();
        // The arguments come in pairs: the message a tap must show, then what fills that field.
        // The industry is a list pick, so it is filled by a Runnable rather than an EditText.
        checks(bid.btn_sure, "请选择行业", (Runnable) () -> {
            tap(bid.tv_hangye);
            pick("服务资源");
        }, "请输入联系人姓名", bid.tv_person_name, "请输入联系电话", bid.tv_person_phone, "请输入标题", bid.edt_title,
                "请输入详细内容", bid.edt_detail, "请上传图片信息", null);
        // Here the final null means that "请输入联系地址" is the last check, and nothing is filled after
        // it.
        PubshTradeActivity trade = start(PubshTradeActivity.class);
        checks(trade.btn_sure, "请输入联系人姓名", trade.tv_person_name, "请输入联系电话", trade.tv_person_phone,
                "请输入公司名称或期望工作", trade.edt_title, "请输入岗位", trade.edt_gangwei, "请输入招聘人数", trade.edt_area,
                "请输入任职要求", trade.edt_renzhi, "请输入联系地址", null);
        // tv_qiuzhi switches the trade form to its second tab, which has its own fields and its
        // own submit button btn_sure_q.
        tap(trade.tv_qiuzhi);
        checks(trade.btn_sure_q, "请输入联系人姓名", trade.tv_person_name_q, "请输入联系电话", trade.tv_person_phone_q,
                "请输入公司名称或期望工作", trade.edt_title_q, "请输入个人介绍", null);
        PubshStudioActivity studio = start(PubshStudioActivity.class);
        tap(studio.tv_xuqiu);
        checks(studio.btn_sure_xq, "请输入联系人姓名", studio.tv_person_name_xq, "请输入联系电话", studio.tv_person_phone_xq,
                "请输入标题", studio.edt_title_xq, "请输入资源类型", studio.edt_type_xq, "请输入资源详情", null);
        JoinInActivity join = start(JoinInActivity.class);
        tap(join.tv_xuqiu);
        checks(join.btn_sure_xq, "请输入联系人姓名", join.tv_person_name_xq, "请输入联系电话", join.tv_person_phone_xq,
                "请输入标题", join.edt_title_xq, "请输入项目名称", join.edt_name_xq, "请输入项目简介", join.edt_desc_xq,
                "请输入合作需求", null);
        // Every form ended on a refused check, so the model holds the same number of posts.
        assertEquals(posts, model.posts.size());
    }

    /** message, then what fills that field (an EditText or a step), ...: each tap names the first empty field. */
    private void checks(android.view.View submit, Object... steps) {
        // steps must have an even length: entry i is the expected toast and entry i+1 is its
        // filler. For example ("请输入标题", edt_title) taps submit, expects "请输入标题", then types "填写"
        // into edt_title, so the next tap moves on to the next empty field.
        for (int i = 0; i < steps.length; i += 2) {
            tap(submit);
            assertEquals(steps[i], toast());
            if (steps[i + 1] instanceof EditText) {
                type((EditText) steps[i + 1], "填写");
            } else if (steps[i + 1] != null) {
                ((Runnable) steps[i + 1]).run();
            }
        }
    }

    @Test
    public void talentPostsOfBothTabsPublish() throws Exception {
        session(VIP);
        PubshTradeActivity a = openForm(R.id.tv_hy, PubshTradeActivity.class);
        type(a.tv_person_name, "李晓梅");
        type(a.tv_person_phone, "13800000002");
        type(a.edt_title, "智联信息");
        type(a.edt_gangwei, "测试工程师");
        type(a.edt_area, "2人");
        type(a.edt_renzhi, "熟悉自动化测试");
        type(a.edt_jianjie, "深圳市福田区");
        Model.Post hire = publish(a.btn_sure);
        // The recruiting tab sends type "1", stores edt_gangwei's text as detail and stores
        // edt_area's text as site.
        assertEquals("1", hire.type);
        assertEquals("测试工程师", hire.detail);
        assertEquals("2人", hire.site);

        PubshTradeActivity b = start(PubshTradeActivity.class);
        tap(b.tv_qiuzhi);
        settle();
        tap(b.tv_area_q);
        pick("广东省", "深圳市", "南山区");
        type(b.tv_person_name_q, "李晓梅");
        type(b.tv_person_phone_q, "13800000002");
        type(b.edt_title_q, "标书编制");
        type(b.edt_person_q, "五年投标经验");
        Model.Post seek = publish(b.btn_sure_q);
        // The tv_qiuzhi tab sends type "2". Its area pick gives county 440305, and its site is the
        // joined area names.
        assertEquals("2", seek.type);
        assertEquals(440305, seek.county);
        assertEquals("广东省深圳市南山区", seek.site);
        assertTrue(myPosts(R.id.tv_tab_2).containsAll(asList("智联信息", "标书编制")));
        session(ORDINARY);
        // After switching to an ordinary account, the seeking post is listed under tv_tab_3 of
        // HomeTab4Activity.
        assertTrue(listed(HomeTab4Activity.class, R.id.tv_tab_3).contains("标书编制"));
    }

    @Test
    public void studioDemandPublishes() throws Exception {
        session(VIP);
        PubshStudioActivity a = openForm(R.id.tv_zy, PubshStudioActivity.class);
        tap(a.tv_xuqiu);
        type(a.tv_person_name_xq, "李晓梅");
        type(a.tv_person_phone_xq, "13800000002");
        type(a.edt_title_xq, "寻找BIM团队");
        type(a.edt_type_xq, "BIM建模");
        type(a.edt_detail_xq, "商业综合体项目，工期一个月");
        Model.Post p = publish(a.btn_sure_xq);
        // The studio form stores kind 3. Its demand tab sends type "2", stores edt_type_xq as
        // detail and stores edt_detail_xq as require.
        assertEquals(3, p.kind);
        assertEquals("2", p.type);
        assertEquals("BIM建模", p.detail);
        assertEquals("商业综合体项目，工期一个月", p.require);
        assertTrue(myPosts(R.id.tv_tab_3).contains("寻找BIM团队"));
        session(ORDINARY);
        assertTrue(listed(HomeTab5Activity.class, R.id.tv_tab_3).contains("寻找BIM团队"));
    }

    @Test
    public void franchisePostsOfBothTabsPublish() throws Exception {
        session(VIP);
        JoinInActivity a = openForm(R.id.tv_zs, JoinInActivity.class);
        type(a.tv_person_name, "李晓梅");
        type(a.tv_person_phone, "13800000002");
        type(a.edt_title, "代理商招募");
        type(a.edt_detail, "提供培训与售后");
        Model.Post coop = publish(a.btn_sure);
        // The franchise form stores kind 4 and keeps edt_detail's text as intro.
        assertEquals(4, coop.kind);
        assertEquals("提供培训与售后", coop.intro);

        JoinInActivity b = start(JoinInActivity.class);
        tap(b.tv_xuqiu);
        type(b.tv_person_name_xq, "李晓梅");
        type(b.tv_person_phone_xq, "13800000002");
        type(b.edt_title_xq, "门店寻求投资");
        type(b.edt_name_xq, "智联便利店");
        type(b.edt_desc_xq, "新开两家门店");
        type(b.edt_require_xq, "有零售渠道的投资方");
        Model.Post need = publish(b.btn_sure_xq);
        // The franchise demand tab sends type "2", stores edt_name_xq as name and stores
        // edt_require_xq as partner.
        assertEquals("2", need.type);
        assertEquals("智联便利店", need.name);
        assertEquals("有零售渠道的投资方", need.partner);
        assertTrue(myPosts(R.id.tv_tab_4).containsAll(asList("代理商招募", "门店寻求投资")));
        session(ORDINARY);
        assertTrue(listed(HomeTab6Activity.class, R.id.tv_tab_3).contains("门店寻求投资"));
    }

    /** Taps the form's submit button; the stand-in holds one more post, the toast says so, the form closes. */
    @Test
    public void eachTalentFormSendsWhatItsOwnPublicChoiceShows() throws Exception {
        loggedIn(SVIP); // public posts need no prompt
        PubshTradeActivity form = start(PubshTradeActivity.class);
        // rbtSure is a different field from the rbt_sure used on the other forms.
        choose(form.rbtSure); // public on the recruiting form only
        tap(form.tv_qiuzhi);
        type(form.tv_person_name_q, "陈志强");
        type(form.tv_person_phone_q, SVIP);
        type(form.edt_title_q, "造价咨询");
        type(form.edt_person_q, "十年造价经验");
        // The seeking tab's own public choice was left untouched, so this post goes out with
        // isPublic "0".
        assertEquals("0", publish(form.btn_sure_q).isPublic);
    }

    /**
     * Taps submit and settles, so the request has finished before counting. It then asserts one
     * more post, the "发布成功" toast and that the form's activity is finishing.
     */
    private Model.Post publish(android.view.View submit) {
        int before = model.posts.size();
        tap(submit);
        settle();
        assertEquals(before + 1, model.posts.size());
        assertEquals("发布成功", toast());
        assertTrue(((android.app.Activity) submit.getContext()).isFinishing());
        // Returns the post stored under the highest key in model.posts.
        return model.posts.get(java.util.Collections.max(model.posts.keySet()));
    }

}
