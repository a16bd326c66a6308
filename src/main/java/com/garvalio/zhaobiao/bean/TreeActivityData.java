/*
 * Builds three hard-coded, two-level catalogues of named coefficients. Each getter creates
 * TestFirstData groups and gives each a name and a fresh list of TestSecondData entries, each
 * holding a name and a double coefficient. It returns the groups in the order they were added.
 * getList holds category-level coefficients, getList2 holds three complexity grades per category,
 * and getList3 holds additional adjustment coefficients. The methods share no state and can be
 * called in any order, and every call allocates its own objects, so changing one returned tree
 * does not affect the result of another call.
 */
package com.garvalio.zhaobiao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so nothing needs to be initialised before
 * calling them.
 */
public class TreeActivityData {

    /**
     * Returns seven groups with 3, 4, 2, 4, 4, 3 and 2 entries, 22 entries in all, with
     * coefficients from 0.8 to 1.6. Entries keep their insertion order. In the first six groups
     * the coefficients rise from first entry to last, but the last group lists 0.9 before 0.8, so
     * callers must not assume the values are sorted.
     */
    public static List<TestFirstData> getList() {
        // The outer list is a fresh ArrayList on each call, so a caller can add, remove or reorder
        // groups without affecting later calls.
        List<TestFirstData> firstList = new ArrayList<>();
        TestFirstData testFirstData = new TestFirstData();
        testFirstData.setName("矿山采选工程");

        // Each group needs its own entry list, and this one is filled completely before it is
        // passed to setList.
        List<TestSecondData> secondDataList = new ArrayList<>();
        TestSecondData testSecondData = new TestSecondData();
        testSecondData.setName("黑色、黄金、化学、非金属及其他矿采选工程");
        testSecondData.setCoefficient(1.1);
        TestSecondData testSecondData1 = new TestSecondData();
        testSecondData1.setName("采煤工程，有色、铀矿采选工程");
        testSecondData1.setCoefficient(1.2);
        TestSecondData testSecondData2 = new TestSecondData();
        testSecondData2.setName("选煤及其他煤炭工程");
        testSecondData2.setCoefficient(1.3);
        // The add order fixes each entry's index within the group: index 0 carries 1.1, index 1
        // carries 1.2 and index 2 carries 1.3.
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        // The local variables are reused for the next group, but each is pointed at a new object
        // before any setter runs. Calling setName or setCoefficient on the old reference instead
        // would change an entry already placed in the previous group.
        testFirstData = new TestFirstData();
        testFirstData.setName("加工冶炼工程");
        // A new list is required here. Adding to the previous list would append these entries to
        // the first group's list, which was already passed to setList.
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("各类冷加工工程");
        testSecondData.setCoefficient(1.0);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("船舶水工工程");
        testSecondData1.setCoefficient(1.1);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("各类冶炼、热加工、压力加工工程");
        testSecondData2.setCoefficient(1.2);
        // A fourth entry variable is needed only for groups with four entries; it is declared here
        // and reused by the later four-entry groups in this method.
        TestSecondData testSecondData3 = new TestSecondData();
        testSecondData3.setName("核加工工程");
        testSecondData3.setCoefficient(1.3);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        secondDataList.add(testSecondData3);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("石油化工工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("石油、化工、石化、化纤、医药工程");
        testSecondData.setCoefficient(1.2);
        testSecondData1 = new TestSecondData();
        // In this two-entry group, index 1 holds 1.6, the largest coefficient in the method; the
        // last entry of the next group also carries 1.6.
        testSecondData1.setName("核化工工程");
        testSecondData1.setCoefficient(1.6);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("水利电力工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("风力发电、其他水利工程");
        testSecondData.setCoefficient(0.8);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("火电工程");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("核电常规岛、水电、水库、送变电工程");
        testSecondData2.setCoefficient(1.2);
        testSecondData3 = new TestSecondData();
        testSecondData3.setName("核能工程");
        testSecondData3.setCoefficient(1.6);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        secondDataList.add(testSecondData3);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("交通运输工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("机场场道工程");
        testSecondData.setCoefficient(0.8);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("公路、城市道路工程");
        testSecondData1.setCoefficient(0.9);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("机场空管和助航灯光、轻轨工程");
        testSecondData2.setCoefficient(1.1);
        testSecondData3 = new TestSecondData();
        testSecondData3.setName("索道工程");
        testSecondData3.setCoefficient(1.3);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        secondDataList.add(testSecondData3);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("建筑市政工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("邮政工艺工程");
        testSecondData.setCoefficient(0.8);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("建筑、市政、电信工程");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("人防、园林绿化、广电工艺工程");
        testSecondData2.setCoefficient(1.1);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("农业林业工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("农业工程");
        testSecondData.setCoefficient(0.9);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("林业工程");
        testSecondData1.setCoefficient(0.8);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        // The returned list is never null or empty; it always holds the seven groups built above.
        return firstList;
    }

    /**
     * Returns seven groups, each with the same three grade entries, I, II and III, carrying 0.85,
     * 1.0 and 1.15 in that order, so index 1 is always the 1.0 grade. Three group names differ
     * from getList: the first and second add extra wording and the fourth uses a different name.
     * Matching groups across the two lists by exact name therefore fails at those positions, while
     * matching by position lines up all seven.
     */
    public static List<TestFirstData> getList2() {
        List<TestFirstData> firstList = new ArrayList<>();
        TestFirstData testFirstData = new TestFirstData();
        testFirstData.setName("矿山采选工程复杂程度");

        List<TestSecondData> secondDataList = new ArrayList<>();
        TestSecondData testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        TestSecondData testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        TestSecondData testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        // Each group builds its own three grade objects instead of sharing the first group's, so
        // changing a coefficient in one group leaves the other six unchanged.
        testFirstData = new TestFirstData();
        testFirstData.setName("加工冶炼工程设计");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("石油化工工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("水利水电工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("交通运输工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("建筑市政工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("农业林业工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级");
        testSecondData.setCoefficient(0.85);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("II级");
        testSecondData1.setCoefficient(1.0);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("III级");
        testSecondData2.setCoefficient(1.15);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        // Always returns seven groups of three entries, 21 entries in all.
        return firstList;
    }

    /**
     * Returns seven groups with 1, 1, 1, 4, 2, 2 and 4 entries, 15 in all; their names describe
     * additional adjustment coefficients for particular cases, with values from 0.25 to 2.0. The
     * first three groups hold a single entry each, so reading index 1 from every group throws an
     * IndexOutOfBoundsException on those groups.
     */
    public static List<TestFirstData> getList3() {
        List<TestFirstData> firstList = new ArrayList<>();
        TestFirstData testFirstData = new TestFirstData();
        testFirstData.setName("选煤厂及其他煤炭工程");

        List<TestSecondData> secondDataList = new ArrayList<>();
        TestSecondData testSecondData = new TestSecondData();
        // This entry list has size 1, so index 0 is its only valid position.
        testSecondData.setName("III级选煤厂、水煤浆制备级燃烧应用工程，附加调整系数");
        testSecondData.setCoefficient(1.4);
        secondDataList.add(testSecondData);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("石油化工工程复杂程度");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("增加管段图设计的，附加调整系数");
        testSecondData.setCoefficient(1.1);
        secondDataList.add(testSecondData);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("电力、核能、水库工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("水电工程可行性研究与初步设计阶段合并的，设计总工作量附加调整系数");
        testSecondData.setCoefficient(1.1);
        secondDataList.add(testSecondData);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("其他水利工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("引调水渠道或管线、河道堤防工程附加调整系数");
        // The four coefficients in this group, 0.85, 0.25, 0.7 and 1.3, are not in sorted order,
        // and 0.25 is the smallest value in any of the three methods.
        testSecondData.setCoefficient(0.85);
        TestSecondData testSecondData1 = new TestSecondData();
        testSecondData1.setName("灌区田间工程附加调整系数");
        testSecondData1.setCoefficient(0.25);
        TestSecondData testSecondData2 = new TestSecondData();
        testSecondData2.setName("水土保持工程附加调整系数");
        testSecondData2.setCoefficient(0.7);
        TestSecondData testSecondData3 = new TestSecondData();
        testSecondData3.setName("河道治理及引调属工程建筑物、构筑物工程附加调整系数");
        testSecondData3.setCoefficient(1.3);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        secondDataList.add(testSecondData3);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("公路、城市道路、轨道交通、索道工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级工程附加调整系数");
        // Values such as 1.89 and 0.61 are stored as the nearest binary doubles, so compare
        // coefficients with a tolerance rather than ==.
        testSecondData.setCoefficient(1.89);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("III级工程中高速公路、一级公路工程附加调整系数");
        testSecondData1.setCoefficient(0.61);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        testFirstData.setName("公路和城市桥梁、隧道工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("I级工程公路桥梁、隧道工程附加调整系数");
        // This 2.0 and the 2.0 of the third entry in the last group are the largest values in
        // getList3.
        testSecondData.setCoefficient(2.0);
        testSecondData1 = new TestSecondData();
        // This name ends with a space, so an exact string comparison against it must include that
        // space or trim both sides first.
        testSecondData1.setName("III级工程公路桥梁、隧道工程附加调整系数 ");
        testSecondData1.setCoefficient(0.7);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        testFirstData = new TestFirstData();
        // The last group has four entries with coefficients 1.3, 1.5, 2.0 and 1.3. Two entries
        // share 1.3, so a coefficient alone does not identify an entry.
        testFirstData.setName("建筑、人防工程");
        secondDataList = new ArrayList<>();
        testSecondData = new TestSecondData();
        testSecondData.setName("智能建筑弱点系统设计，以弱点系统的设计概算为计费额，附加调整技术");
        testSecondData.setCoefficient(1.3);
        testSecondData1 = new TestSecondData();
        testSecondData1.setName("室内装修设计，以室内装修的设计概算为计费额，附加调整系数");
        testSecondData1.setCoefficient(1.5);
        testSecondData2 = new TestSecondData();
        testSecondData2.setName("特殊声学装修设计，以声学装修的设计概算为计费额，附加调整系数");
        testSecondData2.setCoefficient(2.0);
        testSecondData3 = new TestSecondData();
        testSecondData3.setName("建筑幕墙设计，以建筑幕墙的设计概算为计费额，附加调整系数");
        testSecondData3.setCoefficient(1.3);
        secondDataList.add(testSecondData);
        secondDataList.add(testSecondData1);
        secondDataList.add(testSecondData2);
        secondDataList.add(testSecondData3);
        testFirstData.setList(secondDataList);
        firstList.add(testFirstData);

        // As in the other methods, the result holds exactly the groups added above and is rebuilt
        // on every call.
        return firstList;
    }
}
