/*
 * Tests the partner application reached from the first item of the home banner, as the ordinary
 * user. A filled form is submitted, and the stored application's user id, phone and address are
 * checked. An incomplete form gives one message per missing or wrong field, in the order the
 * checks run, and stores nothing.
 */
package com.garvalio.zhaobiao.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apply to become a partner: from the home banner's first item to index/partner, and the form's checks. */
public class PartnerActivityTest extends AppTest {

    private PartnerActivity open() throws Exception {
        session(ORDINARY);
        MainActivity main = start(MainActivity.class);
        settle(); // the banner
        // The banner view's first child is its first item; tapping it must start the partner
        // screen.
        tap(((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0));
        PartnerActivity partner = startNext(PartnerActivity.class);
        settle(); // the areas
        return partner;
    }

    /**
     * Taps submit and expects the given toast, which is the message of the form's first failing
     * check.
     */
    private void submitShows(PartnerActivity partner, String message) {
        tap(partner.findViewById(R.id.btn_submit));
        assertEquals(message, toast());
    }

    @Test
    public void applicationFromTheHomeBannerIsStored() throws Exception {
        Model.User me = model.userByPhone(ORDINARY);
        PartnerActivity partner = open();
        type(partner.findViewById(R.id.edt_name), "陈志强");
        type(partner.findViewById(R.id.edt_phone), "13912345678");
        tap(partner.findViewById(R.id.tv_area));
        // The picked province, city and district are shown joined without separators, and that
        // same text is stored as addr.
        pick("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", ((TextView) partner.findViewById(R.id.tv_area)).getText().toString());
        tap(partner.findViewById(R.id.btn_submit));
        waitForToast("提交成功，我们会尽快与您联系");
        assertTrue(partner.isFinishing());
        JSONObject stored = model.partners.get(0);
        assertEquals(me.id, stored.getIntValue("uid"));
        assertEquals("13912345678", stored.getString("phone"));
        assertEquals("广东省深圳市南山区", stored.getString("addr"));
    }

    @Test
    public void eachEmptyFieldOrABadPhoneGivesItsMessage() throws Exception {
        PartnerActivity partner = open();
        EditText name = partner.findViewById(R.id.edt_name), phone = partner.findViewById(R.id.edt_phone);
        // Each step fills in the field of the previous message so that the next check is reached:
        // name, phone, phone format ("12345" is too short), then the area.
        submitShows(partner, "请输入联系人姓名");
        type(name, "陈志强");
        submitShows(partner, "请输入联系电话");
        type(phone, "12345");
        submitShows(partner, "请输入正确的手机号");
        type(phone, "13912345678");
        submitShows(partner, "请输入详细地址");
        // No submit passed every check, so no application was stored and the screen stays open.
        assertTrue(model.partners.isEmpty());
        assertFalse(partner.isFinishing());
    }
}
