package activity;

import android.os.Bundle;

import com.tencent.smd.R;

import business.login.view.FragmentStartup;
import view.anim.AnimType;
import view.fragment.FragmentEntry;

/**
 * The launcher. It opens on the splash page, which is kept off the back stack.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        act(new FragmentEntry(FragmentStartup.class, null, AnimType.Forward, true, false));
    }

    @Override
    public int getMainLayoutId() {
        return R.id.main_container;
    }
}
