package pelmelix.common.module.aresengine;

import java.io.Serializable;

/**
 * 电话相关记录（通话记录、联系人）的公共部分
 */
public class TelephonyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String phonenum;
    public String name;

    public TelephonyEntity() {
    }

    public TelephonyEntity(TelephonyEntity other) {
        this.id = other.id;
        this.phonenum = other.phonenum;
        this.name = other.name;
    }
}
