/*
 * Its two constructors split the event into a hide-or-show toggle and a placement request. Each
 * leaves the other's fields at Java defaults: a placement event carries hidden false, and a toggle
 * carries zero position and margin and a null adCode.
 */
package event;

/**
 * Tells the red-packet group page to show or hide one of its ad views. type names the view
 * ("feed" or "banner"); posX, posY and margin place it in dp; adCode is the ad to load.
 */
public class RedPacketEvent {

    public String type;
    public boolean hidden;
    public int posX;
    public int posY;
    public int margin;
    public String adCode;

    /**
     * Hides (or shows again) the view of the given type.
     */
    public RedPacketEvent(boolean hidden, String type) {
        this.hidden = hidden;
        this.type = type;
    }

    /**
     * Shows the view of the given type at the given place with the given ad.
     */
    public RedPacketEvent(int posX, int posY, int margin, String adCode, String type) {
        this.posX = posX;
        this.posY = posY;
        this.margin = margin;
        this.adCode = adCode;
        this.type = type;
    }
}
