/*
 * Same construction as the banner view: the event's posX, posY and margin go through
 * DisplayUtils.overlayParams into layout params, and its adCode goes to FeedAdView.
 */
package com.evrizo.lucky_group.view;

import android.app.Activity;

import app.ads.view.FeedAdView;

import event.RedPacketEvent;

import app.util7.DisplayUtils;

/**
 * Feed ad laid over the red-packet page at the place the page script gives, in dp: posX and posY
 * from the top left, margin on the left and right.
 */
public class FeedAdvertView extends FeedAdView {

    public FeedAdvertView(Activity activity, RedPacketEvent event) {
        super(activity);
        setLayoutParams(DisplayUtils.overlayParams(activity, event.posX, event.posY, event.margin));
        setAdCode(event.adCode);
    }
}
