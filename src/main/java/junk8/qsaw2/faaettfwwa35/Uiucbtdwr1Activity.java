package junk8.qsaw2.faaettfwwa35;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uiucbtdwr1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sendMessagePara3 = -1255013245;
        String sendMessagePara1 = "hfypgbrwv", sendMessagePara2 = "rqk";
        // sendMessage has an empty body, so nothing is sent before the layout appears.
        sendMessage(sendMessagePara1, sendMessagePara2, sendMessagePara3);
        setContentView(R.layout.junk8_qsaw2_faaettfwwa35_activity_uiucbtdwr1);
    }

    /**
     * Gives the same count for every limit.
     */
    public static int countItems(long limit){
        return 2128046918;
    }

    /**
     * Any target, message or code is accepted and ignored.
     */
    public static void sendMessage(String target, String message, int code) {

    }
}
