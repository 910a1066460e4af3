/*
 * Carries a CommonInput at tag 0, the long TargetUId at tag 1 and the boolean addflag at tag 2,
 * and converts them to and from the JCE tagged binary form. The two primitives are always written,
 * while a null comInput is left out.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSSMDScoreAddThumbUp extends JceStruct {

    static CommonInput cache_comInput;

    public CommonInput comInput = null;
    public long TargetUId = 0L;
    /**
     * Defaults to true, so a fresh object that decodes a stream without tag 2 ends up with true.
     */
    public boolean addflag = true;

    public CSSMDScoreAddThumbUp() {
    }

    public CSSMDScoreAddThumbUp(CommonInput comInput, long TargetUId,
            boolean addflag) {
        this.comInput = comInput;
        this.TargetUId = TargetUId;
        this.addflag = addflag;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        _os.write(this.TargetUId, 1);
        // Booleans go to the stream like any other primitive; both false and true are written.
        _os.write(this.addflag, 2);
    }

    static {
        cache_comInput = new CommonInput();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        this.TargetUId = _is.read(this.TargetUId, 1, false);
        // The current value is the default, so a missing tag 2 keeps it unchanged.
        this.addflag = _is.read(this.addflag, 2, false);
    }
}
