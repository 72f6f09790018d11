/*
 * Groups two callback types: a video load reports its response with the ad code, the show, a skip
 * and a bar click; an interaction load reports its response and the show.
 */
package vch.qqf.common.ad.listen;

/**
 * Callbacks of the AdConfig-based ad loads.
 */
public interface IAdCallback {

    interface IVideoCallback {

        void onResponse(boolean success, String adCode);

        void onVideoShow(String adCode);

        void onVideoSkip();

        void onAdVideoBarClick();
    }

    interface IInteractionAdCallback {

        void onResponse(boolean success);

        void onAdShow();
    }
}
