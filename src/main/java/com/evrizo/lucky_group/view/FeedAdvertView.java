package com.evrizo.lucky_group.view;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.view.FeedAdView;

import event.RedPacketEvent;

import vch.qqf.common.utils.QfqDensityUtil;

/**
 * Feed ad laid over the red-packet page at the place the page script gives, in dp: posX and posY
 * from the top left, margin on the left and right.
 */
public class FeedAdvertView extends FeedAdView {

    public FeedAdvertView(Activity activity, RedPacketEvent event) {
        super(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = QfqDensityUtil.dip2px(activity, event.posX + event.margin);
        params.rightMargin = QfqDensityUtil.dip2px(activity, event.margin);
        params.topMargin = QfqDensityUtil.dip2px(activity, event.posY);
        setLayoutParams(params);
        setAdCode(event.adCode);
    }
}
