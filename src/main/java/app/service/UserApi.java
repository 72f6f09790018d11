/*
 * Declares the user service returned by ServiceRegistry.getUserService: profile updates, VIP and
 * login state, coins, balance, and UserProfile info. observeUserInfo takes a LifecycleOwner and an
 * androidx Observer, and unregisterListener takes the same owner.
 */
package app.service;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import fyd2.owommppw5.axqtdwwavi6.silm8.UserAccount;
import app.coin.UserProfile;

public interface UserApi extends ServiceInfo {
    @Override
    String getName();

    void updateUser(String nickname, String avatar, String description);

    boolean isVip();

    boolean isLogin();

    int getCoins();

    double getBalance();

    UserProfile getUserInfo();

    /**
     * Returns UserAccount, the type that setUserDetail takes and that observeUserInfo's observer
     * receives.
     */
    UserAccount getUserDetail();

    void observeUserInfo(LifecycleOwner owner, Observer<? super UserAccount> observer);

    void unregisterListener(LifecycleOwner owner);

    void setUserDetail(UserAccount detail);
}
