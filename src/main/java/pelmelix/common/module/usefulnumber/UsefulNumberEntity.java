package pelmelix.common.module.usefulnumber;

/**
 * 黄页号码
 */
public final class UsefulNumberEntity {
    public String mGroup;
    public String mName;
    public String mNumber;
}
