package com.garvalio.zhaobiao.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start: the app opens on its home tab with the stand-in's tiles; gated parts ask for a login. */
public class MainActivityTest extends AppTest {

    @Test
    public void homeTabShowsTheServedTiles() {
        MainActivity main = start(MainActivity.class);
        JSONArray nav = model.data.getJSONArray("nav");
        TextView tile1 = main.findViewById(R.id.tv_1);
        TextView tile6 = main.findViewById(R.id.tv_6);
        // the tiles are drawn in reverse order of the list
        waitFor("tiles", () -> nav.getJSONObject(5).getString("name").equals(tile1.getText().toString()));
        assertEquals(nav.getJSONObject(0).getString("name"), tile6.getText().toString());
    }

    @Test
    public void centreButtonWithoutLoginOpensLogin() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.img_protruding));
        assertNotNull(startNext(LoginActivity.class));
    }
}
