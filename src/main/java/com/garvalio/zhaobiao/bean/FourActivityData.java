/*
 * Builds fixed option tables as new lists on every call. getList returns a two-level tree of seven
 * engineering categories whose sub-types store coefficients from 0.8 to 1.3 through
 * setCoefficient. getList3 returns five altitude bands whose multiplier appears only at the end of
 * the name text. Their second-level lists are empty and nothing sets a coefficient on them.
 */
package com.garvalio.zhaobiao.bean;

import java.util.ArrayList;
import java.util.List;

public class FourActivityData {

    /**
     * Top-level entries carry only a name and their sub-list, and the coefficients sit on the
     * TestSecondData children. A value is reached by outer index, then inner index; for example,
     * list.get(0).getList().get(2) has coefficient 1.1.
     */
    public static List<TestFirstData> getList() {
        List<TestFirstData> list = new ArrayList<>();
        TestFirstData firstData1 = new TestFirstData();
        firstData1.setName("矿山采选工程");
        // Children are added in the order they are created, so list positions follow 0.9, 1.0,
        // 1.1.
        List<TestSecondData> secondData2 = new ArrayList<>();
        TestSecondData secondData21 = new TestSecondData();
        secondData21.setName("黑色、有色、黄金、化学、非金属及其他矿采选工程");
        secondData21.setCoefficient(0.9);
        secondData2.add(secondData21);
        TestSecondData secondData22 = new TestSecondData();
        secondData22.setName("矿井工程，选煤及其他煤炭工程");
        secondData22.setCoefficient(1.0);
        secondData2.add(secondData22);
        TestSecondData secondData23 = new TestSecondData();
        secondData23.setName("铀矿采选工程");
        secondData23.setCoefficient(1.1);
        secondData2.add(secondData23);
        firstData1.setList(secondData2);
        list.add(firstData1);

        TestFirstData firstData2 = new TestFirstData();
        firstData2.setName("加工冶炼工程");
        // This is the only category with four children; two of them share 1.0.
        List<TestSecondData> secondData3 = new ArrayList<>();
        TestSecondData secondData31 = new TestSecondData();
        secondData31.setName("冶炼工程");
        secondData31.setCoefficient(0.9);
        secondData3.add(secondData31);
        TestSecondData secondData32 = new TestSecondData();
        secondData32.setName("船舶水工工程");
        secondData32.setCoefficient(1.0);
        secondData3.add(secondData32);
        TestSecondData secondData33 = new TestSecondData();
        secondData33.setName("各类加工工程");
        secondData33.setCoefficient(1.0);
        secondData3.add(secondData33);
        TestSecondData secondData34 = new TestSecondData();
        secondData34.setName("核加工工程");
        secondData34.setCoefficient(1.2);
        secondData3.add(secondData34);
        firstData2.setList(secondData3);
        list.add(firstData2);

        TestFirstData firstData3 = new TestFirstData();
        firstData3.setName("石油化工工程");
        List<TestSecondData> secondData4 = new ArrayList<>();
        TestSecondData secondData41 = new TestSecondData();
        secondData41.setName("石油工程");
        secondData41.setCoefficient(0.9);
        TestSecondData secondData42 = new TestSecondData();
        secondData42.setName("化工、石化、化纤、医药工程");
        secondData42.setCoefficient(1.0);
        TestSecondData secondData43 = new TestSecondData();
        secondData43.setName("核化工工程");
        secondData43.setCoefficient(1.3);
        // The objects are created first and added afterwards, so list order is the add order: 0.9,
        // 1.0, then 1.3, the highest value in the table.
        secondData4.add(secondData41);
        secondData4.add(secondData42);
        secondData4.add(secondData43);
        firstData3.setList(secondData4);
        list.add(firstData3);

        TestFirstData firstData4 = new TestFirstData();
        firstData4.setName("水利电力工程");
        List<TestSecondData> secondData5 = new ArrayList<>();
        TestSecondData secondData51 = new TestSecondData();
        secondData51.setName("风力发电、其他水利工程");
        secondData51.setCoefficient(0.9);
        TestSecondData secondData52 = new TestSecondData();
        secondData52.setName("水电工程、送变电工程");
        secondData52.setCoefficient(1.0);
        TestSecondData secondData53 = new TestSecondData();
        secondData53.setName("核能、水电、水库工程");
        secondData53.setCoefficient(1.2);
        // The add order sets the positions: 0.9, 1.0, 1.2.
        secondData5.add(secondData51);
        secondData5.add(secondData52);
        secondData5.add(secondData53);
        firstData4.setList(secondData5);
        list.add(firstData4);

        TestFirstData firstData5 = new TestFirstData();
        firstData5.setName("交通运输工程");
        List<TestSecondData> secondData6 = new ArrayList<>();
        TestSecondData secondData61 = new TestSecondData();
        secondData61.setName("机场场道、助航灯光工程");
        secondData61.setCoefficient(0.9);
        TestSecondData secondData62 = new TestSecondData();
        secondData62.setName("铁路、公路、城市道路、轻轨工程及机场空管工程");
        secondData62.setCoefficient(1.0);
        TestSecondData secondData63 = new TestSecondData();
        secondData63.setName("水运、地铁、桥梁、隧道、索道工程");
        secondData63.setCoefficient(1.1);
        // Positions follow the add order: 0.9, 1.0, 1.1.
        secondData6.add(secondData61);
        secondData6.add(secondData62);
        secondData6.add(secondData63);
        firstData5.setList(secondData6);
        list.add(firstData5);

        TestFirstData firstData6 = new TestFirstData();
        firstData6.setName("建筑市政工程");
        List<TestSecondData> secondData7 = new ArrayList<>();
        TestSecondData secondData71 = new TestSecondData();
        secondData71.setName("园林绿化工程");
        secondData71.setCoefficient(0.8);
        TestSecondData secondData72 = new TestSecondData();
        secondData72.setName("建筑、人防、市政工程");
        secondData72.setCoefficient(1.0);
        TestSecondData secondData73 = new TestSecondData();
        secondData73.setName("邮政、电信、广播电视工程");
        secondData73.setCoefficient(1.0);
        // Index 0 holds the lowest coefficient in the table, 0.8, followed by two entries at 1.0.
        secondData7.add(secondData71);
        secondData7.add(secondData72);
        secondData7.add(secondData73);
        firstData6.setList(secondData7);
        list.add(firstData6);

        TestFirstData firstData7 = new TestFirstData();
        firstData7.setName("农业林业工程");
        List<TestSecondData> secondData8 = new ArrayList<>();
        TestSecondData secondData81 = new TestSecondData();
        secondData81.setName("农业工程");
        secondData81.setCoefficient(0.9);
        TestSecondData secondData82 = new TestSecondData();
        secondData82.setName("林业工程");
        secondData82.setCoefficient(0.9);
        // Only two children, both 0.9, so either choice gives the same coefficient.
        secondData8.add(secondData81);
        secondData8.add(secondData82);
        firstData7.setList(secondData8);
        list.add(firstData7);
        // Seven categories in total, at indices 0 through 6.
        return list;
    }

    /**
     * Altitude bands in ascending order, each TestFirstData with an empty, non-null second-level
     * list. The multiplier, from 1.0 to 1.4 in steps of 0.1, exists only as the trailing digits of
     * the name.
     */
    public static List<TestFirstData> getList3() {
        List<TestFirstData> list = new ArrayList<>();
        TestFirstData firstData = new TestFirstData();
        firstData.setName("2001米以下1.0");
        firstData.setList(new ArrayList<TestSecondData>());
        list.add(firstData);

        TestFirstData firstData2 = new TestFirstData();
        firstData2.setName("2001~3000米1.1");
        firstData2.setList(new ArrayList<TestSecondData>());
        list.add(firstData2);

        TestFirstData firstData3 = new TestFirstData();
        firstData3.setName("3001~3500米1.2");
        firstData3.setList(new ArrayList<TestSecondData>());
        list.add(firstData3);

        TestFirstData firstData4 = new TestFirstData();
        firstData4.setName("3501~4000米1.3");
        firstData4.setList(new ArrayList<TestSecondData>());
        list.add(firstData4);

        TestFirstData firstData5 = new TestFirstData();
        firstData5.setName("4000米以上1.4");
        firstData5.setList(new ArrayList<TestSecondData>());
        list.add(firstData5);
        // Five bands at indices 0 to 4, with no coefficient list alongside them in this class.
        return list;
    }

}
