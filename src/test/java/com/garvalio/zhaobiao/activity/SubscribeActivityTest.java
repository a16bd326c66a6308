/*
 * Tests the subscribe screen. One test goes from Mine's row to SubscribeActivity, picks an
 * industry and a province through pickers, and checks that the model user's subscription stores
 * their ids. The other shows that empty choices are refused, industry first and then area, with
 * nothing stored. The local choose helper taps a field, picks an option and asserts that the field
 * shows it.
 */
package com.garvalio.zhaobiao.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 52: subscribe to push for an industry and a province. */
public class SubscribeActivityTest extends AppTest {

    @Test
    public void aSubscriptionFromMineIsStored() throws Exception {
        Model.User me = session(VIP);
        MainActivity main = start(MainActivity.class);
        choose(main.findViewById(R.id.rd_mime));
        tap(main.findViewById(R.id.tv_msg));
        SubscribeActivity subscribe = startNext(SubscribeActivity.class);
        // The test picks entries at index 1 and 2 of the model's lists, and later compares the
        // saved ids with these same objects.
        JSONObject industry = model.data.getJSONArray("industries").getJSONObject(1);
        JSONObject province = model.data.getJSONArray("area").getJSONObject(2);
        // The pickers are filled from loaded lists, so both lists must arrive before any choice is
        // made.
        settle(); // the industries and the areas
        choose(subscribe.findViewById(R.id.tv_hangye), industry.getString("name"));
        choose(subscribe.findViewById(R.id.tv_area), province.getString("province"));
        tap(subscribe.findViewById(R.id.btn_sure));
        waitForToast("订阅成功");
        assertTrue(subscribe.isFinishing());
        // The stored record keys the industry id as vocation_id and the province's provinceId as
        // province.
        assertEquals(industry.getString("id"), me.subscription.getString("vocation_id"));
        assertEquals(province.getString("provinceId"), me.subscription.getString("province"));
    }

    @Test
    public void anEmptyChoiceAsksForIt() {
        Model.User me = session(VIP);
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        settle(); // the industries and the areas
        tap(subscribe.findViewById(R.id.btn_sure));
        // With both choices empty, only the industry message shows, so industry is checked first.
        assertEquals("请选择行业", toast());
        choose(subscribe.findViewById(R.id.tv_hangye), model.data.getJSONArray("industries").getJSONObject(0).getString("name"));
        tap(subscribe.findViewById(R.id.btn_sure));
        assertEquals("请选择地区", toast());
        // Neither refused tap stored a partial subscription.
        assertNull(me.subscription);
    }

    /** Taps the field, taps the option in the picker it opens and confirms. */
    private void choose(TextView field, String option) {
        tap(field);
        pick(option);
        // Matching the field text confirms that the picker wrote the choice back to the field.
        assertEquals(option, field.getText().toString());
    }
}
