/*
 * Keeps the antitheft password, helper number and bound QQ number in a named ModuleProperties
 * store. The password is stored encrypted with TccCryptor and then Base64 encoded. getPassword
 * either returns that stored text or reverses both steps.
 */
package pelmelix.common.module.antitheft;

import pelmelix.common.internal.utils.ModuleProperties;
import pelmelix.common.tcc.TccCryptor;
import pelmelix.common.utils.Base64;

/**
 * 防盗设置
 *
 */
final public class AntitheftProperty
{
    public ModuleProperties mProperty = new ModuleProperties("AntitheftProperty");


    public static final String PROPERTY_PASSWORD = "password";

    public static final String PROPERTY_HELPER = "helper";

    public static final String PROPERTY_QQ_NUM = "qq_num";

    public static final String PROPERTY_SERVER_NUM = "server_num";

    /**
     * 设置密码
     *
     * @param msPassword
     */
    public void setPassword(String msPassword)
    {
        // A null password is ignored, which leaves any stored one in place.
        if (null != msPassword)
        {
            mProperty.putString(PROPERTY_PASSWORD, encryptPassword(msPassword), true);
        }
    }

    /**
     * 读取密码
     *
     * @param isEncrypted
     * @return null if no password is stored
     */
    public String getPassword(boolean isEncrypted)
    {
        final String encryptedPassword = mProperty.getString(PROPERTY_PASSWORD, null);
        if (null == encryptedPassword)
        {
            return null;
        }

        if (isEncrypted)
        {
            return encryptedPassword;
        }
        else
        {
            // Reverses encryptPassword: Base64 decode, decrypt with the same null second argument,
            // then turn the bytes into a String with the default charset, as getBytes did on the
            // way in.
            return new String(TccCryptor.decrypt(Base64.decode(encryptedPassword.getBytes(), 0), null));
        }
    }

    /**
     * 设置助手号码
     *
     * @param msHelpNum
     */
    public void setHelperNumber(String msHelpNum)
    {
        mProperty.putString(PROPERTY_HELPER, msHelpNum, true);
    }

    /**
     * 读取助手号码
     *
     */
    public String getHelperNumber()
    {
        return mProperty.getString(PROPERTY_HELPER, null);
    }


    public void setBindQQNum(String qq)
    {
        mProperty.putString(PROPERTY_QQ_NUM, qq, true);
    }


    public String getBindQQNum()
    {
        // Defaults to an empty string when unset, whereas the helper number defaults to null.
        return mProperty.getString(PROPERTY_QQ_NUM, "");
    }


    public static final String encryptPassword(String msPassword)
    {
        // Null in gives null out. Its output has the same form that getPassword(true) returns.
        return msPassword != null ? Base64.encodeToString(TccCryptor.encrypt(msPassword.getBytes(), null), 0) : null;
    }
}
