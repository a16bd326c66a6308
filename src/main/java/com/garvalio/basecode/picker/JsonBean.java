/*
 * Three-level bean tree, a province holding CityBean entries that each hold AreaBean entries,
 * filled by a JSON parser for a linked picker; each level's getPickerViewText returns its own name
 * so a wheel can show it directly. The child lists start empty, so an object built without that
 * key still returns a list, but passing null to setCity or setArea replaces it with null.
 */
package com.garvalio.basecode.picker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据（common/area）：省 > city > area。
 * Gson fills it by field name and fastjson by setter, so the names equal the JSON keys.
 */
public class JsonBean implements IPickerViewData {
    private String province;
    private String provinceId;
    /**
     * Initialised so getCity returns an empty list, not null, until a setter changes it.
     */
    private List<CityBean> city = new ArrayList<>();

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    // 选择器显示的文字
    @Override
    public String getPickerViewText() {
        return province;
    }

    /**
     * Static nested class so it can be created without an enclosing JsonBean instance, which a
     * parser needs to build it on its own.
     */
    public static class CityBean implements IPickerViewData {
        private String city;
        private String cityId;
        /**
         * Same default as the province level: empty until filled, so getArea is safe to iterate on
         * a fresh object.
         */
        private List<AreaBean> area = new ArrayList<>();

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        @Override
        public String getPickerViewText() {
            return city;
        }

        /**
         * Leaf level with only a name and an id, no child list.
         */
        public static class AreaBean implements IPickerViewData {
            private String area;
            private String areaId;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            @Override
            public String getPickerViewText() {
                return area;
            }
        }
    }
}
