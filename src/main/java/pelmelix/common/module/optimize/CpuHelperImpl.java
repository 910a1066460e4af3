package pelmelix.common.module.optimize;

import android.content.Context;

final class CpuHelperImpl implements ICpuHelper {

   private final Context mContext;

   CpuHelperImpl(Context context) {
      mContext = context;
   }
}
