/*
 * Read-only id/name pair for a province, city or district; the picker wheel shows the name, and
 * DBManager uses the id to look up children.
 */
package com.garvalio.basecode.db;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 省/市/区，id 为行政区划代码
 */
public class CityInfo implements IPickerViewData {
    private String id;
    private String name;

    public CityInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
