package app.reward.popup;

/**
 * Set as an ad container's tag to hold back a rendered ad: the ad is added to the container
 * delay seconds after it renders instead of at once.
 */
public class AdTag {

    public int delay;
}
