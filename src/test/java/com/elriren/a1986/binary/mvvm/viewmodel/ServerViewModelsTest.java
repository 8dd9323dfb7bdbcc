/*
 * Exercises each view model's server calls against a local ApiServer that setUp starts and points
 * AppModel.baseUrl at, and tearDown stops. Every view model comes from InjectViewModel for the
 * Host activity, which implements the contract views and appends each callback value to its got
 * list. A test calls a view model method, then next waits through waitFor until got has an entry
 * and removes the oldest, so replies are read in arrival order. Null or failed replies show as
 * null or as the fixed strings Host stores in their place.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.elriren.a1986.binary.mvvm.contract.CameraContract;
import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.contract.PayContract;
import com.elriren.a1986.binary.mvvm.contract.PersonalContract;
import com.elriren.a1986.binary.mvvm.model.AppModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.DeviceBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.ForgetBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.VersionBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;
import com.elriren.a1986.binary.mvvm.model.entity.camera.ShareRecordBean;
import com.elriren.a1986.binary.mvvm.model.entity.pay.AlipayBean;
import com.elriren.a1986.binary.mvvm.model.entity.pay.WXPayBean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.BindingTypeBean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The view models' server calls, each through its model against the stand-in server, as a screen
 * that implements the contract's view gets them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerViewModelsTest {
    private ApiServer server;
    private Host host;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        AppModel.baseUrl = server.url();
        // LoginBean is a static singleton; clearing its live data keeps a login from another test
        // out.
        LoginBean.getInstance().getLiveData().setData(null);
        // One Host per test is the view for every view model it injects, so all replies land in
        // the same got list.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that stops the server itself.
        server.stop();
    }

    /** The start screen's token and login that succeed: StartActivityTest.storedKeysFetchATokenAndLogIn. */
    @Test
    public void startScreenHearsARefusedLoginAndAFailedToken() throws Exception {
        GetUserInfoViewModel viewModel = new InjectViewModel<GetUserInfoViewModel>().inject(host, GetUserInfoViewModel.class);
        // An unknown token is refused but still reaches onLoginInfo, as a Bean with code 1001 and
        // an error string.
        viewModel.login("VF unknown", 0, "device1", "", "", "", "appkey", "secret", -1, "", 0);
        Bean<LoginBean> refused = next();
        assertEquals(1001, refused.getCode());
        assertEquals("0X30D42", refused.getError());
        // A failed token request through GetUserInfoViewModel ends in onError, which Host records
        // as the string error.
        viewModel.getTokenid("", "secret", "device1", "0");
        assertEquals("error", next());
    }

    @Test
    public void thirdPartyAccountLogsIn() throws Exception {
        LoginViewModel viewModel = new InjectViewModel<LoginViewModel>().inject(host, LoginViewModel.class);
        viewModel.getTokenid("appkey", "secret", "device1", "0");
        // The token is sent back with the VF prefix; the nickname and picture URL passed in must
        // come back in the LoginBean.
        TokenBean token = next();
        viewModel.login("VF " + token.getToken(), 0, "2.0.0", "cpu1", "", "Nick", "", "http://127.0.0.1/head.png", 1, "uid1", 0);
        Bean<LoginBean> login = next();
        assertEquals(1000, login.getCode());
        assertEquals("Nick", login.getData().getUser());
        assertEquals("http://127.0.0.1/head.png", login.getData().getUser_pic());
    }

    @Test
    public void loginAndPasswordScreensHearTheirFailedRequestsAsNull() throws Exception {
        LoginViewModel login = new InjectViewModel<LoginViewModel>().inject(host, LoginViewModel.class);
        ForgetPassViewModel password = new InjectViewModel<ForgetPassViewModel>().inject(host, ForgetPassViewModel.class);
        // The same failed token request gives null through LoginViewModel and ForgetPassViewModel,
        // unlike the onError seen through GetUserInfoViewModel.
        login.getTokenid("", "secret", "device1", "0");
        assertNull(next());
        password.getTokenid("", "secret", "device1", "0");
        assertNull(next());

        // With the server stopped the requests cannot connect, and both view models still pass
        // null to their views.
        server.stop();
        login.login("VF token1", 0, "2.0.0", "cpu1", "", "Nick", "", "", 1, "uid1", 0);
        assertNull(next());
        password.forgetpass("newpass", "13800000000", "1234", "cpu1", "com.elriren.a1986");
        assertNull(next());
    }

    @Test
    public void startScreenUploadsItsDevice() throws Exception {
        GetUserInfoViewModel viewModel = new InjectViewModel<GetUserInfoViewModel>().inject(host, GetUserInfoViewModel.class);
        viewModel.uploaddeviceinfo("cpu1", 1, "sn1", 2, "dt", "info", "base", "phone", "2.0.0", "1");
        Bean<DeviceBean> device = next();
        assertEquals(1000, device.getCode());
        // server.records returns the fields recorded per endpoint, so the test checks what was
        // sent as well as the reply.
        assertEquals("phone", server.records("uploaddeviceinfo").get(0).get("devicename"));
    }

    @Test
    public void baseScreenRefreshesItsToken() throws Exception {
        BaseActivityViewModel viewModel = new InjectViewModel<BaseActivityViewModel>().inject(host, BaseActivityViewModel.class);
        viewModel.getTokenid("appkey", "secret", "device1", "sn1");
        TokenBean first = next();
        // The refresh uses the same sn1 and must yield a different token from the first.
        viewModel.updatetokenid("sn1");
        TokenBean refreshed = next();
        assertNotEquals(first.getToken(), refreshed.getToken());
    }

    @Test
    public void forgottenPasswordNeedsTheUsersPhone() throws Exception {
        ForgetPassViewModel viewModel = new InjectViewModel<ForgetPassViewModel>().inject(host, ForgetPassViewModel.class);
        viewModel.forgetpass("newpass", "13800000000", "1234", "cpu1", "com.elriren.a1986");
        // No user has this phone yet, so the reset fails; after updateUserPhone binds the phone,
        // the same reset returns code 1000.
        Bean<ForgetBean> unknown = next();
        assertEquals("0X30D49", unknown.getError());

        new InjectViewModel<PersonalBindingPhoneViewModel>().inject(host, PersonalBindingPhoneViewModel.class)
                .updateUserPhone("cpu1", "13800000000", 1234, "app");
        // The unchecked casts only pick the generic type for getCode; next returns whatever Host
        // stored.
        assertEquals(1000, ((Bean<UserInfoBean>) next()).getCode());
        viewModel.forgetpass("newpass", "13800000000", "1234", "cpu1", "com.elriren.a1986");
        assertEquals(1000, ((Bean<ForgetBean>) next()).getCode());
        viewModel.getTokenid("appkey", "secret", "device1", "0");
        assertNotNull(((TokenBean) next()).getToken());
    }

    @Test
    public void cameraChecksItsVersion() throws Exception {
        CameraPreviewViewModel viewModel = new InjectViewModel<CameraPreviewViewModel>().inject(host, CameraPreviewViewModel.class);
        viewModel.checkVersion("tryon1", 1, 2, 3);
        BeanList<VersionBean> versions = next();
        assertEquals(1000, versions.getCode());
        // An empty first argument returns code 1001 instead of 1000.
        viewModel.checkVersion("", 1, 2, 3);
        assertEquals(1001, ((BeanList<VersionBean>) next()).getCode());
    }

    @Test
    public void sharedPictureIsRecorded() throws Exception {
        CameraImageViewModel viewModel = new InjectViewModel<CameraImageViewModel>().inject(host, CameraImageViewModel.class);
        viewModel.share("tryon1", 1, 2, 3, "shop");
        assertTrue(next() instanceof ShareRecordBean);
        assertEquals("shop", server.records("sharerecord").get(0).get("taobaourl"));

        // With a zero second argument nothing reaches the screen: an error is logged under tag Bug
        // and got stays empty.
        viewModel.share("tryon1", 0, 2, 3, "shop");
        waitFor(() -> !ShadowLog.getLogsForTag("Bug").isEmpty());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Bug").get(0).type);
        assertTrue(host.got.isEmpty());
    }

    @Test
    public void ordersAreUnpaidUntilTheBillingSaysPaid() throws Exception {
        PayViewModel viewModel = new InjectViewModel<PayViewModel>().inject(host, PayViewModel.class);
        // Before server.setPaid(true) both payments reply with a null bean, which Host turns into
        // the no-order strings; afterwards real beans arrive.
        viewModel.weixin("user1", "6", "model1");
        assertEquals("no WeChat order", next());
        viewModel.alipay("user1", "6", "2.0.0", "model1");
        assertEquals("no Alipay order", next());

        server.setPaid(true);
        viewModel.weixin("user1", "6", "model1");
        assertTrue(next() instanceof WXPayBean);
        viewModel.alipay("user1", "6", "2.0.0", "model1");
        assertTrue(next() instanceof AlipayBean);
    }

    @Test
    public void phoneIsBoundToATokenHolder() throws Exception {
        // The token holder comes from getTokenid through BaseActivityViewModel; binding with its
        // token gives 1000, with an unknown one 1001 and an error string.
        new InjectViewModel<BaseActivityViewModel>().inject(host, BaseActivityViewModel.class)
                .getTokenid("appkey", "secret", "device1", "sn1");
        TokenBean token = next();
        PersonalBindingPhoneViewModel viewModel = new InjectViewModel<PersonalBindingPhoneViewModel>().inject(host, PersonalBindingPhoneViewModel.class);
        viewModel.bindingPhone("13900000000", token.getToken(), "cpu1");
        assertEquals(1000, ((Bean<BindingTypeBean>) next()).getCode());
        viewModel.bindingPhone("13900000000", "unknown", "cpu1");
        Bean<BindingTypeBean> refused = next();
        assertEquals(1001, refused.getCode());
        assertEquals("0X30D49", refused.getError());
    }

    /** Waits for the next reply that reaches the screen. */
    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        // Removing index 0 makes got a queue; a reply left unread would be returned by the next
        // call in the same test.
        waitFor(() -> !host.got.isEmpty());
        return (T) host.got.remove(0);
    }

    /** Runs the main looper until done holds: the request runs on an IO thread, its reply on main. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The 10 s limit turns a lost reply into an assertion failure rather than a hang; each
        // round runs posted main-thread work, then sleeps 5 ms so the IO thread can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** A screen with every view of the contracts; it keeps what it is told. */
    public static class Host extends FragmentActivity implements LoginContract.LoginCallback, LoginContract.BaseView,
            LoginContract.LoginView, LoginContract.ForgetPassView, LoginContract.VersionView,
            CameraContract.CameraImageView, PayContract.PayCallback, PersonalContract.BindingPhoneView {
        /**
         * Filled by the callbacks run while waitFor idles the main looper; it accepts null, so a
         * null reply still counts as an entry.
         */
        final List<Object> got = new ArrayList<>();

        @Override public void onTokenSuccess(TokenBean bean) { got.add(bean); }
        @Override public void onDeviceInfo(Bean<DeviceBean> bean) { got.add(bean); }
        @Override public void onLoginInfo(Bean<LoginBean> bean) { got.add(bean); }
        /**
         * onError carries no value, so the string error stands for it.
         */
        @Override public void onError() { got.add("error"); }
        @Override public void success(TokenBean bean) { got.add(bean); }
        @Override public void success(Bean<LoginBean> bean) { got.add(bean); }
        @Override public void onForgetPass(Bean<ForgetBean> bean) { got.add(bean); }
        @Override public void onVersion(BeanList<VersionBean> bean) { got.add(bean); }
        @Override public void onShareRecord(ShareRecordBean bean) { got.add(bean); }
        /**
         * A null payment bean is stored as a fixed string so the tests can tell which payment
         * answered with null.
         */
        @Override public void onWxPay(WXPayBean bean) { got.add(bean == null ? "no WeChat order" : bean); }
        @Override public void onAlipay(AlipayBean bean) { got.add(bean == null ? "no Alipay order" : bean); }
        @Override public void onUserInfo(Bean<UserInfoBean> bean) { got.add(bean); }
        @Override public void onBindingType(Bean<BindingTypeBean> bean) { got.add(bean); }
    }
}
