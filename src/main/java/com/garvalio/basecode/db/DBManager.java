/*
 * Parses the bundled city JSON once, on the first getInstance, into a flat province list and a map
 * from each parent id to its direct children, so province to cities and city to districts are each
 * one map lookup. getProvinces, getCitys and getArea all return fresh copies, so callers can
 * modify them without touching the cache. A parse error is printed and leaves whatever was loaded
 * before it.
 */
package com.garvalio.basecode.db;

import android.content.Context;

import com.garvalio.basecode.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地城市数据：res/raw/city_data.json（省 > city > area，行政区划代码为 id），
 * 首次使用时读入内存。每次返回新的列表，调用方可以往里添加。
 */
public class DBManager {
    private static DBManager mInstance;

    private final List<CityInfo> mProvinces = new ArrayList<>();
    // 上级 id -> 下级列表（省 -> 市，市 -> 区）
    private final Map<String, List<CityInfo>> mChildren = new HashMap<>();

    private DBManager(Context context) {
        try {
            JSONArray provinces = new JSONArray(readRaw(context));
            for (int p = 0; p < provinces.length(); p++) {
                JSONObject province = provinces.getJSONObject(p);
                mProvinces.add(toInfo(province));
                JSONArray citys = province.optJSONArray("city");
                List<CityInfo> cityList = new ArrayList<>();
                // The citys != null test in the loop condition lets a province without a "city"
                // array still get an empty city list in mChildren.
                for (int c = 0; citys != null && c < citys.length(); c++) {
                    JSONObject city = citys.getJSONObject(c);
                    cityList.add(toInfo(city));
                    JSONArray areas = city.optJSONArray("area");
                    List<CityInfo> areaList = new ArrayList<>();
                    for (int a = 0; areas != null && a < areas.length(); a++) {
                        areaList.add(toInfo(areas.getJSONObject(a)));
                    }
                    // Cities and provinces share one map, so ids must be unique across levels; the
                    // province entry is put after its cities and would replace a city list with
                    // the same id.
                    mChildren.put(city.getString("id"), areaList);
                }
                mChildren.put(province.getString("id"), cityList);
            }
        } catch (Exception e) {
            // The singleton is still created after a failure, so later calls return partial or
            // empty lists rather than throwing.
            e.printStackTrace();
        }
    }

    public static synchronized DBManager getInstance(Context context) {
        // Built once under the class lock; the whole file is read and parsed on the calling
        // thread.
        if (mInstance == null) {
            mInstance = new DBManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * 所有省份
     */
    public List<CityInfo> getProvinces() {
        return new ArrayList<>(mProvinces);
    }

    /**
     * 某省的城市
     */
    public List<CityInfo> getCitys(String provinceId) {
        return children(provinceId);
    }

    /**
     * 某市的区县
     */
    public List<CityInfo> getArea(String cityId) {
        return children(cityId);
    }

    private List<CityInfo> children(String id) {
        List<CityInfo> list = mChildren.get(id);
        // An unknown or null id gives a new empty list, never null.
        return list == null ? new ArrayList<CityInfo>() : new ArrayList<>(list);
    }

    private static CityInfo toInfo(JSONObject object) {
        // optString does not throw on a missing key, so incomplete entries still load.
        return new CityInfo(object.optString("id"), object.optString("name"));
    }

    private static String readRaw(Context context) throws Exception {
        InputStream in = context.getResources().openRawResource(R.raw.city_data);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // Bytes are gathered in 4 KB chunks and decoded once at the end, so a UTF-8 character
            // split across two chunks stays intact.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Closed in finally so the raw resource stream is released even when reading throws.
            in.close();
        }
    }
}
