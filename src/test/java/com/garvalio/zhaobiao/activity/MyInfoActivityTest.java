/*
 * Tests the profile editor opened from Mine for the VIP. One test changes the avatar, name and
 * company, saves, and checks the model, the uploaded bytes, the prefs cache and the refreshed Mine
 * tab. Another breaks each field in turn and expects its message, with no edit request sent. A
 * third gives the user an unknown county and checks that loading still ends.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 54: edit my profile from the Mine tab, with a new avatar; the field checks. */
public class MyInfoActivityTest extends MineSteps {

    private View tab;

    /**
     * Waiting for the address text makes sure the form holds the loaded profile before a test
     * types into it.
     */
    private MyInfoActivity myInfo() throws Exception {
        tab = openTab(VIP, R.id.rd_mime, MineFragment.class).getView();
        waitForText(tab, R.id.tv_name, "李晓梅");
        tap(tab.findViewById(R.id.tv_my_edit));
        MyInfoActivity screen = startNext(MyInfoActivity.class);
        waitForText(root(screen), R.id.edt_addr, "广东省深圳市福田区");
        return screen;
    }

    @Test
    public void editWithNewAvatarIsSavedAndShownOnMine() throws Exception {
        Model.User me = model.userByPhone(VIP);
        me.tel = "13912345678"; // a contact phone other than the login phone
        MyInfoActivity screen = myInfo();
        View form = root(screen);
        assertEquals("13912345678", text(form, R.id.edt_phone));
        assertEquals("lxm_zl", text(form, R.id.edt_wx_code));
        tap(form.findViewById(R.id.img_head));
        galleryAnswers(screen, "face.png");
        String avatar = server.baseUrl() + "/uploads/u1.png";
        waitForAppLog(avatar);
        type(form, R.id.edt_name, "李晓梅新");
        type(form, R.id.edt_name_company, "智联新公司");
        tap(form.findViewById(R.id.btn_save));
        waitFor("saved", screen::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(avatar, me.img);
        // The gallery file's content is "image " followed by its name, so these bytes prove the
        // picked file is the one stored as u1.png.
        assertEquals("image face.png", new String(model.uploads.get("u1.png").bytes, "UTF-8"));
        // Fields the test did not touch are saved unchanged: the contact phone, and county 440304
        // behind the shown address.
        assertEquals("13912345678", me.tel);
        assertEquals(440304, me.county);

        backToMain();
        waitForText(tab, R.id.tv_name, "李晓梅新");
        assertEquals("智联新公司", text(tab, R.id.tv_company_1));
        assertEquals(avatar, SpHelper.getString(app, "userpic"));
    }

    @Test
    public void eachEmptyFieldAndABadPhoneGiveTheirMessage() throws Exception {
        View form = root(myInfo());
        Object[][] checks = { // field, value, message, value that passes
                {R.id.edt_name, "", "请输入姓名", "李晓梅"},
                {R.id.edt_phone, "", "请输入手机号", "13800000002"},
                {R.id.edt_phone, "1380000000", "请输入正确的手机号", "13800000002"},
                {R.id.edt_wx_code, "", "请输入微信号", "lxm_zl"},
                {R.id.edt_name_company, "", "请输入公司名称", "智联"},
                {R.id.edt_zw, "", "请输入职位", "经理"},
                {R.id.edt_email, "", "请输入邮箱", "a@b.cn"}};
        // Each check breaks one field, taps save, reads the toast, then puts back a passing value,
        // so only one field is ever wrong and each toast belongs to its row; for example
        // "1380000000" has ten digits and gets the wrong-number message.
        for (Object[] c : checks) {
            type(form, (Integer) c[0], (String) c[1]);
            tap(form.findViewById(R.id.btn_save));
            assertEquals(c[2], toast());
            type(form, (Integer) c[0], (String) c[3]);
        }
        // No save passed its checks, so no mine/edit request may have been logged.
        assertEquals(0, logged("mine/edit"));
    }

    @Test
    public void anAddressNotInTheAreaListStillEndsTheLoading() throws Exception {
        // 999999 matches no area; the loading dialog must still close and the address must stay
        // empty.
        model.userByPhone(VIP).county = 999999;
        tab = openTab(VIP, R.id.rd_mime, MineFragment.class).getView();
        waitForText(tab, R.id.tv_name, "李晓梅");
        tap(tab.findViewById(R.id.tv_my_edit));
        MyInfoActivity screen = startNext(MyInfoActivity.class);
        settle();
        assertFalse(dialog().isShowing());
        assertEquals("", text(root(screen), R.id.edt_addr));
    }
}
