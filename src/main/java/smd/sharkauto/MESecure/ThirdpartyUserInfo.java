/*
 * Holds a user profile record and moves it through a JCE stream under tags 0 to 9. The record has
 * an id, nickname, byte sex code, language, city, province, country, image string, subscribe time
 * and client id. ThirdpartyUserInfo_Get carries this struct as its nested tag 1.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ThirdpartyUserInfo
        extends JceStruct {
    public String UserId = "";
    public String nickname = "";
    /**
     * A single byte code written under tag 2; its values are not interpreted here.
     */
    public byte sex = 0;
    public String language = "";
    public String city = "";
    public String province = "";
    public String country = "";
    public String headimg = "";
    public long subscribetime = 0L;
    public String clientid = "";

    public ThirdpartyUserInfo() {
    }

    public ThirdpartyUserInfo(String userId, String nickname, byte sex, String language, String city, String province, String country, String headimg, long subscribetime, String clientid) {
        this.UserId = userId;
        this.nickname = nickname;
        this.sex = sex;
        this.language = language;
        this.city = city;
        this.province = province;
        this.country = country;
        this.headimg = headimg;
        this.subscribetime = subscribetime;
        this.clientid = clientid;
    }


    /**
     * Of the ten fields, only sex and subscribetime are always written. Each of the eight strings
     * is written only when non-null, so a reader may find any subset of the string tags.
     */
    public void writeTo(JceOutputStream out) {
        if (this.UserId != null) {
            out.write(this.UserId, 0);
        }
        if (this.nickname != null) {
            out.write(this.nickname, 1);
        }
        out.write(this.sex, 2);
        if (this.language != null) {
            out.write(this.language, 3);
        }
        if (this.city != null) {
            out.write(this.city, 4);
        }
        if (this.province != null) {
            out.write(this.province, 5);
        }
        if (this.country != null) {
            out.write(this.country, 6);
        }
        if (this.headimg != null) {
            out.write(this.headimg, 7);
        }
        out.write(this.subscribetime, 8);
        if (this.clientid != null) {
            out.write(this.clientid, 9);
        }
    }

    /**
     * Reads run in ascending tag order matching writeTo. None is required, so a stream that omits
     * some tags still decodes without throwing.
     */
    public void readFrom(JceInputStream in) {
        this.UserId = in.readString(0, false);
        this.nickname = in.readString(1, false);
        this.sex = in.read(this.sex, 2, false);
        this.language = in.readString(3, false);
        this.city = in.readString(4, false);
        this.province = in.readString(5, false);
        this.country = in.readString(6, false);
        this.headimg = in.readString(7, false);
        this.subscribetime = in.read(this.subscribetime, 8, false);
        this.clientid = in.readString(9, false);
    }
}
