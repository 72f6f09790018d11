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

public class ErrorView extends RelativeLayout {
    public ImageView errorImage;
    public Button reloadButton;
    public TextView errorTitle;

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);
        getBuildStamp();
        this.reloadButton = (Button) inflate.findViewById(R.id.reloadPageBtn);
        this.errorImage = (ImageView) inflate.findViewById(R.id.qfq_net_error_img);
        this.errorTitle = (TextView) inflate.findViewById(R.id.qfq_net_error_title);
    }

    public static boolean isSupported() { return true; }
    public static long getBuildStamp() { return -2626617765873635475L; }
}
