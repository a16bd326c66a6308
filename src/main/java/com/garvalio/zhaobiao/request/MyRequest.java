/*
 * Wraps each server call of the app in a static method: the method copies its arguments into a new
 * String-to-String HashMap and passes that map, a fixed endpoint address and the caller's
 * RequestCallBack to RequestUtil. The class has no fields, so the calls share no state here and
 * need no particular order; login state travels only as the userAccessToken argument, which most
 * methods put into the map. Every method is void, so any response reaches the caller only through
 * the callback. Most methods use RequestUtil.post. messageNumber, zTenderList, userRecharge,
 * userRechargeGui and RechargeRule use RequestUtil.myPost instead, and upImg uses a post overload
 * that also takes a list of files.
 */
package com.garvalio.zhaobiao.request;

import android.util.Log;

import com.garvalio.basecode.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static request builders and declares no constructor, so callers use the methods
 * directly and no instance carries anything.
 */
public class MyRequest {
	/**
	 * Sends the three values under the keys phone, password and device. The device value is also
	 * written to Logcat at error level before the post is issued, so it is logged even if the
	 * request later fails.
	 */
	public static void userLogin(String phone, String password, String device, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("password", password);
		map.put("device", device);
		Log.e("android_id: ", "===== " + device + " =====");
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/login", map, requestCallBack);
	}

	/**
	 * The reCode argument is sent under pcode, while code and pass go out as code and password. No
	 * userAccessToken is added, unlike most calls in this class.
	 */
	public static void userRegister(String phone, String code, String pass, String reCode, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("code", code);
		map.put("password", pass);
		map.put("pcode", reCode);
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/register", map, requestCallBack);
	}

	/**
	 * The typeGet argument is sent unchanged under the key type next to phone, so the caller's
	 * string alone decides that value. No token is attached.
	 */
	public static void getPhoneCode(String phone, String typeGet, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("type", typeGet);
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/sms", map, requestCallBack);
	}

	/**
	 * Posts an empty map, so the request carries no parameters and no token. addressList and
	 * loginTel use the same pattern.
	 */
	public static void loginService(RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/xieyi", map, requestCallBack);
	}

	/**
	 * 完善信息
	 * userAccessToken 令牌
	 * realname    用户姓名
	 * wechat  微信号
	 * company 公司
	 * position    职位
	 * tel 电话
	 * img 头像
	 * email   邮箱
	 * province    省
	 * city    市
	 * county  县
	 */
	public static void userPerfect(String userAccessToken, String realname, String wechat, String company, String position, String tel, String img, String email, String province, String city, String county, RequestCallBack requestCallBack) {
		// Each of the eleven fields is sent under a key equal to its parameter name. HashMap
		// accepts null values, so a null argument still creates its key and is handed on to
		// RequestUtil as null. edit sends this exact key set to a different endpoint, so the two
		// key sets must be changed together.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("realname", realname);
		map.put("wechat", wechat);
		map.put("company", company);
		map.put("position", position);
		map.put("tel", tel);
		map.put("img", img);
		map.put("email", email);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);

		RequestUtil.post("http://api.tender-app.example/index.php/api/user/perfect", map, requestCallBack);
	}

	/**
	 * phone	号码
	 * rcode	设邀请码
	 * unionid	微信
	 * code	验证码
	 * password	密码
	 * android_id	设备ID
	 */
	public static void bindPhone(String phone, String rcode, String unionid, String code, String password, String androidId, RequestCallBack requestCallBack) {
		// androidId is renamed to android_id; rcode, unionid, code and password keep their names.
		// Unlike userLogin, this method does not log the device value.
		Map<String, String> map = new HashMap<>();
		map.put("phone", phone);
		map.put("rcode", rcode);
		map.put("unionid", unionid);
		map.put("code", code);
		map.put("password", password);
		map.put("android_id", androidId);
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/bind", map, requestCallBack);
	}

	/**
	 * Only the single code value goes out, with no token.
	 */
	public static void getOpenId(String code, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("code", code);
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/getopenid", map, requestCallBack);
	}

	/**
	 * 首页数据
	 * userAccessToken 令牌
	 */
	public static void homeData(String userAccessToken, RequestCallBack requestCallBack) {
		// Token-only request. homeDataModule builds the same map and differs only in posting to
		// the nav endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/index/index", map, requestCallBack);
	}

	/**
	 * 首页导航
	 * userAccessToken 令牌
	 */
	public static void homeDataModule(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/index/nav", map, requestCallBack);
	}

	/**
	 * 获取佣金排名
	 */
	public static void getMoney(String userAccessToken, RequestCallBack requestCallBackI) {
		// Token-only request. The callback parameter is named requestCallBackI here but is passed
		// on exactly like requestCallBack elsewhere.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/index/prize", map, requestCallBackI);
	}

	/**
	 * 招商加盟
	 */
	public static void getPartner(String userAccessToken, String phone, String name, String addr, RequestCallBack requestCallBackI) {
		// The name argument goes out under realname rather than name; phone and addr keep their
		// names.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("phone", phone);
		map.put("realname", name);
		map.put("addr", addr);
		RequestUtil.post("http://api.tender-app.example/index.php/api/index/partner", map, requestCallBackI);
	}

	/**
	 * 获取个人中心
	 */
	public static void getUserCenter(String userAccessToken, RequestCallBack requestCallBackI) {
		// Token-only request to the mine personage endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/personage", map, requestCallBackI);
	}

	/**
	 * 获取关于我们
	 */
	public static void aboutUs(String userAccessToken, RequestCallBack requestCallBackI) {
		// Token-only request to the mine About_us endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/About_us", map, requestCallBackI);
	}

	/**
	 * 我的子账户
	 */
	public static void mySonList(String userAccessToken, RequestCallBack requestCallBackI) {
		// Token-only request to the mine son_account endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/son_account", map, requestCallBackI);
	}

	/**
	 * 添加子账号
	 */
	public static void addMySon(String userAccessToken, String name, String phone, String wx, String position, String pass, String img, RequestCallBack requestCallBackI) {
		// Several keys differ from the parameter names: name is sent as realname, wx as wechat and
		// pass as password. position and img keep their names.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("realname", name);
		map.put("phone", phone);
		map.put("wechat", wx);
		map.put("password", pass);
		map.put("position", position);
		map.put("img", img);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/add_son", map, requestCallBackI);
	}

	/**
	 * 上传头像
	 */
	public static void upImg(String userAccessToken, List<File> img, RequestCallBack requestCallBackI) {
		// Only the token goes into the form map. The files travel through the List<File> overload
		// of RequestUtil.post, which is the only call in this class that passes files. The list is
		// handed over as given, so an empty list is not filtered out here.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/common/avatar", map, img, requestCallBackI);
	}

	/**
	 * 消息列表
	 */
	public static void messageList(String userAccessToken, String page, RequestCallBack requestCallBack) {
		// The page size is fixed at the string 10 under limit, so the caller chooses only page.
		// For example, page "3" goes out together with limit "10". msgListPt builds this identical
		// request.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/platform_messages", map, requestCallBack);
	}

	/**
	 * 消息详情
	 */
	public static void messageDetail(String id, String userAccessToken, RequestCallBack requestCallBack) {
		// Sends token and id to platform_details, which is the same request msgListPtDetail
		// builds.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/platform_details", map, requestCallBack);
	}

	/**
	 * 消息未读数量
	 */
	public static void messageNumber(String userAccessToken, boolean isSystem, RequestCallBack requestCallBack) {
		// Always asks for page 1 with limit 10, and isSystem picks the endpoint: true targets
		// system_messages and false targets platform_messages. These are the endpoints that
		// messageListStstem and messageList page through, but this method sends the request
		// through myPost instead of post.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", "1");
		map.put("limit", "10");
		if (isSystem) {
			RequestUtil.myPost("http://api.tender-app.example/index.php/api/read/system_messages", map, requestCallBack);
		} else {
			RequestUtil.myPost("http://api.tender-app.example/index.php/api/read/platform_messages", map, requestCallBack);
		}
	}

	/**
	 * 系统消息
	 */
	public static void messageListStstem(String userAccessToken, String page, RequestCallBack requestCallBack) {
		// System-message counterpart of messageList: the same token, page and fixed limit 10,
		// posted to the system_messages endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/system_messages", map, requestCallBack);
	}

	/**
	 * 系统消息详情
	 */
	public static void messageDetailStstem(String id, String userAccessToken, RequestCallBack requestCallBack) {
		// Sends token and id to system_details. msgListHdDetail posts the same keys to this same
		// endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/system_details", map, requestCallBack);
	}

	/*
	 * userAccessToken：	令牌
	 * content：	问题描述
	 * img	图片
	 * */
	public static void feedbacks(String userAccessToken, String content, String img, RequestCallBack requestCallBack) {
		// img is a single String value here, not File objects, so nothing is uploaded as a file;
		// upImg is the method that sends files.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("content", content);
		map.put("img", img);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/feedbacks", map, requestCallBack);
	}

	/**
	 * 修改信息
	 * userAccessToken 令牌
	 * realname    用户姓名
	 * wechat  微信号
	 * company 公司
	 * position    职位
	 * tel 电话
	 * img 头像
	 * email   邮箱
	 * province    省
	 * city    市
	 * county  县
	 */
	public static void edit(String userAccessToken, String realname, String wechat, String company, String position, String tel, String img, String email, String province, String city, String county, RequestCallBack requestCallBack) {
		// Sends the same eleven keys as userPerfect, each under its parameter name, but to the
		// mine edit endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("realname", realname);
		map.put("wechat", wechat);
		map.put("company", company);
		map.put("position", position);
		map.put("tel", tel);
		map.put("img", img);
		map.put("email", email);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);

		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/edit", map, requestCallBack);
	}

	/**
	 * 添加投标机会
	 * userAccessToken	令牌
	 * cid	栏目
	 * province	省
	 * city	市
	 * county	区
	 * realname	姓名
	 * tel	联系电话
	 * company	公司
	 * detail	内容
	 * img	图片
	 * isPublic	信息公开
	 */
	public static void addTender(String userAccessToken, String cid,
								 String province, String city, String county,
								 String realname, String tel, String company,
								 String content, String img, String isPublic, RequestCallBack requestCallBack) {
		// The content parameter is sent under detail. Every other key matches its parameter name,
		// including isPublic, which is passed through as the caller's string.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("cid", cid);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);
		map.put("realname", realname);
		map.put("tel", tel);
		map.put("company", company);
		map.put("detail", content);
		map.put("img", img);
		map.put("isPublic", isPublic);

		RequestUtil.post("http://api.tender-app.example/index.php/api/ttender/add", map, requestCallBack);
	}

	public static void addressList(RequestCallBack requestCallBack) {
		// No parameters and no token; the whole area response is left to the callback.
		Map<String, String> map = new HashMap<>();
		RequestUtil.post("http://api.tender-app.example/index.php/api/common/area", map, requestCallBack);
	}

	/**
	 * 查看属于这个会员栏目
	 *
	 * @param requestCallBack
	 */
	public static void cateTender(String userAccessToken, RequestCallBack requestCallBack) {
		// Token-only request to the ttender cate endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ttender/cate", map, requestCallBack);
	}

	/**
	 * 添加信息(1)
	 * type	企业类型
	 * province	省
	 * city	市
	 * county	区
	 * realname	姓名
	 * tel	电话
	 * title	标题
	 * detail	需求详情
	 * require	我提供
	 * site	地点
	 * intro	简介
	 * isPublic	信息公开
	 */
	public static void issueAdd1(String userAccessToken, String type,
								 String province, String city, String county,
								 String realname, String tel, String title,
								 String content, String need, String place,
								 String introduce, String isPublic, RequestCallBack requestCallBack) {
		// Sets rank to 1. issueAdd2 and issueAdd3 post to the same Issue add endpoint with rank 2
		// and 3, so the rank value is what tells the three forms apart. Several parameters are
		// renamed: content becomes detail, need becomes require, place becomes site and introduce
		// becomes intro.
		Map<String, String> map = new HashMap<>();
		map.put("rank", "1");
		map.put("userAccessToken", userAccessToken);
		map.put("type", type);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);
		map.put("realname", realname);
		map.put("tel", tel);
		map.put("title", title);
		map.put("detail", content);
		map.put("require", need);
		map.put("site", place);
		map.put("intro", introduce);
		map.put("isPublic", isPublic);

		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/add", map, requestCallBack);
	}

	/**
	 * 添加信息(2)
	 * type	企业类型
	 * province	省
	 * city	市
	 * county	区
	 * realname	姓名
	 * tel	电话
	 * title	标题
	 * detail	需求详情
	 * require	我提供
	 * isPublic	信息公开
	 */
	public static void issueAdd2(String userAccessToken, String type,
								 String province, String city, String county,
								 String realname, String tel, String title,
								 String content, String need, String isPublic,
								 RequestCallBack requestCallBack) {

		// Rank 2 form: the same keys as issueAdd1 without site and intro, again with content sent
		// as detail and need as require.
		Map<String, String> map = new HashMap<>();
		map.put("rank", "2");
		map.put("userAccessToken", userAccessToken);
		map.put("type", type);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);
		map.put("realname", realname);
		map.put("tel", tel);
		map.put("detail", content);
		map.put("require", need);
		map.put("title", title);
		map.put("isPublic", isPublic);

		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/add", map, requestCallBack);
	}

	/**
	 * Rank 3 form with its own field set and no detail or require keys. It carries the title,
	 * intro and isPublic keys together with the shared contact and area keys.
	 */
	public static void issueAdd3(String userAccessToken, String type,
								 String province, String city, String county,
								 String realname, String tel, String title,
								 String name, String degree, String intro,
								 String isPublic, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		// name goes out under partner, while degree goes out under name, so the server's name key
		// holds the degree argument, not the name argument.
		map.put("rank", "3");
		map.put("userAccessToken", userAccessToken);
		map.put("type", type);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);
		map.put("realname", realname);
		map.put("tel", tel);
		map.put("partner", name);
		map.put("name", degree);
		map.put("title", title);
		map.put("intro", intro);
		map.put("isPublic", isPublic);

		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/add", map, requestCallBack);
	}

	/**
	 * 我的任务
	 *
	 * @param requestCallBack
	 */
	public static void mineTask(String userAccessToken, RequestCallBack requestCallBack) {
		// Token-only request to the mine task endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/task", map, requestCallBack);
	}

	/**
	 * 点击任务领取积分
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void mineTaskGetMoney(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// The id argument is sent under the key type, not id.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("type", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/get", map, requestCallBack);
	}

	/**
	 * 投标列表
	 *
	 * @param userAccessToken
	 * @param page
	 * @param requestCallBack
	 */
	public static void zTenderList(String userAccessToken, String page, String keyword, String province, String type, String cate, RequestCallBack requestCallBack) {
		// The page size goes under num rather than limit, fixed at 10, and the request goes
		// through myPost. keyword, type, cate and province are always put into the map, so an
		// unused filter goes out as whatever the caller passes, for example an empty string.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("num", "10");
		map.put("keyword", keyword);
		map.put("type", type);
		map.put("cate", cate);
		map.put("province", province);
		RequestUtil.myPost("http://api.tender-app.example/index.php/api/ztender/lists", map, requestCallBack);
	}

	/**
	 * 投标金额
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void zTenderMoneyDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Sends the tender id under id together with the token to the ztender coin endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/coin", map, requestCallBack);
	}

	/**
	 * 投标详情
	 *
	 * @param userAccessToken
	 * @param tid
	 * @param requestCallBack
	 */
	public static void zTenderDetail(String userAccessToken, String tid, RequestCallBack requestCallBack) {
		// tid is sent under the key id. tTenderDetail does the reverse and sends its id argument
		// under tid, so the two detail calls use different keys.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", tid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/detail", map, requestCallBack);
	}

	/**
	 * 收藏
	 *
	 * @param userAccessToken
	 * @param tid
	 * @param requestCallBack
	 */
	public static void zTenderCollect(String userAccessToken, String tid, RequestCallBack requestCallBack) {
		// Uses the same id key as zTenderDetail. tTenderCollect posts the same two keys to the
		// ttender collect endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", tid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/collect", map, requestCallBack);
	}

	/**
	 * 投标类型
	 *
	 * @param userAccessToken
	 * @param requestCallBack
	 */
	public static void zTenderType(String userAccessToken, RequestCallBack requestCallBack) {
		// Token-only request to the ztender type endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/type", map, requestCallBack);
	}

	/**
	 * 投标栏目
	 *
	 * @param userAccessToken
	 * @param requestCallBack
	 */
	public static void zTenderCate(String userAccessToken, RequestCallBack requestCallBack) {
		// Token-only request to the ztender cate endpoint, not the ttender cate endpoint that
		// cateTender uses.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/cate", map, requestCallBack);
	}

	/**
	 * 征集列表
	 *
	 * @param userAccessToken
	 * @param requestCallBack
	 */
	public static void tTenderList(String userAccessToken, String keyword, String province, String city, String county, String order, String cid, String page, RequestCallBack requestCallBack) {
		// Uses num as the page-size key, like zTenderList, but goes through post. All eight filter
		// values are always put into the map, and order and cid keep their own names.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("num", "10");
		map.put("keyword", keyword);
		map.put("province", province);
		map.put("city", city);
		map.put("county", county);
		map.put("order", order);
		map.put("cid", cid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ttender/lists", map, requestCallBack);
	}

	/**
	 * 征集详情
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void tTenderDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// The id argument is sent under tid. All the other detail requests in this class send
		// their id under id.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("tid", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ttender/detail", map, requestCallBack);
	}

	/**
	 * 征集收藏
	 *
	 * @param userAccessToken
	 * @param tid
	 * @param requestCallBack
	 */
	public static void tTenderCollect(String userAccessToken, String tid, RequestCallBack requestCallBack) {
		// Token plus the tid argument under id, posted to the ttender collect endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", tid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ttender/collect", map, requestCallBack);
	}

	/**
	 * 我的发布
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void myPubsh(String userAccessToken, String id, String page, RequestCallBack requestCallBack) {
		// The id argument is sent under type. page and the fixed limit 10 page through the result.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("type", id);
		map.put("page", page);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/issue", map, requestCallBack);
	}

	/**
	 * 我的收藏
	 *
	 * @param userAccessToken
	 * @param id              页码
	 * @param requestCallBack
	 */
	public static void myCollect(String userAccessToken, String id, String type, RequestCallBack requestCallBack) {
		// The id parameter is sent under page, not id. type passes through, and limit is fixed at
		// 10.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", id);
		map.put("type", type);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/collect", map, requestCallBack);
	}

	/**
	 * 发现列表
	 *
	 * @param userAccessToken
	 * @param id
	 * @param page
	 * @param requestCallBack
	 */
	public static void articleList(String userAccessToken, String id, String province, String city, String county, String page, String searchCtx, RequestCallBack requestCallBack) {
		// The id argument goes out as type and searchCtx as search, with page as given and limit
		// fixed at 10.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("type", id);
		// StringUtil.isEmpty on province alone decides whether any area is sent, so province, city
		// and county go out together or not at all. For example, province "A" with an empty city
		// still sends city as an empty string, while an empty province drops all three keys even
		// when city and county are set.
		if (!StringUtil.isEmpty(province)) {
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
		}
		map.put("search", searchCtx);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/industryLists", map, requestCallBack);
	}

	/**
	 * 发现详情
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void articleDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Sends the token and the article id under id to industryDetails.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/industryDetails", map, requestCallBack);
	}

	/**
	 * 工作室列表
	 *
	 * @param userAccessToken
	 * @param id
	 * @param page
	 * @param requestCallBack
	 */
	public static void articleStudioList(String userAccessToken, String id, String province, String city, String county, String page, String searchCtx, RequestCallBack requestCallBack) {
		// Same key mapping and the same province check as articleList, but posted to the
		// studioLists endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("type", id);
		if (!StringUtil.isEmpty(province)) {
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
		}
		map.put("search", searchCtx);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/studioLists", map, requestCallBack);
	}

	/**
	 * 工作室详情
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void articleStudioDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Token plus id to studioDetails, the same shape as articleDetail.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/studioDetails", map, requestCallBack);
	}

	/**
	 * 招商加盟列表
	 *
	 * @param userAccessToken
	 * @param id
	 * @param page
	 * @param requestCallBack
	 */
	public static void articleJionList(String userAccessToken, String id, String province, String city, String county, String page, String searchCtx, RequestCallBack requestCallBack) {
		// Same key mapping and the same province check as articleList, but posted to the
		// JoinInvestmentLists endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("type", id);
		if (!StringUtil.isEmpty(province)) {
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
		}
		map.put("search", searchCtx);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/JoinInvestmentLists", map, requestCallBack);
	}

	/**
	 * 招商加盟详情
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void articleJionDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Token plus id to JoinInvestmentDetails.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Article/JoinInvestmentDetails", map, requestCallBack);
	}

	/**
	 * 任务中的收藏
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void issueCollect(String userAccessToken, String id, String type, String issuerId, RequestCallBack requestCallBack) {
		// id is sent as aid and issuerId as issuer_id, and type passes through. issueTop also uses
		// aid for the item id, while CooperationCard and CompanyMsg reuse the issuer_id key.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("aid", id);
		map.put("type", type);
		map.put("issuer_id", issuerId);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/collect", map, requestCallBack);
	}

	/**
	 * 消息列表平台消息
	 *
	 * @param userAccessToken
	 * @param page
	 * @param requestCallBack
	 */
	public static void msgListPt(String userAccessToken, String page, RequestCallBack requestCallBack) {
		// Builds exactly the same request as messageList: the same keys, the same fixed limit 10
		// and the same platform_messages endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/platform_messages", map, requestCallBack);
	}

	/**
	 * 消息列表平台详情
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void msgListPtDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Builds exactly the same request as messageDetail: token and id to platform_details.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/platform_details", map, requestCallBack);
	}

	/**
	 * 互动消息
	 *
	 * @param userAccessToken
	 * @param page
	 * @param requestCallBack
	 */
	public static void msgListHd(String userAccessToken, String page, RequestCallBack requestCallBack) {
		// Interact list with the same paging keys as the other message lists: page from the caller
		// and limit fixed at 10.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", page);
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/interact", map, requestCallBack);
	}

	/**
	 * 互动消息详情
	 *
	 * @param userAccessToken 令牌
	 * @param id              消息ID
	 * @param requestCallBack
	 */
	public static void msgListHdDetail(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Sends token and id to system_details, the same endpoint and keys that
		// messageDetailStstem uses.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/read/system_details", map, requestCallBack);
	}

	/**
	 * VIP列表
	 *
	 * @param userAccessToken
	 * @param id              会员type
	 * @param requestCallBack
	 */
	public static void memberList(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// The id argument is sent under rank. memberTop and memberTopMsg use the same rank key,
		// while vipOpen sends its id under id.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("rank", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/member/lists", map, requestCallBack);
	}

	/**
	 * 开通会员
	 *
	 * @param userAccessToken
	 * @param id              会员type
	 * @param requestCallBack
	 */
	public static void vipOpen(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Token plus the id argument under id, posted to the member buy endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/member/buy", map, requestCallBack);
	}

	/**
	 * top页面
	 *
	 * @param userAccessToken
	 * @param id              会员type
	 * @param day             选择天数
	 * @param requestCallBack
	 */
	public static void memberTop(String userAccessToken, String id, String day, RequestCallBack requestCallBack) {
		// day must not be null, because isEmpty is called on it directly and would throw
		// NullPointerException before anything is posted. An empty string leaves the day key out,
		// so only token and rank are sent; a value such as "7" adds day=7.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("rank", id);
		if (!day.isEmpty()) {
			map.put("day", day);
		}
		RequestUtil.post("http://api.tender-app.example/index.php/api/member/topNum", map, requestCallBack);
	}

	/**
	 * top编辑页面
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void memberTopMsg(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// Token plus the id argument under rank, posted to the member top endpoint.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("rank", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/member/top", map, requestCallBack);
	}

	/**
	 * The token is the ninth parameter here instead of the first, so the argument order differs
	 * from the rest of the class. vocationId goes out as vocation_id, provice as province and
	 * image as img, while logo, aptitude and synopsis keep their names.
	 */
	public static void addCompany(String companyName, String vocationId, String provice, String city, String county, String synopsis, String logo, String aptitude, String userAccessToken, String image, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("companyName", companyName);
		map.put("vocation_id", vocationId);
		map.put("province", provice);
		map.put("city", city);
		map.put("county", county);
		map.put("synopsis", synopsis);
		map.put("logo", logo);
		map.put("aptitude", aptitude);
		map.put("img", image);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/addCompany", map, requestCallBack);
	}

	/**
	 * 获取公司资料
	 *
	 * @param userAccessToken
	 * @param id
	 * @param requestCallBack
	 */
	public static void myCompany(String userAccessToken, String id, RequestCallBack requestCallBack) {
		// The id key is added only when id differs from the empty string. A null id throws
		// NullPointerException at equals before the post is issued.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		if (!id.equals("")) {
			map.put("id", id);
		}
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/myCompany", map, requestCallBack);
	}

	/**
	 * 充值
	 *
	 * @param coin
	 * @param payType
	 * @param requestCallBack
	 */
	public static void userRecharge(String userAccessToken, String coin, String payType, RequestCallBack requestCallBack) {
		// Goes through myPost, like userRechargeGui and RechargeRule. coin and payType are passed
		// through as the caller's strings, and no number check is done here.
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("coin", coin);
		map.put("payType", payType);
		RequestUtil.myPost("http://api.tender-app.example/index.php/api/user/recharge", map, requestCallBack);
	}

	/**
	 * Token-only request through myPost to the user rule endpoint.
	 */
	public static void userRechargeGui(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.myPost("http://api.tender-app.example/index.php/api/user/rule", map, requestCallBack);
	}

	/**
	 * page arrives as an int and is turned into text with String.valueOf, so page 2 is sent as
	 * "2". limit is built the same way from the constant 10.
	 */
	public static void mineHistory(String userAccessToken, String type, int page, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("type", type);
		map.put("page", String.valueOf(page));
		map.put("limit", String.valueOf(10));
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/history", map, requestCallBack);
	}

	/**
	 * The id argument is sent as aid, matching issueCollect, and type passes through.
	 */
	public static void issueTop(String userAccessToken, String id, String type, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("aid", id);
		map.put("type", type);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/top", map, requestCallBack);
	}

	/**
	 * name is sent under like. rank and page pass through, and limit is fixed at 10.
	 */
	public static void resultSearch(String userAccessToken, String name, String rank, String page, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("like", name);
		map.put("rank", rank);
		map.put("page", page);
		map.put("limit", String.valueOf(10));
		RequestUtil.post("http://api.tender-app.example/index.php/api/Search/lists", map, requestCallBack);
	}

	/**
	 * Token-only request to the Search index endpoint.
	 */
	public static void resultHotSearch(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Search/index", map, requestCallBack);
	}

	/**
	 * Sends only type, with no token, to Calculator index4. resultCalculator2 sends the same
	 * single key to index3.
	 */
	public static void resultCalculator1(String typeName, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("type", typeName);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Calculator/index4", map, requestCallBack);
	}

	/**
	 * Same single type key as resultCalculator1, but posted to index3.
	 */
	public static void resultCalculator2(String typeName, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("type", typeName);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Calculator/index3", map, requestCallBack);
	}

	/**
	 * Adds num next to type and targets Calculator index. Both values are passed through as
	 * strings, with no parsing here.
	 */
	public static void resultCalculator3(String typeKey, String num, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("type", typeKey);
		map.put("num", num);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Calculator/index", map, requestCallBack);
	}

	/**
	 * uid goes out as unionid, the key bindPhone also uses, but this call targets the band
	 * endpoint rather than bind.
	 */
	public static void wxIsBand(String uid, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("unionid", uid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/band", map, requestCallBack);
	}

	/**
	 * Sends uid unchanged under uid, together with the caller's token.
	 */
	public static void UidUserMsg(String userAccessToken, String uid, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("uid", uid);
		RequestUtil.post("http://api.tender-app.example/index.php/api/user/info", map, requestCallBack);
	}

	/**
	 * Token-only request through myPost to the member rule endpoint.
	 */
	public static void RechargeRule(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.myPost("http://api.tender-app.example/index.php/api/member/rule", map, requestCallBack);
	}

	/**
	 * Token-only request to the mine yao endpoint.
	 */
	public static void Invite(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/yao", map, requestCallBack);
	}

	/**
	 * page is an int converted with String.valueOf, limit is fixed at "10" and issuerId is sent as
	 * issuer_id.
	 */
	public static void CooperationCard(String userAccessToken, String issuerId, String type, int page, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("issuer_id", issuerId);
		map.put("type", type);
		map.put("page", String.valueOf(page));
		map.put("limit", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/infos", map, requestCallBack);
	}

	/**
	 * Token-only request to the member index endpoint.
	 */
	public static void Member(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/member/index", map, requestCallBack);
	}

	/**
	 * issuerId is sent as issuer_id, the key also used by issueCollect and CooperationCard.
	 */
	public static void CompanyMsg(String userAccessToken, String issuerId, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("issuer_id", issuerId);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/meInfo", map, requestCallBack);
	}

	/**
	 * Posts id and type to the Issue scall endpoint. shareList posts only id to the separate
	 * ztender scall endpoint.
	 */
	public static void ShareMsg(String userAccessToken, String id, String type, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		map.put("type", type);
		RequestUtil.post("http://api.tender-app.example/index.php/api/Issue/scall", map, requestCallBack);
	}

	/**
	 * Token-only request to the mine push endpoint.
	 */
	public static void myMsgCade(String userAccessToken, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/push", map, requestCallBack);
	}

	/**
	 * id goes out as vocation_id, and pText, cText and xText go out as province, city and county,
	 * the same keys addCompany uses.
	 */
	public static void myMsgCadeUpData(String userAccessToken, String id, String pText, String cText, String xText, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("vocation_id", id);
		map.put("province", pText);
		map.put("city", cText);
		map.put("county", xText);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/pushs", map, requestCallBack);
	}

	/**
	 * Uses num rather than limit as the fixed page-size key, like zTenderList and tTenderList.
	 * page is an int converted with String.valueOf.
	 */
	public static void Yaoqing(String userAccessToken, int page, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("page", String.valueOf(page));
		map.put("num", "10");
		RequestUtil.post("http://api.tender-app.example/index.php/api/user/friend", map, requestCallBack);
	}

	/**
	 * yanzhengma is sent as sms, jiupass as former and newpass as password, while phone and token
	 * keep their names.
	 */
	public static void XiuGaiPass(String userAccessToken, String phone, String yanzhengma, String jiupass, String newpass, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("phone", phone);
		map.put("sms", yanzhengma);
		map.put("former", jiupass);
		map.put("password", newpass);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/set_password", map, requestCallBack);
	}

	/**
	 * Token plus phone, posted to the mine sms endpoint.
	 */
	public static void XiuGaiPassYan(String userAccessToken, String phone, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("phone", phone);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/sms", map, requestCallBack);
	}

	/**
	 * yanzhengma is sent under sms, the same key XiuGaiPass uses, with the new phone under phone.
	 */
	public static void XiuGaiPhone(String userAccessToken, String phone, String yanzhengma, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("phone", phone);
		map.put("sms", yanzhengma);
		RequestUtil.post("http://api.tender-app.example/index.php/api/mine/set_phone", map, requestCallBack);
	}

	/**
	 * Sends only id with the token, to the ztender scall endpoint.
	 */
	public static void shareList(String userAccessToken, String id, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("id", id);
		RequestUtil.post("http://api.tender-app.example/index.php/api/ztender/scall", map, requestCallBack);
	}

	/**
	 * type passes through unchanged with the token to the issue ad endpoint.
	 */
	public static void advertizing(String userAccessToken, String type, RequestCallBack requestCallBack) {
		Map<String, String> map = new HashMap<>();
		map.put("userAccessToken", userAccessToken);
		map.put("type", type);
		RequestUtil.post("http://api.tender-app.example/index.php/api/issue/ad", map, requestCallBack);
	}

	/**
	 * 登录界面
	 *
	 * @param requestCallBack
	 */
	public static void loginTel(RequestCallBack requestCallBack) {
		// Empty map with no token, like loginService and addressList.
		Map<String, String> map = new HashMap<>();
		RequestUtil.post("http://api.tender-app.example/index.php/api/login/tel", map, requestCallBack);
	}
}
