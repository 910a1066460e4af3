package pelmelix.common.module.aresengine;

/**
 * 联系人
 */
public class ContactEntity extends TelephonyEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 表示联系人是否是通过SIM卡拷贝过来的，如果是则为true，否则为false
     */
    public boolean isSimContact;
    public boolean enableForCalling;
    public boolean enableForSMS;

    /**
     * Copies the parent's fields, then the three flags.
     */
    public ContactEntity(ContactEntity other) {
        super(other);
        this.isSimContact = other.isSimContact;
        this.enableForCalling = other.enableForCalling;
        this.enableForSMS = other.enableForSMS;
    }

    /**
     * All three flags start false.
     */
    public ContactEntity() {
    }
}
