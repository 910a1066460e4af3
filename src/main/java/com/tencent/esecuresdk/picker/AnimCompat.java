package com.tencent.esecuresdk.picker;

import android.view.View;

import com.tencent.esecuresdk.util.SdkVersions;

public class AnimCompat {
    
    /**
     * Runs r on the next animation frame on Jelly Bean and later. Otherwise it runs after 16 ms
     * (1000/60 in integer division), about one frame at 60 fps.
     */
    public static void postFrame( View view , Runnable r ) {
        if( SdkVersions.hasJellyBean() ) {
            //高版本SDK，使用 View.postOnAnimation( Runnable r ) 在下一帧执行
            view.postOnAnimation( r  );
        }
        else {
            //用 postDelayed 模拟 postOnAnimation( Runnable r )，延迟约 16ms
            view.postDelayed( r , 1000 / 60 );
        }
    }
}
