package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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
        main.findViewById(R.id.rd_mime).performClick();
        idle();
        tap(main.findViewById(R.id.tv_msg));
        SubscribeActivity subscribe = startNext(SubscribeActivity.class);
        JSONObject industry = model.data.getJSONArray("industries").getJSONObject(1);
        JSONObject province = model.data.getJSONArray("area").getJSONObject(2);
        waitFor("choices", () -> server.log().stream().filter(l -> l.contains("mine/push ") || l.contains("common/area")).count() == 2);
        idle();
        choose(subscribe.findViewById(R.id.tv_hangye), industry.getString("name"));
        choose(subscribe.findViewById(R.id.tv_area), province.getString("province"));
        tap(subscribe.findViewById(R.id.btn_sure));
        waitForToast("订阅成功");
        assertTrue(subscribe.isFinishing());
        assertEquals(industry.getString("id"), me.subscription.getString("vocation_id"));
        assertEquals(province.getString("provinceId"), me.subscription.getString("province"));
    }

    @Test
    public void anEmptyChoiceAsksForIt() {
        Model.User me = session(VIP);
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        waitFor("choices", () -> server.log().stream().filter(l -> l.contains("mine/push ") || l.contains("common/area")).count() == 2);
        idle();
        tap(subscribe.findViewById(R.id.btn_sure));
        assertEquals("请选择行业", toast());
        choose(subscribe.findViewById(R.id.tv_hangye), model.data.getJSONArray("industries").getJSONObject(0).getString("name"));
        tap(subscribe.findViewById(R.id.btn_sure));
        assertEquals("请选择地区", toast());
        assertNull(me.subscription);
    }

    /** Taps the field, taps the option in the picker it opens and confirms. */
    private void choose(TextView field, String option) {
        tap(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(withText(picker, option));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(option, field.getText().toString());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
