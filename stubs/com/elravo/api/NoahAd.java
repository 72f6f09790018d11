// Stand-in for the Noah ad SDK (plug-in SDK com.elravo): an ad that takes bidding win notices.
package com.elravo.api;

public interface NoahAd {
    void sendWinNotification(int price);
}
