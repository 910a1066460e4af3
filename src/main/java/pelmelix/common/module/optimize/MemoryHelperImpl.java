package pelmelix.common.module.optimize;

import android.content.Context;

final class MemoryHelperImpl implements IMemoryHelper {

   private final Context mContext;

   MemoryHelperImpl(Context context) {
      mContext = context;
   }
}
