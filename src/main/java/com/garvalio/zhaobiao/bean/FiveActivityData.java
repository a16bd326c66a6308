/*
 * Builds fixed option tables as fresh lists on each call: name-only TestFirstData entries with
 * empty second-level lists, plus coefficient lists. Index i of getCoefficient3 holds the number
 * written at the end of entry i's name in getList3, and getCoefficient4 pairs with getList4 the
 * same way.
 */
package com.garvalio.zhaobiao.bean;

import java.util.ArrayList;
import java.util.List;

public class FiveActivityData {
    /**
     * Four report-type options, each given an empty, non-null second-level list; none has a number
     * at the end of its name.
     */
    public static List<TestFirstData> getList() {
        List<TestFirstData> list = new ArrayList<>();
        TestFirstData firstData = new TestFirstData();
        firstData.setName("编制环境影响报告（含大纲）");
        firstData.setList(new ArrayList<TestSecondData>());
        list.add(firstData);

        TestFirstData firstData2 = new TestFirstData();
        firstData2.setName("编制环境影响报告表");
        firstData2.setList(new ArrayList<TestSecondData>());
        list.add(firstData2);

        TestFirstData firstData3 = new TestFirstData();
        firstData3.setName("评估环境影响报告书（含大纲）");
        firstData3.setList(new ArrayList<TestSecondData>());
        list.add(firstData3);

        TestFirstData firstData4 = new TestFirstData();
        firstData4.setName("评估环境影响报告表");
        firstData4.setList(new ArrayList<TestSecondData>());
        list.add(firstData4);
        return list;
    }

    /**
     * Five industry groups, each name ending with its multiplier; for example, entry 1 ends in
     * 1.1.
     */
    public static List<TestFirstData> getList3() {
        List<TestFirstData> list = new ArrayList<>();

        TestFirstData module1 = new TestFirstData();
        module1.setList(new ArrayList<TestSecondData>());
        module1.setName("化工、冶金、有色、黄金、煤炭、矿产、纺织、化纤、轻工、医药、区域1.2");
        list.add(module1);

        TestFirstData module2 = new TestFirstData();
        module2.setList(new ArrayList<TestSecondData>());
        module2.setName("石化、石油天然气、水利、水电、旅游1.1");
        list.add(module2);

        TestFirstData module3 = new TestFirstData();
        module3.setList(new ArrayList<TestSecondData>());
        module3.setName("林业、畜牧、渔业、农业、交通、铁道、民航、管线运输、建材、市政、烟草、兵器1.0");
        list.add(module3);

        TestFirstData module4 = new TestFirstData();
        module4.setList(new ArrayList<TestSecondData>());
        module4.setName("邮电、广播电视、航空、机械、船舶、航天、电子、勘探、社会服务、火电0.8");
        list.add(module4);

        TestFirstData module5 = new TestFirstData();
        module5.setList(new ArrayList<TestSecondData>());
        module5.setName("粮食、建筑、信息产业、仓储0.6");
        list.add(module5);
        return list;
    }

    /**
     * Same order as getList3, so index 0 is 1.2 and index 4 is 0.6. Changing one list without the
     * other breaks the pairing.
     */
    public static List<Double> getCoefficient3() {
        List<Double> ratios = new ArrayList<>();
        ratios.add(1.2);
        ratios.add(1.1);
        ratios.add(1.0);
        ratios.add(0.8);
        ratios.add(0.6);
        return ratios;
    }

    /**
     * Two sensitivity levels whose names end in 1.2 and 0.8.
     */
    public static List<TestFirstData> getList4() {
        List<TestFirstData> list = new ArrayList<>();
        TestFirstData firstData = new TestFirstData();
        firstData.setList(new ArrayList<TestSecondData>());
        firstData.setName("敏感1.2");
        list.add(firstData);

        TestFirstData firstData2 = new TestFirstData();
        firstData2.setList(new ArrayList<TestSecondData>());
        firstData2.setName("一般0.8");
        list.add(firstData2);
        return list;
    }

    /**
     * Matches getList4 by index: 1.2 for the first entry and 0.8 for the second.
     */
    public static List<Double> getCoefficient4() {
        List<Double> ratios2 = new ArrayList<>();
        ratios2.add(1.2);
        ratios2.add(0.8);
        return ratios2;
    }
}
