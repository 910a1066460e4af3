package pelmelix.common.module.aresengine;

import android.content.Intent;
import android.net.Uri;

import pelmelix.common.PELMELIXContext;

public class CallforwardUtil {

    /**
     * 非 0 时开启呼叫转移，0 时关闭
     */
    public static void setHoldoffMode(int holdoffMode) {
        // Any nonzero value, including negatives or values above 3, takes the enable path.
        if (holdoffMode != 0) {
            openCallForWarding(holdoffMode);
        } else {
            closeCallForWarding();
        }
    }

    private static void openCallForWarding(int holdoffMode) {
        // '#' must be percent-encoded, or Uri.parse would read it as a fragment start and drop it
        // from the number.
        String symbol = Uri.encode("#");
        String numberformat = "";
        // Only modes 1 to 3 choose a number. Other nonzero modes dial "tel:**67*" with an empty
        // number.
        switch (holdoffMode) {
            case 1:
                numberformat = "13800000000";
                break;
            case 2:
                numberformat = "13500000001";
                break;
            case 3:
                numberformat = "13500000002";
                break;
            default:
                break;
        }
        Uri number = Uri.parse("tel:**67" + '*' + numberformat + symbol);
        Intent intent = new Intent("android.intent.action.CALL", number);
        // Needed because the call is started from the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PELMELIXContext.getApplicaionContext().startActivity(intent);
    }

    private static void closeCallForWarding() {
        String symbol = Uri.encode("#");
        Uri number = Uri.parse("tel:" + symbol + "67" + symbol);
        Intent intent = new Intent("android.intent.action.CALL", number);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PELMELIXContext.getApplicaionContext().startActivity(intent);
    }
}
