/*
 * Opens pickers from the pickerview library. Static methods build date, time, date-range and
 * option pickers, each starting on a given date or index, or on the current time and index 0 when
 * none is given. An instance also holds three province, city and area cascades as parallel nested
 * lists indexed [province][city][area]: one read through DBManager, one through RegionDBManager
 * and one parsed from JSON. The matching init method must run before any show or getter that uses
 * a cascade. showAddress and showAddresss read the JSON cascade, showRegions reads the region one,
 * and the CityInfo cascade is exposed only through getters, for use with the static three-level
 * showItem.
 */
package com.garvalio.basecode.picker;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.garvalio.basecode.db.CityInfo;
import com.garvalio.basecode.db.DBManager;
import com.garvalio.basecode.db.RegionDBManager;
import com.garvalio.basecode.db.RegionInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class PickerTool {
    /**********
     * 三级联动的数据
     *************/
    private List<CityInfo> mProvinceItems;
    /**
     * Together with mProvinceItems these are filled by initAddress(Context): mCityItems.get(p)
     * lists the cities of province p, and mAreaItems.get(p).get(c) lists the areas of its city c.
     */
    private List<List<CityInfo>> mCityItems;
    private List<List<List<CityInfo>>> mAreaItems;

    /**
     * Same three-level layout, filled by initRegions from RegionDBManager.
     */
    private List<RegionInfo> mProvinceRegions;
    private List<List<RegionInfo>> mCityRegions;
    private List<List<List<RegionInfo>>> mAreaRegions;

    /**
     * The JSON cascade starts empty at construction and is only appended to by the JSON init
     * methods; until one of them runs, these lists stay empty.
     */
    private List<JsonBean> mProvinceItems1 = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> mCityItems1 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>> mAreaItems1 = new ArrayList<>();

    /**
     * 日期时间选择  年月日时分秒
     */
    public static void showYMDHMS(Context context, TimePickerView.OnTimeSelectListener timeListener) {
        showYMDHMS(context, null, timeListener);
    }

    /**
     * There is no setType call, so the builder's default columns are shown. The year column gets
     * an empty label and the others get unit labels from month to second.
     */
    public static void showYMDHMS(Context context, Calendar date, TimePickerView.OnTimeSelectListener timeListener) {
        TimePickerView pvTime = new TimePickerView.Builder(context, timeListener)
                .setLabel("", "月", "日", "时", "分", "秒")
                .setDate(date == null ? Calendar.getInstance() : date)
                .build();
        pvTime.show();
    }

    /**
     * 日期选择  年月日
     */
    public static void showYMD(Context context, TimePickerView.OnTimeSelectListener timeListener) {
        showYMD(context, null, timeListener);
    }

    public static void showHM(Context context, TimePickerView.OnTimeSelectListener timeListener) {
        showHM(context, null, timeListener);
    }

    /**
     * The type flags are year, month, day, hour, minute and second, so only the hour and minute
     * columns appear. A null date starts at the current time.
     */
    public static void showHM(Context context, Calendar date, TimePickerView.OnTimeSelectListener timeListener) {
        TimePickerView pvTime = new TimePickerView.Builder(context, timeListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(date == null ? Calendar.getInstance() : date)
                .build();
        pvTime.show();
    }

    /**
     * Shows the year, month and day columns only.
     */
    public static void showYMD(Context context, Calendar date, TimePickerView.OnTimeSelectListener timeListener) {
        TimePickerView pvTime = new TimePickerView.Builder(context, timeListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(date == null ? Calendar.getInstance() : date)
                .build();
        pvTime.show();
    }

    /**
     * Builds exactly the picker that showHM(context, date, listener) builds, with hour and minute
     * columns only.
     */
    public static void showMyYMD(Context context, Calendar date, TimePickerView.OnTimeSelectListener timeListener) {
        TimePickerView pvTime = new TimePickerView.Builder(context, timeListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(date == null ? Calendar.getInstance() : date)
                .build();
        pvTime.show();
    }

    /**
     * 日期选择弹窗  年月日
     */
    public static void showYMD_Dialog(Context context, Calendar date, TimeDialogPickerView.OnTimeSelectListener timeListener) {
        // Uses TimeDialogPickerView in dialog mode, centred, with a title and year, month and day
        // columns.
        TimeDialogPickerView pvTime = new TimeDialogPickerView.Builder(context, timeListener)
                .gravity(Gravity.CENTER)
                .isDialog(true)
                .setTitleText("选择日期")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(date == null ? Calendar.getInstance() : date)
                .build();
        pvTime.show();
    }

    /**********
     * 时间区间选择
     *************/
    public static void showYMD2(Context context, TimeTwoPickerView.OnTimeSelectListener timeListener) {
        showYMD2(context, null, null, timeListener);
    }

    /**
     * Start and end are chosen in one TimeTwoPickerView. Each null bound falls back to the current
     * time on its own, so passing only a start gives an end of now.
     */
    public static void showYMD2(Context context, Calendar startDate, Calendar endDate, TimeTwoPickerView.OnTimeSelectListener timeListener) {
        TimeTwoPickerView pvTime = new TimeTwoPickerView.Builder(context, timeListener)
                .setLabel("", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(startDate == null ? Calendar.getInstance() : startDate, endDate == null ? Calendar.getInstance() : endDate)
                .build();
        pvTime.show();
    }

    public static void showHMS2(Context context, TimeTwoPickerView.OnTimeSelectListener timeListener) {
        showHMS2(context, null, null, timeListener);
    }

    /**
     * Its flags select hour and minute only, with no second column, which is the same picker
     * showHM2 builds.
     */
    public static void showHMS2(Context context, Calendar startDate, Calendar endDate, TimeTwoPickerView.OnTimeSelectListener timeListener) {
        TimeTwoPickerView pvTime = new TimeTwoPickerView.Builder(context, timeListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(startDate == null ? Calendar.getInstance() : startDate, endDate == null ? Calendar.getInstance() : endDate)
                .build();
        pvTime.show();
    }

    public static void showHM2(Context context, Calendar startDate, Calendar endDate, TimeTwoPickerView.OnTimeSelectListener timeListener) {
        TimeTwoPickerView pvTime = new TimeTwoPickerView.Builder(context, timeListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(startDate == null ? Calendar.getInstance() : startDate, endDate == null ? Calendar.getInstance() : endDate)
                .build();
        pvTime.show();
    }

    /**********
     * 选项选择
     *************/

    public static void showItem(Context context, List<String> lists, OptionsPickerView.OnOptionsSelectListener listener) {
        showItem(context, lists, 0, listener);
    }

    /**
     * select is the index highlighted when the single-level list opens; the overload without an
     * index passes 0.
     */
    public static void showItem(Context context, List<String> lists, int select, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).
                setSelectOptions(select).
                build();
        pvOptions.setPicker(lists);//一级选择器
        pvOptions.show();
    }

    public static void showItem(Context context, List<String> lists, List<List<String>> items, OptionsPickerView.OnOptionsSelectListener listener) {
        showItem(context, lists, items, 0, 0, listener);
    }

    /**
     * items.get(i) holds the second-level choices for lists.get(i), and select and select2 set the
     * position the picker opens on.
     */
    public static void showItem(Context context, List<String> lists, List<List<String>> items, int select, int select2, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).
                setSelectOptions(select, select2).
                build();
        pvOptions.setPicker(lists, items);//二级选择器
        pvOptions.show();
    }

    /**
     * 省市区
     **/
    public void initAddress(Context c) {
        // Reads everything eagerly on the calling thread: one city query per province and one area
        // query per city.
        DBManager mgr = DBManager.getInstance(c.getApplicationContext());
        mProvinceItems = mgr.getProvinces();
        mCityItems = new ArrayList<List<CityInfo>>();
        mAreaItems = new ArrayList<List<List<CityInfo>>>();
        for (int p = 0; p < mProvinceItems.size(); p++) {
            List<CityInfo> cities = mgr.getCitys(mProvinceItems.get(p).getId());
            // An empty level gets a placeholder with id "-1" and an empty name. Every province
            // then has at least one city and every city at least one area, so indexes p, c and a
            // stay valid together in the picker.
            if (cities.size() == 0) {
                cities.add(new CityInfo("-1", ""));
            }
            mCityItems.add(cities);
            List<List<CityInfo>> cityAreas = new ArrayList<List<CityInfo>>();
            for (int cc = 0; cc < cities.size(); cc++) {
                // A placeholder city is looked up by its id "-1" like any other city and, if that
                // query returns nothing, gets a placeholder area too.
                List<CityInfo> list = mgr.getArea(cities.get(cc).getId());
                if (list.size() == 0) {
                    list.add(new CityInfo("-1", ""));
                }
                cityAreas.add(list);
            }
            mAreaItems.add(cityAreas);
        }
    }

    public void showAddress(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showAddress(context, 0, 0, 0, listener);
    }

    /**
     * Two-level province and city picker over the JSON cascade, opening at index 0 for both.
     */
    public void showAddresss(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showAddresss(context, 0, 0, listener);
    }

    public void showAddresss(Context context, int p, int i, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).build();
        pvOptions.setPicker(mProvinceItems1, mCityItems1);
        // Here the opening position is set after the data, while the static showItem methods set
        // it on the builder.
        pvOptions.setSelectOptions(p,i);
        pvOptions.show();
    }

    /**
     * Three-level picker over the JSON cascade; p, i and j are the province, city and area indexes
     * it opens on.
     */
    public void showAddress(Context context, int p, int i, int j, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).build();
        pvOptions.setPicker(mProvinceItems1, mCityItems1, mAreaItems1);
        pvOptions.setSelectOptions(p, i, j);
        pvOptions.show();
    }


    public List<JsonBean> getProvinces1() {
        return mProvinceItems1;
    }



    public ArrayList<ArrayList<JsonBean.CityBean>> getCitys1() {
        return mCityItems1;
    }



    public ArrayList<ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>> getArea1() {
        return mAreaItems1;
    }



    public List<CityInfo> getProvinces() {
        return mProvinceItems;
    }



    public List<List<CityInfo>> getCitys() {
        return mCityItems;
    }



    public List<List<List<CityInfo>>> getArea() {
        return mAreaItems;
    }



    /** 获取行政区域信息 */
    public void initRegions(Context c) {
        // Mirrors initAddress(Context) with RegionInfo rows, whose placeholder id is the int -1.
        RegionDBManager mgr = RegionDBManager.getInstance(c.getApplicationContext());
        mProvinceRegions = mgr.getProvince();
        mCityRegions = new ArrayList<List<RegionInfo>>();
        mAreaRegions = new ArrayList<List<List<RegionInfo>>>();
        for (int p = 0; p < mProvinceRegions.size(); p++) {
            List<RegionInfo> cities = mgr.getCityByProvinceId(mProvinceRegions.get(p).id);
            if (cities.size() == 0) {
                cities.add(new RegionInfo(-1, ""));
            }
            mCityRegions.add(cities);
            List<List<RegionInfo>> cityAreas = new ArrayList<List<RegionInfo>>();
            for (int cc = 0; cc < cities.size(); cc++) {
                List<RegionInfo> list = mgr.getAreaByCityId(cities.get(cc).id);
                if (list.size() == 0) {
                    list.add(new RegionInfo(-1, ""));
                }
                cityAreas.add(list);
            }
            mAreaRegions.add(cityAreas);
        }
    }

    public void showRegions(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        showRegions(context, 0, 0, 0, listener);
    }

    /**
     * Needs initRegions first, because until then all three region fields are null.
     */
    public void showRegions(Context context, int p, int i, int j, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener).build();
        pvOptions.setPicker(mProvinceRegions, mCityRegions, mAreaRegions);
        pvOptions.setSelectOptions(p, i, j);
        pvOptions.show();
    }

    public List<RegionInfo> getProvinceRegions() {
        return mProvinceRegions;
    }

    public List<List<RegionInfo>> getCityRegions() {
        return mCityRegions;
    }

    public List<List<List<RegionInfo>>> getAreaRegions() {
        return mAreaRegions;
    }

    public static void showItem(Context context, List<CityInfo> ps, List<List<CityInfo>> cs, List<List<List<CityInfo>>> as, OptionsPickerView.OnOptionsSelectListener listener) {
        showItem(context, ps, cs, as, 0, 0, 0, listener);
    }

    /**
     * Shows caller-supplied CityInfo cascades, such as the lists from getProvinces, getCitys and
     * getArea.
     */
    public static void showItem(Context context, List<CityInfo> ps, List<List<CityInfo>> cs, List<List<List<CityInfo>>> as, int p, int c, int a, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, listener)
                .setSelectOptions(p, c, a)
                .build();
        pvOptions.setPicker(ps, cs, as);//三级选择器
        pvOptions.show();
    }

    /**
     * Builds the JSON cascade from a JSON array of provinces. The province list is the parsed list
     * itself, and city and area rows are appended to mCityItems1 and mAreaItems1 without clearing
     * them first.
     */
    public void initAddress(Context context, String json) {
        ArrayList<JsonBean> jsonBean = parseData(json);
        mProvinceItems1 = jsonBean;
        /**
         * 添加城市数据
         */
        //遍历省份
        for (int p = 0; p < jsonBean.size(); p++) {
            //该省的城市列表（第2级）
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();
            //该省的所有地区列表（第三极）
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>();

            // A province with no cities gets one city and one area with empty names and ids, so
            // the picker still has a row at every level. A city whose area list is empty keeps an
            // empty third-level list.
            if (jsonBean.get(p).getCity().size() == 0) {
                JsonBean.CityBean cityBean = new JsonBean.CityBean();
                ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();
                JsonBean.CityBean.AreaBean areaBean = new JsonBean.CityBean.AreaBean();
                areaBean.setArea("");
                areaBean.setAreaId("");
                City_AreaList.add(areaBean);
                cityBean.setCity("");
                cityBean.setCityId("");
                CityList.add(cityBean);
                Province_AreaList.add(City_AreaList);
            } else {
                //遍历该省份的所有城市
                for (int c = 0; c < jsonBean.get(p).getCity().size(); c++) {
                    JsonBean.CityBean cityBean = jsonBean.get(p).getCity().get(c);
                    CityList.add(cityBean);//添加城市
                    //遍历该城市的所有地区，做第三极数组
                    ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // Copies the city's areas into a new list, so the cascade does not share that
                    // list object with the parsed bean.
                    City_AreaList.addAll(jsonBean.get(p).getCity().get(c).getArea());
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            mCityItems1.add(CityList);

            /**
             * 添加地区数据
             */
            mAreaItems1.add(Province_AreaList);
        }



    }

    /**
     * Works like initAddress(Context, String) but appends only city rows and leaves mAreaItems1 as
     * it was, which fits the two-level showAddresss.
     */
    public void initAddresss(Context context, String json) {
        ArrayList<JsonBean> jsonBean = parseData(json);
        mProvinceItems1 = jsonBean;
        /**
         * 添加城市数据
         */
        //遍历省份
        for (int p = 0; p < jsonBean.size(); p++) {
            //该省的城市列表（第2级）
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();
            //该省的所有地区列表（第三极）
            ArrayList<ArrayList<JsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<ArrayList<JsonBean.CityBean.AreaBean>>();

            if (jsonBean.get(p).getCity().size() == 0) {
                JsonBean.CityBean cityBean = new JsonBean.CityBean();
                ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();
                JsonBean.CityBean.AreaBean areaBean = new JsonBean.CityBean.AreaBean();
                areaBean.setArea("");
                areaBean.setAreaId("");
                City_AreaList.add(areaBean);
                cityBean.setCity("");
                cityBean.setCityId("");
                CityList.add(cityBean);
                Province_AreaList.add(City_AreaList);
            } else {
                //遍历该省份的所有城市
                for (int c = 0; c < jsonBean.get(p).getCity().size(); c++) {
                    JsonBean.CityBean cityBean = jsonBean.get(p).getCity().get(c);
                    CityList.add(cityBean);//添加城市
                    //遍历该城市的所有地区，做第三极数组
                    ArrayList<JsonBean.CityBean.AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    City_AreaList.addAll(jsonBean.get(p).getCity().get(c).getArea());
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            mCityItems1.add(CityList);
        }



    }

    /**
     * Parses JSON array text into JsonBean objects with Gson, one element at a time. Any exception
     * is printed and the beans parsed so far are returned; for example, a failure at index 3
     * returns the first three, and text that cannot be parsed returns an empty list.
     */
    public static ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and the exception
                // that follows ends the loop through the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
