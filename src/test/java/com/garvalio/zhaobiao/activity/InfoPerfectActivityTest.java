/*
 * Drives the profile form in its two modes, against the backend model and its request log. In
 * first-login mode a fresh account reaches the form from the main screen's centre button. The test
 * picks a region, uploads an avatar through a faked gallery answer and saves, after which the
 * model's user record, the stored preferences and the server log are checked. With the "type"
 * extra set to true the form is prefilled from the server, and a save keeps the fields it did not
 * change. The other tests cover the order of the empty-field checks and a profile whose address
 * codes are zero.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import standin.backend.Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: complete the profile after the first login (region picker, avatar upload, user/perfect). */
public class InfoPerfectActivityTest extends AppTest {
    /**
     * A number that is created as a new account in the tests that use the centre button.
     */
    private static final String PHONE = "13700001111";

    /**
     * Types the values into the six fields in form order: name, phone, WeChat id, company,
     * position, email. At least six values are needed or the loop overruns the array.
     */
    private void fill(InfoPerfectActivity screen, String... values) {
        int[] ids = {R.id.edt_name, R.id.edt_phone, R.id.edt_wx_code, R.id.edt_name_company, R.id.edt_zw, R.id.edt_email};
        for (int i = 0; i < ids.length; i++) {
            type(screen.findViewById(ids[i]), values[i]);
        }
    }

    /**
     * Creates the account and a session for it, so the centre button opens this form instead of
     * the login screen.
     */
    private InfoPerfectActivity openFromTheCentreButton() throws Exception {
        model.createUser(PHONE, PASSWORD);
        session(PHONE);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.img_protruding));
        return startNext(InfoPerfectActivity.class);
    }

    @Test
    public void completeTheProfileThenMainOpens() throws Exception {
        InfoPerfectActivity screen = openFromTheCentreButton();
        TextView region = screen.findViewById(R.id.edt_addr);
        // The region picker needs the served areas, so their request must answer before the tap.
        settle(); // the served areas
        tap(region);
        pick("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", region.getText().toString());

        tap(screen.findViewById(R.id.img_head));
        // Answers the gallery request with a picture file, which the screen then uploads.
        File avatar = galleryAnswers(screen, "avatar.png");
        View head = screen.findViewById(R.id.img_head);
        // the picked picture is shown once its upload has answered
        waitFor("upload", () -> head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        // Only one upload happens in this test, so the first entry is it.
        Model.Upload upload = model.uploads.values().iterator().next();
        // The bytes the model received must equal the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), upload.bytes);

        fill(screen, "周小明", PHONE, "zxm_wx", "明达建设", "经理", "zxm@example.com");
        tap(screen.findViewById(R.id.btn_save));
        // The save first sends user/perfect and then loads the profile, so main starts only after
        // both answer.
        waitFor("main", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        Model.User user = model.userByPhone(PHONE);
        assertTrue(user.finished);
        assertEquals("周小明", user.realname);
        assertEquals(440000, user.province);
        assertEquals(440305, user.county);
        // The stored image address ends with the path under which the model kept the upload.
        assertTrue(user.img, user.img.endsWith("/uploads/" + upload.name));
        assertEquals("1", SpHelper.getString(app, "is_finish"));
        // Each log line reads "path -> code"; both the save and the profile reload must have been
        // answered.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("user/perfect -> 900")));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("mine/personage -> 900")));
    }

    @Test
    public void fromSettingsTheFormIsPrefilledAndSavesAnEdit() throws Exception {
        Model.User user = session(VIP);
        // With "type" true the form opens in edit mode and fetches the current profile to prefill
        // itself.
        InfoPerfectActivity screen = (InfoPerfectActivity) start(new Intent(app, InfoPerfectActivity.class).putExtra("type", true));
        TextView region = screen.findViewById(R.id.edt_addr);
        waitFor("prefill", () -> "广东省深圳市福田区".equals(region.getText().toString()));
        assertEquals(user.realname, ((TextView) screen.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(user.email, ((TextView) screen.findViewById(R.id.edt_email)).getText().toString());
        tap(region); // the region is set: the picker stays closed (and the loading dialog is gone)
        Dialog latest = dialog();
        assertFalse(latest != null && latest.isShowing());

        type(screen.findViewById(R.id.edt_name_company), "智联新公司");
        // No new picture is picked, so the save must keep the stored image.
        String img = user.img;
        tap(screen.findViewById(R.id.btn_save));
        settle();
        assertEquals("智联新公司", user.company);
        assertEquals(img, user.img);
        // The county prefilled from the profile is sent back unchanged.
        assertEquals(440304, user.county);
    }

    @Test
    public void eachEmptyFieldShowsItsMessage() throws Exception {
        InfoPerfectActivity screen = openFromTheCentreButton();
        String[] full = {"周小明", PHONE, "zxm_wx", "明达建设", "经理", "zxm@example.com"};
        String[] messages = {app.getString(R.string.em_input_xm), app.getString(R.string.em_input_sjh),
                app.getString(R.string.em_input_wxh), app.getString(R.string.em_input_gsmc),
                app.getString(R.string.em_input_zw), "请输入邮箱"};
        // Each round blanks exactly one field of an otherwise full form, and the toast must name
        // that field, which shows the checks run in form order.
        for (int i = 0; i < full.length; i++) {
            String[] values = full.clone();
            values[i] = "";
            fill(screen, values);
            tap(screen.findViewById(R.id.btn_save));
            assertEquals(messages[i], toast());
        }
        // With every text field filled, the region, which is still unpicked, is the check that
        // fails.
        fill(screen, full);
        tap(screen.findViewById(R.id.btn_save));
        assertEquals("请选择地区", toast());
        // No failing check sends the save request.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("user/perfect")));
    }

    @Test
    public void aProfileWithoutAnAddressStillEndsTheLoading() throws Exception {
        Model.User user = session(VIP);
        // Zero codes stand for a profile with no address.
        user.province = user.city = user.county = 0;
        InfoPerfectActivity screen = (InfoPerfectActivity) start(new Intent(app, InfoPerfectActivity.class).putExtra("type", true));
        waitFor("prefill", () -> user.realname.equals(((TextView) screen.findViewById(R.id.edt_name)).getText().toString()));
        settle();
        // The loading dialog closes even though there is no region to show, and the region field
        // stays empty.
        assertFalse(dialog().isShowing());
        assertEquals("", ((TextView) screen.findViewById(R.id.edt_addr)).getText().toString());
    }
}
