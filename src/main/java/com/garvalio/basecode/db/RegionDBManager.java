/*
 * Adapts DBManager's string-id lists to RegionInfo with int ids: each query turns the int id back
 * into a string for the lookup and parses every returned id with Integer.parseInt.
 */
package com.garvalio.basecode.db;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区域，数字 id；数据同 DBManager
 */
public class RegionDBManager {
    private static RegionDBManager mInstance;
    private final DBManager mDb;

    private RegionDBManager(Context context) {
        mDb = DBManager.getInstance(context);
    }

    public static synchronized RegionDBManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RegionDBManager(context);
        }
        return mInstance;
    }

    public List<RegionInfo> getProvince() {
        return toRegions(mDb.getProvinces());
    }

    public List<RegionInfo> getCityByProvinceId(int provinceId) {
        return toRegions(mDb.getCitys(String.valueOf(provinceId)));
    }

    public List<RegionInfo> getAreaByCityId(int cityId) {
        return toRegions(mDb.getArea(String.valueOf(cityId)));
    }

    private static List<RegionInfo> toRegions(List<CityInfo> list) {
        List<RegionInfo> regions = new ArrayList<>();
        for (CityInfo info : list) {
            // A non-numeric id throws NumberFormatException here and the whole list fails.
            regions.add(new RegionInfo(Integer.parseInt(info.getId()), info.getName()));
        }
        return regions;
    }
}
