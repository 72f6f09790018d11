// Stand-in for the GDT ad SDK's com.qq.e.comm.pi.IBidding: win and loss notices of a bidding ad.
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    void sendWinNotification(Map<String, Object> params);

    void sendLossNotification(Map<String, Object> params);
}
