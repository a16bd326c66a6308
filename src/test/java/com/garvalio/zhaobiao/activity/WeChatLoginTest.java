/*
 * Tests WeChat login, with the test playing the WeChat app. installWeChat registers a package with
 * the signature and metadata the SDK inspects. requestToWeChat pulls out the app's outgoing
 * request, answer builds the response intent addressed to an entry activity, and answerWeChatLogin
 * ties the two together. The model issues auth codes per unionid: a bound account lands on
 * MainActivity with is_finish "1", while a new one goes to ThirdLoginActivity to bind a phone and
 * then to InfoPerfectActivity with is_finish "0". Refusals and unknown codes show toasts and never
 * call the bind endpoint.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;
import com.garvalio.zhaobiao.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: log in with WeChat; a new WeChat account binds a phone. The test plays the WeChat app. */
public class WeChatLoginTest extends AppTest {
    /**
     * Package name used both for the installed package and to pick out requests addressed to
     * WeChat.
     */
    static final String WECHAT = "com.tencent.mm";
    /** The signing certificate that the SDK checks the WeChat app against (WXApiImplComm). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Makes the WeChat app "installed" on the device, signed as the SDK expects. */
    static void installWeChat(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = WECHAT;
        // The signature the SDK compares the installed app against.
        info.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WECHAT;
        info.applicationInfo.metaData = new Bundle();
        // Metadata the SDK reads from the installed app; answer sends the same version value.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                WECHAT + ".plugin.base.stub.WXEntryActivity");
        // Installing through the shadow package manager lets the app's installed check see WeChat.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The request that the app sent to WeChat (the next started intent for the WeChat package). */
    static Intent requestToWeChat(Application app) {
        // Drains started intents and drops those for other packages; returns null once none are
        // left.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && WECHAT.equals(i.getComponent().getPackageName())) {
                return i;
            }
        }
        return null;
    }

    /** Waits for the next activity that the app asks to start. */
    static Intent started(Application app) {
        Intent[] next = new Intent[1];
        // Waits up to 10000 ms and fails with "nothing started" if no activity was asked for.
        assertTrue("nothing started", Host.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    /** WeChat's answer as the SDK's handleIntent reads it, addressed to the given entry activity. */
    static Intent answer(Application app, Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle, from which the entry activity reads them
        // back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        // The checksum extra is computed from the same content, version and package as the other
        // extras, so a change to any of them must be made in both places.
        return new Intent(app, entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WECHAT));
    }

    /** Taps the WeChat icon on the login screen and answers as WeChat would. */
    private void answerWeChatLogin(LoginActivity login, int errCode, String code) throws Exception {
        tap(login.findViewById(R.id.img_wx));
        Intent request = requestToWeChat(app);
        assertNotNull("no request to WeChat", request);
        // The app must ask for the userinfo scope.
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state is copied from the request so the answer carries back what the app sent.
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        // Starting WXEntryActivity with the built intent delivers the answer, as WeChat would.
        start(answer(app, WXEntryActivity.class, resp));
    }

    /** Logs in with WeChat, where WeChat hands out an auth code of that account. */
    private LoginActivity logInWithWeChat(String unionid) throws Exception {
        installWeChat(app);
        LoginActivity login = start(LoginActivity.class);
        // The model maps the issued code to that unionid when the server exchanges it.
        answerWeChatLogin(login, BaseResp.ErrCode.ERR_OK, model.issueWechatCode(unionid));
        return login;
    }

    @Test
    public void weChatsRefusalsShowTheirMessagesAndAskNothingOfTheServer() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.img_wx));
        // Before WeChat is installed, the tap only shows the not-installed toast.
        assertEquals("没有安装微信", toast());
        installWeChat(app);
        answerWeChatLogin(login, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitForToast("用户取消");
        answerWeChatLogin(login, BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        waitForToast("用户拒绝授权");
        // An OK answer with a code the model never issued reaches the server and fails there.
        answerWeChatLogin(login, BaseResp.ErrCode.ERR_OK, "WXCODE-NEVER-ISSUED");
        waitForToast("微信登录失败：invalid code");
        // No refusal reached the bind endpoint, and no token was stored.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("login/band")));
        assertEquals("", SpHelper.getString(app, "userAccessToken", ""));
    }

    @Test
    public void aBoundWeChatAccountLogsInAndOpensMain() throws Exception {
        Model.User user = model.userByPhone(VIP);
        // Giving VIP this unionid makes it a bound account for the login below.
        user.unionid = "uStandin0002";
        logInWithWeChat("uStandin0002");
        Intent next = started(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.id + "", EMClient.getInstance().getCurrentUser());
        // Identity, not equality: the stored token must resolve to this very user object.
        assertTrue(user == model.userByToken(SpHelper.getString(app, "userAccessToken")));
        assertEquals("1", SpHelper.getString(app, "is_finish"));
    }

    private ThirdLoginActivity bindScreen(String unionid) throws Exception {
        logInWithWeChat(unionid);
        // An unbound unionid leads to the bind screen, started from the intent login asked for.
        return (ThirdLoginActivity) start(started(app));
    }

    private void fill(ThirdLoginActivity bind, String phone, String code, String password) {
        type(bind.findViewById(R.id.edt_phone), phone);
        type(bind.findViewById(R.id.edt_y_code), code);
        type(bind.findViewById(R.id.edt_pwd), password);
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneAndCompletesTheProfileWithItsNameAndAvatar() throws Exception {
        String phone = "13566667777";
        com.alibaba.fastjson.JSONObject account = model.wechatAccount("uStandin0001");
        ThirdLoginActivity bind = bindScreen("uStandin0001");
        assertEquals("uStandin0001", bind.getIntent().getStringExtra("unionid"));

        type(bind.findViewById(R.id.edt_phone), phone);
        tap(bind.findViewById(R.id.btn_get_code));
        waitForToast("验证码已发送");
        // fill retypes the phone too; the code is the one the model issued for it.
        fill(bind, phone, model.smsCode(phone, "5"), "wxpass88");
        tap(bind.findViewById(R.id.btn_register));
        Intent next = started(app);

        Model.User user = model.userByPhone(phone);
        assertEquals("uStandin0001", user.unionid);
        assertEquals(user.id + "", EMClient.getInstance().getCurrentUser());
        assertTrue(user == model.userByToken(SpHelper.getString(app, "userAccessToken")));
        // "0" marks an unfinished profile, which is why the profile screen comes next.
        assertEquals("0", SpHelper.getString(app, "is_finish"));
        InfoPerfectActivity profile = (InfoPerfectActivity) start(next);
        // The WeChat nickname is prefilled, and the avatar URL is both passed on and stored on the
        // user.
        assertEquals(account.getString("nickname"), ((EditText) profile.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(account.getString("headimgurl"), next.getStringExtra("headimgurl"));
        assertEquals(account.getString("headimgurl"), user.img);
    }

    @Test
    public void bindChecksItsInputsRefusesAWrongCodeAndAFinishedAccountOpensMain() throws Exception {
        ThirdLoginActivity bind = bindScreen("uStandin0001");
        // Columns: phone, code, password and expected message; for example "1380000000" has ten
        // digits and yields error_txt_phone.
        Object[][] cases = {
                {"", "123456", PASSWORD, R.string.empty_txt_phone},
                {"1380000000", "123456", PASSWORD, R.string.error_txt_phone},
                {SVIP, "", PASSWORD, R.string.empty_txt_ycode},
                {SVIP, "123456", "", R.string.empty_txt_pwd},
                {SVIP, "123456", "abc", R.string.error_txt_pwd},
        };
        for (Object[] c : cases) {
            fill(bind, (String) c[0], (String) c[1], (String) c[2]);
            tap(bind.findViewById(R.id.btn_register));
            assertEquals(app.getString((Integer) c[3]), toast());
        }
        type(bind.findViewById(R.id.edt_phone), "");
        tap(bind.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.empty_txt_phone), toast());
        type(bind.findViewById(R.id.edt_phone), SVIP);
        tap(bind.findViewById(R.id.btn_get_code));
        waitForToast("验证码已发送");
        String code = model.smsCode(SVIP, "5");
        // Picks a code sure to differ from the issued one: 222222 if the issued code is 111111,
        // otherwise 111111.
        fill(bind, SVIP, code.equals("111111") ? "222222" : "111111", PASSWORD);
        tap(bind.findViewById(R.id.btn_register));
        waitForToast("验证码错误");
        // A refused code leaves SVIP's unionid empty.
        assertEquals("", model.userByPhone(SVIP).unionid);

        // an existing account with a complete profile goes straight to the main screen
        fill(bind, SVIP, code, PASSWORD);
        tap(bind.findViewById(R.id.btn_register));
        Intent next = started(app);
        // SVIP's profile is already complete, so binding goes straight to MainActivity with
        // is_finish "1".
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uStandin0001", model.userByPhone(SVIP).unionid);
        assertEquals("1", SpHelper.getString(app, "is_finish"));
    }
}
