/*
 * Pairs a channel string with a splash string. Both are given to the constructor and can be
 * replaced by setters.
 */
package ad.config;

public class SplashChannelInfo {
    private String channel, splash;

    public SplashChannelInfo(String channel, String splash) {
        this.channel = channel;
        this.splash = splash;
    }

    public String getChannel() {
        return channel;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }
}
