/*
 * Fills the router's path table for the "ui" group. Each put maps a path key to a RouteMeta
 * holding an activity class, its path in lowercase, the group, an optional map from extra names to
 * type codes, a priority and an extra value. The root table registers this class under "ui", so
 * the router calls loadInto with its table when it loads this group, and the puts then make every
 * path below resolvable. The keys are distinct, so the order of the puts does not matter; a
 * repeated key would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garvalio.zhaobiao.activity.AboutUsActivity;
import com.garvalio.zhaobiao.activity.AddChildActivity;
import com.garvalio.zhaobiao.activity.BalanceActivity;
import com.garvalio.zhaobiao.activity.ChangePhoneActivity;
import com.garvalio.zhaobiao.activity.ChangePwdActivity;
import com.garvalio.zhaobiao.activity.ChatActivity;
import com.garvalio.zhaobiao.activity.CommissionActivity;
import com.garvalio.zhaobiao.activity.CompantFiveActivity;
import com.garvalio.zhaobiao.activity.ComputerActivity;
import com.garvalio.zhaobiao.activity.ComputerFourActivity;
import com.garvalio.zhaobiao.activity.ComputerOneActivity;
import com.garvalio.zhaobiao.activity.ComputerThreeActivity;
import com.garvalio.zhaobiao.activity.ComputerTwoActivity;
import com.garvalio.zhaobiao.activity.HomeTab1Activity;
import com.garvalio.zhaobiao.activity.HomeTab2Activity;
import com.garvalio.zhaobiao.activity.HomeTab4Activity;
import com.garvalio.zhaobiao.activity.HomeTab5Activity;
import com.garvalio.zhaobiao.activity.HomeTab6Activity;
import com.garvalio.zhaobiao.activity.IndustryActivity;
import com.garvalio.zhaobiao.activity.InfoPerfectActivity;
import com.garvalio.zhaobiao.activity.InformationActivity;
import com.garvalio.zhaobiao.activity.InvitationActivity;
import com.garvalio.zhaobiao.activity.JionDetailActivity;
import com.garvalio.zhaobiao.activity.JoinInActivity;
import com.garvalio.zhaobiao.activity.LoginActivity;
import com.garvalio.zhaobiao.activity.MsgDetailActivity;
import com.garvalio.zhaobiao.activity.MsgDetailHdActivity;
import com.garvalio.zhaobiao.activity.MsgDetailPtActivity;
import com.garvalio.zhaobiao.activity.MyAccountActivity;
import com.garvalio.zhaobiao.activity.MyCardActivity;
import com.garvalio.zhaobiao.activity.MyChildActivity;
import com.garvalio.zhaobiao.activity.MyCollectActivity;
import com.garvalio.zhaobiao.activity.MyCompanyActivity;
import com.garvalio.zhaobiao.activity.MyCompanyVipActivity;
import com.garvalio.zhaobiao.activity.MyFriendListActivity;
import com.garvalio.zhaobiao.activity.MyInfoActivity;
import com.garvalio.zhaobiao.activity.MyMemberActivity;
import com.garvalio.zhaobiao.activity.MyMsgActivity;
import com.garvalio.zhaobiao.activity.MyPushListActivity;
import com.garvalio.zhaobiao.activity.NoticeActivity;
import com.garvalio.zhaobiao.activity.NotifyActivity;
import com.garvalio.zhaobiao.activity.OpinionActivity;
import com.garvalio.zhaobiao.activity.PartnerActivity;
import com.garvalio.zhaobiao.activity.PubshBidActivity;
import com.garvalio.zhaobiao.activity.PubshStudioActivity;
import com.garvalio.zhaobiao.activity.PubshTradeActivity;
import com.garvalio.zhaobiao.activity.RechargeActivity;
import com.garvalio.zhaobiao.activity.RegisterActivity;
import com.garvalio.zhaobiao.activity.ResourcesActivity;
import com.garvalio.zhaobiao.activity.SearchActivity;
import com.garvalio.zhaobiao.activity.ServiceActivity;
import com.garvalio.zhaobiao.activity.SettingActivity;
import com.garvalio.zhaobiao.activity.SortChooseActivity;
import com.garvalio.zhaobiao.activity.SubscribeActivity;
import com.garvalio.zhaobiao.activity.TaskCenterActivity;
import com.garvalio.zhaobiao.activity.TenderDetailActivity;
import com.garvalio.zhaobiao.activity.ThirdLoginActivity;
import com.garvalio.zhaobiao.activity.ZTenderDetailActivity;

import java.util.Map;

/**
 * Holds no state: every route goes into the map it is handed, so the same instance can fill any
 * number of tables.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Each call builds fresh RouteMeta objects and fresh parameter maps, and overwrites any entries
   * already stored under these keys in atlas.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every line below follows this form. The key keeps its mixed case while the third argument is
    // the same path in lowercase. Null means no extras are declared for injection. The values -1
    // and -2147483648 (Integer.MIN_VALUE) are the same priority and extra on every route here. A
    // new route should copy this form: key "/ui/Name", path "/ui/name", group "ui".
    atlas.put("/ui/AboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/ui/aboutus", "ui", null, -1, -2147483648));
    atlas.put("/ui/AddChild", RouteMeta.build(RouteType.ACTIVITY, AddChildActivity.class, "/ui/addchild", "ui", null, -1, -2147483648));
    // The double-brace HashMap is an anonymous subclass created on each call. It records one
    // extra, "bean", with type code 9. Codes 9, 8 and 0 are the only ones used in this group, and
    // Commission below shares this same extra.
    atlas.put("/ui/Balance", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/ui/balance", "ui", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/ui/ChangePhone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/ui/changephone", "ui", null, -1, -2147483648));
    atlas.put("/ui/ChangePwd", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/ui/changepwd", "ui", null, -1, -2147483648));
    // Key and class names differ here: /ui/ChatInfo opens ChatActivity, so searching for a class
    // name will not always find its path.
    atlas.put("/ui/ChatInfo", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/ui/chatinfo", "ui", null, -1, -2147483648));
    // Declares the same "bean" extra with the same code as Balance, so both activities receive the
    // value under one name and one code.
    atlas.put("/ui/Commission", RouteMeta.build(RouteType.ACTIVITY, CommissionActivity.class, "/ui/commission", "ui", new java.util.HashMap<String, Integer>(){{put("bean", 9); }}, -1, -2147483648));
    atlas.put("/ui/Computer", RouteMeta.build(RouteType.ACTIVITY, ComputerActivity.class, "/ui/computer", "ui", null, -1, -2147483648));
    // The path says Five but the class is CompantFiveActivity, spelled as imported; renaming
    // either side means changing this line and the import together.
    atlas.put("/ui/ComputerFive", RouteMeta.build(RouteType.ACTIVITY, CompantFiveActivity.class, "/ui/computerfive", "ui", null, -1, -2147483648));
    atlas.put("/ui/ComputerFour", RouteMeta.build(RouteType.ACTIVITY, ComputerFourActivity.class, "/ui/computerfour", "ui", null, -1, -2147483648));
    atlas.put("/ui/ComputerOne", RouteMeta.build(RouteType.ACTIVITY, ComputerOneActivity.class, "/ui/computerone", "ui", null, -1, -2147483648));
    atlas.put("/ui/ComputerThree", RouteMeta.build(RouteType.ACTIVITY, ComputerThreeActivity.class, "/ui/computerthree", "ui", null, -1, -2147483648));
    atlas.put("/ui/ComputerTwo", RouteMeta.build(RouteType.ACTIVITY, ComputerTwoActivity.class, "/ui/computertwo", "ui", null, -1, -2147483648));
    // The HomeTab keys run 1, 2, 4, 5, 6, so this table has no /ui/HomeTab3 key.
    atlas.put("/ui/HomeTab1", RouteMeta.build(RouteType.ACTIVITY, HomeTab1Activity.class, "/ui/hometab1", "ui", null, -1, -2147483648));
    atlas.put("/ui/HomeTab2", RouteMeta.build(RouteType.ACTIVITY, HomeTab2Activity.class, "/ui/hometab2", "ui", null, -1, -2147483648));
    atlas.put("/ui/HomeTab4", RouteMeta.build(RouteType.ACTIVITY, HomeTab4Activity.class, "/ui/hometab4", "ui", null, -1, -2147483648));
    atlas.put("/ui/HomeTab5", RouteMeta.build(RouteType.ACTIVITY, HomeTab5Activity.class, "/ui/hometab5", "ui", null, -1, -2147483648));
    atlas.put("/ui/HomeTab6", RouteMeta.build(RouteType.ACTIVITY, HomeTab6Activity.class, "/ui/hometab6", "ui", null, -1, -2147483648));
    // Declares two extras, "id" and "type", both with code 8. IndustryDetail, JionDetail,
    // ResourcesDetail and ZtenderDetail all declare this same pair with the same codes, so one
    // bundle shape on the caller's side fits all four.
    atlas.put("/ui/IndustryDetail", RouteMeta.build(RouteType.ACTIVITY, IndustryActivity.class, "/ui/industrydetail", "ui", new java.util.HashMap<String, Integer>(){{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/ui/InfoPerfect", RouteMeta.build(RouteType.ACTIVITY, InfoPerfectActivity.class, "/ui/infoperfect", "ui", null, -1, -2147483648));
    atlas.put("/ui/Information", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/ui/information", "ui", null, -1, -2147483648));
    atlas.put("/ui/Invitation", RouteMeta.build(RouteType.ACTIVITY, InvitationActivity.class, "/ui/invitation", "ui", null, -1, -2147483648));
    // The key is spelled JionDetail, next to JoinIn below; a caller must use this exact spelling.
    atlas.put("/ui/JionDetail", RouteMeta.build(RouteType.ACTIVITY, JionDetailActivity.class, "/ui/jiondetail", "ui", new java.util.HashMap<String, Integer>(){{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/ui/JoinIn", RouteMeta.build(RouteType.ACTIVITY, JoinInActivity.class, "/ui/joinin", "ui", null, -1, -2147483648));
    atlas.put("/ui/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/login", "ui", null, -1, -2147483648));
    // Here "type" has code 0, unlike the code 8 it carries on the detail routes. The same extra
    // name is therefore declared as a different kind of value on this route, and callers must pass
    // a value that matches the code each route declares.
    atlas.put("/ui/MsgDetail", RouteMeta.build(RouteType.ACTIVITY, MsgDetailActivity.class, "/ui/msgdetail", "ui", new java.util.HashMap<String, Integer>(){{put("msgId", 8); put("type", 0); }}, -1, -2147483648));
    // MsgDetailHd and MsgDetailPt declare only "msgId" with code 8, which is MsgDetail's pair
    // without its "type" extra.
    atlas.put("/ui/MsgDetailHd", RouteMeta.build(RouteType.ACTIVITY, MsgDetailHdActivity.class, "/ui/msgdetailhd", "ui", new java.util.HashMap<String, Integer>(){{put("msgId", 8); }}, -1, -2147483648));
    atlas.put("/ui/MsgDetailPt", RouteMeta.build(RouteType.ACTIVITY, MsgDetailPtActivity.class, "/ui/msgdetailpt", "ui", new java.util.HashMap<String, Integer>(){{put("msgId", 8); }}, -1, -2147483648));
    // MsgList opens MyMsgActivity and MsgSubscribe opens SubscribeActivity; these are more paths
    // that do not repeat their class names.
    atlas.put("/ui/MsgList", RouteMeta.build(RouteType.ACTIVITY, MyMsgActivity.class, "/ui/msglist", "ui", null, -1, -2147483648));
    atlas.put("/ui/MsgSubscribe", RouteMeta.build(RouteType.ACTIVITY, SubscribeActivity.class, "/ui/msgsubscribe", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyAccount", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/ui/myaccount", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyCard", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/ui/mycard", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyChild", RouteMeta.build(RouteType.ACTIVITY, MyChildActivity.class, "/ui/mychild", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyCollect", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/ui/mycollect", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyCompany", RouteMeta.build(RouteType.ACTIVITY, MyCompanyActivity.class, "/ui/mycompany", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyCompanyVip", RouteMeta.build(RouteType.ACTIVITY, MyCompanyVipActivity.class, "/ui/mycompanyvip", "ui", null, -1, -2147483648));
    // /ui/MyFriend resolves to MyFriendListActivity, so the "List" in the class name does not
    // appear in the path.
    atlas.put("/ui/MyFriend", RouteMeta.build(RouteType.ACTIVITY, MyFriendListActivity.class, "/ui/myfriend", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyInfo", RouteMeta.build(RouteType.ACTIVITY, MyInfoActivity.class, "/ui/myinfo", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyMember", RouteMeta.build(RouteType.ACTIVITY, MyMemberActivity.class, "/ui/mymember", "ui", null, -1, -2147483648));
    atlas.put("/ui/MyPush", RouteMeta.build(RouteType.ACTIVITY, MyPushListActivity.class, "/ui/mypush", "ui", null, -1, -2147483648));
    atlas.put("/ui/NoticeList", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/ui/noticelist", "ui", null, -1, -2147483648));
    atlas.put("/ui/NotifyList", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/ui/notifylist", "ui", null, -1, -2147483648));
    atlas.put("/ui/Opinion", RouteMeta.build(RouteType.ACTIVITY, OpinionActivity.class, "/ui/opinion", "ui", null, -1, -2147483648));
    // A caller must use the key /ui/OtherLogin to reach ThirdLoginActivity.
    atlas.put("/ui/OtherLogin", RouteMeta.build(RouteType.ACTIVITY, ThirdLoginActivity.class, "/ui/otherlogin", "ui", null, -1, -2147483648));
    atlas.put("/ui/Partner", RouteMeta.build(RouteType.ACTIVITY, PartnerActivity.class, "/ui/partner", "ui", null, -1, -2147483648));
    atlas.put("/ui/PubshBid", RouteMeta.build(RouteType.ACTIVITY, PubshBidActivity.class, "/ui/pubshbid", "ui", null, -1, -2147483648));
    atlas.put("/ui/PubshStudio", RouteMeta.build(RouteType.ACTIVITY, PubshStudioActivity.class, "/ui/pubshstudio", "ui", null, -1, -2147483648));
    atlas.put("/ui/PubshTrade", RouteMeta.build(RouteType.ACTIVITY, PubshTradeActivity.class, "/ui/pubshtrade", "ui", null, -1, -2147483648));
    // Recharge takes two extras, "money" and "phone", both with code 8 like the id and type of the
    // detail routes.
    atlas.put("/ui/Recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/ui/recharge", "ui", new java.util.HashMap<String, Integer>(){{put("money", 8); put("phone", 8); }}, -1, -2147483648));
    atlas.put("/ui/Register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/ui/register", "ui", null, -1, -2147483648));
    // Declares the same id and type pair with code 8 as IndustryDetail above.
    atlas.put("/ui/ResourcesDetail", RouteMeta.build(RouteType.ACTIVITY, ResourcesActivity.class, "/ui/resourcesdetail", "ui", new java.util.HashMap<String, Integer>(){{put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/ui/Search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/ui/search", "ui", null, -1, -2147483648));
    atlas.put("/ui/Service", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/ui/service", "ui", null, -1, -2147483648));
    atlas.put("/ui/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/ui/setting", "ui", null, -1, -2147483648));
    atlas.put("/ui/SortChoose", RouteMeta.build(RouteType.ACTIVITY, SortChooseActivity.class, "/ui/sortchoose", "ui", null, -1, -2147483648));
    atlas.put("/ui/TaskCenter", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/ui/taskcenter", "ui", null, -1, -2147483648));
    // TenderDetail names its extra "tid", while ZtenderDetail on the next line uses "id" and
    // "type"; passing id to this route would not match the declared name.
    atlas.put("/ui/TenderDetail", RouteMeta.build(RouteType.ACTIVITY, TenderDetailActivity.class, "/ui/tenderdetail", "ui", new java.util.HashMap<String, Integer>(){{put("tid", 8); }}, -1, -2147483648));
    // The key writes Ztender with a lowercase t, unlike the ZTenderDetailActivity class; after
    // this line the table holds 58 distinct ui paths.
    atlas.put("/ui/ZtenderDetail", RouteMeta.build(RouteType.ACTIVITY, ZTenderDetailActivity.class, "/ui/ztenderdetail", "ui", new java.util.HashMap<String, Integer>(){{put("id", 8); put("type", 8); }}, -1, -2147483648));
  }
}
