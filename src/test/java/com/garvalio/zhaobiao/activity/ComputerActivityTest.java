/*
 * Exercises the fee calculators: the hub reached from home tile 3, and each calculator screen
 * filled in through the shared pick, type and tap helpers plus the local choose for expandable
 * dialogs. Results are read from tv_3 and checked against the scale values worked out in the
 * comments. Missing or non-numeric inputs must raise a toast naming the problem.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ExpandableListView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The fee calculators: the hub (home tile 3) and its five calculators. */
public class ComputerActivityTest extends AppTest {

    /** In the shown alert_dialog_select, taps the group (child < 0) or the group's child. */
    private static void choose(int group, int child) {
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        ExpandableListView list = dialog.findViewById(R.id.expend_list);
        // A packed position encodes a group or a child; getFlatListPosition turns it into the row
        // index that performItemClick expects.
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        if (child >= 0) {
            // A child has a flat position only while its group is expanded, so the group is opened
            // before the child is packed.
            list.expandGroup(group);
            packed = ExpandableListView.getPackedPositionForChild(group, child);
        }
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
        assertFalse(dialog.isShowing());
    }

    private void input(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /**
     * Reads tv_3 right after the tap without waiting, so it suits results that are set during the
     * tap. Calculator one's server result is awaited in its own test instead.
     */
    private String compute(Activity activity) {
        tap(activity.findViewById(R.id.btn_sure));
        return text(activity, R.id.tv_3);
    }

    @Test
    public void homeTileOpensTheHubWhichOpensEachCalculator() throws Exception {
        session(ORDINARY);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.lin_3));
        ComputerActivity hub = startNext(ComputerActivity.class);
        int[] tiles = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5};
        Class<?>[] screens = {ComputerOneActivity.class, ComputerTwoActivity.class, ComputerThreeActivity.class,
                ComputerFourActivity.class, CompantFiveActivity.class};
        // tiles and screens are matched by index: tapping tile i must start screens[i].
        for (int i = 0; i < tiles.length; i++) {
            tap(hub.findViewById(tiles[i]));
            // asSubclass narrows the Class<?> to an Activity class and would throw for an entry
            // that is not one.
            assertNotNull(startNext(screens[i].asSubclass(Activity.class)));
        }
        assertEquals("招标代理服务费计算", text(hub, R.id.tv_1));
    }

    @Test
    public void agencyFeeIsComputedByTheServerFromTypeAndAmount() {
        ComputerOneActivity one = start(ComputerOneActivity.class);
        tap(one.findViewById(R.id.tv_2));
        pick("货物");
        input(one, R.id.edt_2, "1000");
        tap(one.findViewById(R.id.btn_sure));
        // 100 x 1.5% + 400 x 1.1% + 500 x 0.8%
        waitFor("fee", () -> "9.9".equals(text(one, R.id.tv_3)));
        tap(one.findViewById(R.id.tv_2));
        pick("工程");
        input(one, R.id.edt_2, "50000");
        tap(one.findViewById(R.id.btn_sure));
        waitFor("fee", () -> "50.55".equals(text(one, R.id.tv_3)));
    }

    @Test
    public void consultingFeeListsProvincesAndScalesByProjectAndCoefficient() {
        ComputerTwoActivity two = start(ComputerTwoActivity.class);
        tap(two.findViewById(R.id.tv_1));
        pick("广东省");
        assertEquals("广东省", text(two, R.id.tv_1));
        tap(two.findViewById(R.id.tv_2));
        pick("设计概算的编制与审核");
        input(two, R.id.edt_2, "2000");
        // btn_choose opens the coefficient list. The picked 0.8 lands in edt_3, and 2000, being
        // 1000 past the base of 2, gives 3 x 0.8 = 2.4.
        tap(two.findViewById(R.id.btn_choose));
        pick("市政工程0.8");
        assertEquals("0.8", text(two, R.id.edt_3));
        assertEquals("2.4", compute(two)); // (2 + 1000 x 0.001) x 0.8
        tap(two.findViewById(R.id.tv_2));
        pick("工程造价鉴证");
        input(two, R.id.edt_2, "60000");
        // Typing into edt_3 overrides the picked coefficient. 60000 is 10000 past the band base,
        // so 156.65 x 1.2 = 187.98.
        input(two, R.id.edt_3, "1.2");
        assertEquals("187.98", compute(two)); // (136.65 + 10000 x 0.002) x 1.2
    }

    @Test
    public void designFeeFollowsTheScaleAndTheChosenCoefficients() {
        ComputerThreeActivity three = start(ComputerThreeActivity.class);
        input(three, R.id.edt_1, "500");
        tap(three.findViewById(R.id.btn_choose_1));
        choose(0, 0);
        tap(three.findViewById(R.id.btn_choose_2));
        choose(0, 2);
        tap(three.findViewById(R.id.btn_choose_3));
        choose(0, 0);
        // The first button's choose(0, 0) fills edt_2 with 1.1, and the other two choices supply
        // the 1.15 and 1.4. The fee is then 20.9 x 1.1 = 22.99, x 1.15 = 26.4385, x 1.4 = 37.0139.
        assertEquals("1.1", text(three, R.id.edt_2));
        assertEquals("37.0139", compute(three)); // 20.9 x 1.1 x 1.15 x 1.4
        input(three, R.id.edt_1, "10000");
        // With all three coefficients at 1, the fee is the bare scale value.
        input(three, R.id.edt_2, "1");
        input(three, R.id.edt_3, "1");
        input(three, R.id.edt_4, "1");
        // the 8000-10000 band ends at 249.6 + 2000 x 0.0276 = 304.8, where the next one starts
        assertEquals("304.8", compute(three));
    }

    @Test
    public void designFeeTablesNameEachGroupAndItemOnce() {
        ComputerThreeActivity three = start(ComputerThreeActivity.class);
        tap(three.findViewById(R.id.btn_choose_2));
        ExpandableListView groups = dialog().findViewById(R.id.expend_list);
        // The list is laid out before its texts are read, so that its rows exist.
        layOut(groups);
        List<String> names = Host.texts(groups);
        // Each group name shows once. Index 6 holds the seventh and last group.
        assertEquals(names.toString(), 1, Collections.frequency(names, "建筑市政工程"));
        assertEquals(names.toString(), "农业林业工程", names.get(6));
        choose(6, 2);
        assertEquals("1.15", text(three, R.id.edt_3));

        tap(three.findViewById(R.id.btn_choose_3));
        groups = dialog().findViewById(R.id.expend_list);
        // Group 6 is expanded so that its items are among the texts read next.
        groups.expandGroup(6);
        layOut(groups);
        List<String> shown = Host.texts(groups); // the seven groups, then the open group's items: name, 系数
        Set<String> items = new HashSet<>();
        // From index 7 on, every second text is an item name; the coefficient text after each one
        // is skipped.
        for (int i = 7; i < shown.size(); i += 2) {
            items.add(shown.get(i));
        }
        assertEquals(shown.toString(), 4, items.size());
        choose(6, 3);
        assertEquals("1.3", text(three, R.id.edt_4));
    }

    @Test
    public void supervisionFeeFollowsTheScaleAndTheChosenCoefficients() {
        ComputerFourActivity four = start(ComputerFourActivity.class);
        input(four, R.id.edt_1, "500");
        tap(four.findViewById(R.id.btn_choose_1));
        choose(0, 0);
        tap(four.findViewById(R.id.btn_choose_2));
        choose(0, 1);
        tap(four.findViewById(R.id.btn_choose_3));
        // A child of -1 taps group 2 itself rather than one of its items.
        choose(2, -1);
        assertEquals("1.2", text(four, R.id.edt_4));
        assertEquals("17.82", compute(four)); // 16.5 x 0.9 x 1.0 x 1.2
        input(four, R.id.edt_1, "9000");
        // edt_2 goes from 0.9 to 1.1. 9000 is 1000 past the band base, so 199.8 x 1.1 x 1.2 =
        // 263.736.
        input(four, R.id.edt_2, "1.1");
        assertEquals("263.736", compute(four)); // (181 + 1000 x 0.0188) x 1.1 x 1.0 x 1.2
    }

    @Test
    public void environmentFeeFollowsTheTypeAmountAndCoefficients() {
        CompantFiveActivity five = start(CompantFiveActivity.class);
        tap(five.findViewById(R.id.tv_0));
        choose(2, -1);
        assertEquals("评估环境影响报告书（含大纲）", text(five, R.id.tv_0));
        input(five, R.id.tv_2, "10000");
        tap(five.findViewById(R.id.btn_choose_1));
        choose(0, -1);
        tap(five.findViewById(R.id.btn_choose_3));
        choose(1, -1);
        assertEquals("2.0329", compute(five)); // (1.5 + 7000 x 0.0000882) x 1.2 x 0.8
        tap(five.findViewById(R.id.tv_0));
        choose(0, -1);
        input(five, R.id.tv_2, "1500");
        // Picking type group 0 changes the scale, and edt_4 is typed over to 1.2. 1500 x
        // 0.000333333 is about 0.5, so about 5.5 x 1.44 = 7.92.
        input(five, R.id.edt_4, "1.2");
        assertEquals("7.92", compute(five)); // (5 + 1500 x 0.000333333) x 1.2 x 1.2
    }

    @Test
    public void eachCalculatorNamesTheFirstMissingInput() {
        ComputerOneActivity one = start(ComputerOneActivity.class);
        // With nothing filled in, each compute must stop at the first missing input and toast it.
        compute(one);
        assertEquals("请选择项目类型", toast());
        // Once the type is picked, the missing amount is the one named next.
        tap(one.findViewById(R.id.tv_2));
        pick("服务");
        compute(one);
        assertEquals("请输入中标金额", toast());

        compute(start(ComputerTwoActivity.class));
        assertEquals("请选择咨询项目", toast());
        compute(start(ComputerThreeActivity.class));
        assertEquals("请输入或选择计算额", toast());
        compute(start(ComputerFourActivity.class));
        assertEquals("请输入工程造价", toast());
        compute(start(CompantFiveActivity.class));
        assertEquals("请选择类型", toast());
    }

    @Test
    public void anEmptyOrNonNumericValueIsAskedForAgain() {
        ComputerTwoActivity two = start(ComputerTwoActivity.class);
        tap(two.findViewById(R.id.tv_2));
        pick("设计概算的编制与审核");
        compute(two); // amount and coefficient left empty
        assertEquals("请输入正确的数值", toast());
        // The two scale calculators get valid coefficients and a lone "." as amount. This must
        // leave tv_3 empty and raise the same toast.
        Activity[] screens = {start(ComputerThreeActivity.class), start(ComputerFourActivity.class)};
        for (Activity screen : screens) {
            for (int id : new int[]{R.id.edt_2, R.id.edt_3, R.id.edt_4}) {
                input(screen, id, "1");
            }
            input(screen, R.id.edt_1, ".");
            assertEquals("", compute(screen));
            assertEquals("请输入正确的数值", toast());
        }
        CompantFiveActivity five = start(CompantFiveActivity.class);
        tap(five.findViewById(R.id.tv_0));
        choose(0, -1);
        input(five, R.id.tv_2, ".");
        input(five, R.id.edt_2, "1");
        input(five, R.id.edt_4, "1");
        assertEquals("", compute(five));
        assertEquals("请输入正确的数值", toast());
    }
}
