/*
 * Mutable id/name pair with a numeric id, built by RegionDBManager; picker wheels display the
 * name.
 */
package com.garvalio.basecode.db;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 行政区域（数字 id）
 */
public class RegionInfo implements IPickerViewData {
    public int id;
    public String name;

    public RegionInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
