/*
 * Implements LoginModelApi by handing every call to a Retrofit proxy of the same interface, with
 * the arguments unchanged and in the same order. Callers depend on the interface, and this class
 * supplies the HTTP client. Each method returns the proxy's Observable untouched: no threading,
 * retry or error mapping happens here, so subscribers pick their schedulers and handle failures
 * themselves.
 */
package com.elriren.a1986.binary.mvvm.model;

import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.entity.Login.DeviceBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.ForgetBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.VersionBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;

import io.reactivex.Observable;

/**
 * Token, login, password, version and device calls on the app's API server.
 */
public class LoginModel implements LoginContract.LoginModelApi {

    /**
     * Made when the LoginModel is constructed, reading AppModel.baseUrl at that moment, so each
     * LoginModel has its own Retrofit instance.
     */
    private final LoginContract.LoginModelApi api = AppModel.create(LoginContract.LoginModelApi.class);

    @Override
    public Observable<TokenBean> updatetokenid(String devicesn) {
        return api.updatetokenid(devicesn);
    }

    @Override
    public Observable<TokenBean> gettokenid(String packagename, String cpuid, String appver, String devicesn) {
        return api.gettokenid(packagename, cpuid, appver, devicesn);
    }

    @Override
    public Observable<Bean<LoginBean>> login(String pass, int sharestatus, String appver, String cpuid, String key,
                                             String thirdpartynick, String thirdpartyping, String thirdpartyheadurl,
                                             int typeid, String thirdpartyid, int uploadusercpu) {
        // Arguments are passed by position. Several neighbours share a type (pass, appver, cpuid
        // and key are all String), so a reordering here would still compile but send values under
        // the wrong form keys.
        return api.login(pass, sharestatus, appver, cpuid, key, thirdpartynick, thirdpartyping, thirdpartyheadurl,
                typeid, thirdpartyid, uploadusercpu);
    }

    @Override
    public Observable<Bean<ForgetBean>> forgetpass(String newpwd, String userphone, String code, String cpuid, String packagename) {
        return api.forgetpass(newpwd, userphone, code, cpuid, packagename);
    }

    @Override
    public Observable<BeanList<VersionBean>> updateversion(String tryonsn, int barcodetype, int picsource, int picstatus) {
        return api.updateversion(tryonsn, barcodetype, picsource, picstatus);
    }

    @Override
    public Observable<Bean<DeviceBean>> uploaddeviceinfo(String cpuid, int picsource, String devicesn, int devicetype,
                                                         String devicetoken, String deviceinfo, String baseurl,
                                                         String devicename, String appver, String writesnversion) {
        // Ten arguments, eight of them String; the same positional care applies as for login.
        return api.uploaddeviceinfo(cpuid, picsource, devicesn, devicetype, devicetoken, deviceinfo, baseurl,
                devicename, appver, writesnversion);
    }
}
