package app.service;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.user.UserDetail;
import app.user.UserProfile;

/**
 * Registered under UserApi.class; ServiceRegistry.getUserService returns null when none is
 * registered.
 */
public interface UserApi extends ServiceInfo {
    @Override
    String getName();

    void updateUser(String nickname, String avatar, String description);

    boolean isVip();

    boolean isLogin();

    int getUserLevel();

    double getBalance();

    UserProfile getUserInfo();

    /**
     * Returns UserDetail, the type that setUserDetail takes and that observeUserInfo's observer
     * receives.
     */
    UserDetail getUserDetail();

    void observeUserInfo(LifecycleOwner owner, Observer<? super UserDetail> observer);

    void observeUser(LifecycleOwner owner);

    void setUserDetail(UserDetail detail);
}
