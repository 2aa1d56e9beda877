/*
 * Handles the server's reply to a login or registration for a RegisterFragment: it stores the
 * returned token, member id and verification flag, starts the user-detail and push-settings
 * requests, saves the phone and password to the local user store, and opens MainActivity. The
 * caller must assign mobile, password and fragment before a reply arrives, because nothing is set
 * in the constructor.
 */
package com.quasanex.app.huov7.ui.fragment;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.http.HttpCallbackDecode;

class RegisterFragment$7 extends HttpCallbackDecode<LoginResultBean> {
    String mobile;
    String password;
    RegisterFragment fragment;


    protected RegisterFragment$7() {
        // Both base-class arguments are null, so no context or auth key is supplied to the
        // decoding base class.
        super(null, null);
    }
    @Override
    public void onDataSuccess(final LoginResultBean data) {
        if (data != null) {
            AppLoginControl.setToken(data.getUser_token());
            AppLoginControl.setUserId(data.getMem_id());
            AileApplication.getInstance().saveString("is_verify",""+data.getIs_verify());
            fragment.fetchUserDetail(data.getUser_token());
            fragment.loadPushSettings();
            UserLoginInfodao userDao = UserLoginInfodao.getInstance(fragment.activity);
            // An existing entry for this phone is deleted and saved again, so the store keeps one
            // record with the newest password.
            boolean isHasUser = userDao.hasUser(mobile);
            if (!isHasUser) {
                userDao.saveUser(mobile, password);
            } else {
                userDao.deleteUser(mobile);
                userDao.saveUser(mobile, password);
            }
            MainActivity.launch(fragment.activity, 0,"");
        }
    }
}
