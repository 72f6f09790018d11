/*
 * A RelativeLayout that inflates the network-error layout into itself and exposes its image, title
 * and reload button as public fields. The reload button gets no listener here, so whoever holds
 * the view wires it up. showFor picks the image by connectivity first and error code second, and
 * only ever makes the view visible.
 */
package ads.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chicken.weixungift.R;

import app.util.DeviceUtils2;
import codec.StringDecoder;

public class ErrorView extends RelativeLayout {
    public ImageView errorImage;
    public Button reloadButton;
    public TextView errorTitle;

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search this view's own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);
        getBuildStamp();
        this.reloadButton = (Button) inflate.findViewById(R.id.reloadPageBtn);
        this.errorImage = (ImageView) inflate.findViewById(R.id.qfq_net_error_img);
        this.errorTitle = (TextView) inflate.findViewById(R.id.qfq_net_error_title);
    }

    /**
     * Shows the page for a failed load: without a network, or after an authentication, connect,
     * I/O or timeout failure; other errors leave it as it is.
     */
    public void showFor(Context context, int errorCode) {
        // Connectivity is checked before the error code, so an offline device always gets the
        // qfq_web_error image. For example, code -6 shows qfq_web_error offline but qfq_web_404
        // online.
        if (!DeviceUtils2.isNetworkAvailable(context)) {
            setVisibility(View.VISIBLE);
            errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (errorCode == -4 || errorCode == -8 || errorCode == -6 || errorCode == -7) {
            setVisibility(View.VISIBLE);
            errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSupported() { return true; }
    public static long getBuildStamp() { return -2626617765873635475L; }
}
