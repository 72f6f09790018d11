/*
 * Builds its whole screen in code: a dimmed full-screen root with a white panel of three text rows
 * at the bottom. onCreate reads the intent extras once into fields. share() later passes those
 * fields, together with the WeChat app id from LoginManager and the tapped channel, to WeChatShare
 * and then finishes the activity. Cancel and the dimmed area only finish it.
 */
package com.evrizo.lucky_group.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.share.WeChatShare;
import com.app.main.login.LoginManager;

/**
 * Share board opened by the web bridges for a share with no given channel: the user picks WeChat
 * friends (100) or Moments (200), and the page's title, message, link and icon (extras SHARE_TITLE,
 * SHARE_MSG, SHARE_URL, SHARE_CoinUrl) are shared there; cancel or a tap outside closes the board.
 */
public class ShareBoardActivity extends Activity {

    private String title;
    private String message;
    private String url;
    private String iconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves its field null, and share() passes it on as null.
        message = intent.getStringExtra("SHARE_MSG");
        title = intent.getStringExtra("SHARE_TITLE");
        url = intent.getStringExtra("SHARE_URL");
        iconUrl = intent.getStringExtra("SHARE_CoinUrl");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        // Black with alpha 0x80, so the page behind shows through at half strength.
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(v -> finish());

        LinearLayout board = new LinearLayout(this);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFFFFFFF);
        board.addView(createItem("微信好友", v -> share(100)));
        board.addView(createItem("朋友圈", v -> share(200)));
        board.addView(createItem("取消", v -> finish()));
        // The panel spans the full width and only its rows' height; the root's bottom gravity pins
        // it to the screen bottom.
        root.addView(board, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private TextView createItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(this);
        // 16 dp turned into pixels: on a screen of density 3 this is 48 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setOnClickListener(listener);
        return item;
    }

    private void share(int channel) {
        // The channel is 100 or 200, depending on the row tapped; the board closes as soon as this
        // call returns.
        WeChatShare.getInstance().share(this, LoginManager.getInstance().getWechatAppId(this), channel, title, message, url, iconUrl);
        finish();
    }
}
