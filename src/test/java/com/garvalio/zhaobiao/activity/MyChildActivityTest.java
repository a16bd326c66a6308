/*
 * Drives one scenario for the SVIP account: from Mine to the sub-account list, then through the
 * add form with a gallery avatar and five fields. After the form closes it checks the toast, the
 * result code, the new list row and the stored user, then logs in with the child's phone and
 * password.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 58: a sub-account added from the Mine tab is listed and can log in. */
public class MyChildActivityTest extends MineSteps {

    @Test
    public void addedSubAccountIsListedAndCanLogIn() throws Exception {
        View tab = openTab(SVIP, R.id.rd_mime, MineFragment.class).getView();
        waitFor("sub-account row", () -> tab.findViewById(R.id.tv_my_chid).isShown());
        tap(tab.findViewById(R.id.tv_my_chid));
        MyChildActivity children = startNext(MyChildActivity.class);
        settle(); // the list
        tap(children.findViewById(R.id.btn_add));
        // The add form is started for a result, so its intent is kept: it starts the form next and
        // is later the key under which the form's OK result is handed back to the list.
        ShadowActivity.IntentForResult add = shadowOf(children).getNextStartedActivityForResult();
        AddChildActivity form = (AddChildActivity) start(add.intent);

        tap(form.findViewById(R.id.ll_head));
        galleryAnswers(form, "child.png");
        View head = form.findViewById(R.id.img_head);
        // Glide sets this tag on the view once it targets it with the picked image, so a non-null
        // tag means the avatar is being loaded into it.
        waitFor("avatar", () -> head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        int[] fields = {R.id.edt_name, R.id.edt_phone, R.id.edt_wx_code, R.id.edt_zw, R.id.edt_pwd};
        String[] values = {"小张", "13900000031", "xz_wx", "助理", "child123"};
        // fields and values are parallel arrays; for example edt_phone gets 13900000031, the phone
        // used to log in below.
        for (int i = 0; i < fields.length; i++) {
            type(root(form), fields[i], values[i]);
        }
        tap(form.findViewById(R.id.btn_sure));
        waitFor("added", form::isFinishing);
        assertEquals("子账号添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Robolectric does not pass a finished activity's result to its caller, so the list is
        // given RESULT_OK by hand.
        shadowOf(children).receiveResult(add.intent, Activity.RESULT_OK, null);
        View row = row((RecyclerView) children.findViewById(R.id.rey_view), 0);
        assertTrue(Host.texts(row).containsAll(Arrays.asList("小张", "华建工程咨询有限公司")));
        Model.User child = model.userByPhone("13900000031");
        // The avatar is this test's first upload, so it is stored as u1.png and the child's img
        // holds its full URL.
        assertEquals(server.baseUrl() + "/uploads/u1.png", child.img);

        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13900000031", "child123");
        waitForToast("登录成功");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
