package pelmelix.common.module.aresengine;

/**
 * 代表通话记录
 */
public class CallLogEntity extends TelephonyEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 表示通话记录的时间
     */
    public long date;

    /**
     * 表示通话类型
     */
    public int type;

    /**
     * 表示通话持续时间
     */
    public long duration;

    /**
     * 表示通话卡槽
     */
    public String fromCard;

    /**
     * Copies the parent's fields, then this class's four. Any new field must be added here too.
     */
    public CallLogEntity(CallLogEntity other) {
        super(other);
        this.date = other.date;
        this.type = other.type;
        this.duration = other.duration;
        this.fromCard = other.fromCard;
    }

    /**
     * Leaves date, type and duration at zero and fromCard null.
     */
    public CallLogEntity() {
    }
}
