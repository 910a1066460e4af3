/*
 * Describes a device registering itself: identifiers, build and ROM properties, hardware sizes and
 * sensor flags, each bound to a fixed JCE tag from 0 to 54. writeTo always emits imei, and emits
 * every other field only when it differs from its initializer default. readFrom reads the same
 * tags in the same ascending order, and only imei is required. Primitive fields that were skipped
 * are read back with their current value as the fallback, so decoding into a fresh object restores
 * the same defaults. CSUpdateRegist nests this struct as its request.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSRegist extends JceStruct{

    /**
     * Tag 0 is the only field the decoder requires; a message without it fails to decode.
     */
    public String imei = "";
    public String imsi = "";
    public String mac = "";
    public String qq = "";
    public String phone = "";
    /**
     * Defaults to 1, not 0, so writeTo compares against 1: a product of 1 is never sent, while 3
     * is sent at tag 5.
     */
    public int product = 1;
    public String lc = "";
    public int buildno = 0;
    public String channelid = "";
    public int platform = 0;
    public int subplatform = 0;
    /**
     * Booleans are written only when true, so false travels as an absent tag.
     */
    public boolean isbuildin = false;
    public String pkgname = "";
    public String ua = "";
    public int sdkver = 0;
    public String androidid = "";
    public short lang = 0;
    public int simnum = 0;
    public String cpu = "";
    public String cpufreq = "";
    public int cpunum = 0;
    public String resolution = "";
    /**
     * ram, rom and sdcard are longs at tags 22 to 24; a size of zero is left out of the stream.
     */
    public long ram = 0L;
    public long rom = 0L;
    public long sdcard = 0L;
    public String build_brand = "";
    public String build_version_incremental = "";
    public String build_version_release = "";
    public String romname = "";
    public String romversion = "";
    public String manufactory = "";
    public String board_platform = "";
    public String screen_pdi = "";
    public int cam_pix = 0;
    public int front_cam_pix = 0;
    public boolean isdual = false;
    public String imsi_op = "";
    public String imsi_2 = "";
    public String imsi_op_2 = "";
    public boolean gps = false;
    public boolean gravity_sensor = false;
    public String version = "";
    /**
     * Like product, this defaults to 1 and is compared against 1 before it is written at tag 42.
     */
    public int extSdkVer = 1;
    public String pkgkey = "";
    public String product_device = "";
    public String product_board = "";
    public String build_product = "";
    public String cpu_abi2 = "";
    public String rom_fingerprint = "";
    public String product_lanuage = "";
    public String product_region = "";
    public String build_radiover = "";
    public long inner_storage = 0L;
    public String board_platform_mtk = "";
    public String kernel_ver = "";

    public CSRegist(){
    }
    /**
     * Returns a fresh instance holding the field defaults, for use wherever a CSRegist serves as a
     * decoding prototype, as in CSUpdateRegist.
     */
    @Override
    public JceStruct newInit() {
        return new CSRegist();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written with no condition because readFrom treats tag 0 as required. Every tag below
        // must stay equal to the one readFrom uses for the same field.
        _os.write(imei, 0);
        // Strings are skipped only when null; an empty string is still written, because the check
        // is against null, not emptiness.
        if (null != imsi) {
            _os.write(imsi, 1);
        }
        if (null != mac) {
            _os.write(mac, 2);
        }
        if (null != qq) {
            _os.write(qq, 3);
        }
        if (null != phone) {
            _os.write(phone, 4);
        }
        // Skips the default of 1 rather than 0. The reader passes the current product (1 on a
        // fresh object) as its fallback, so an omitted value decodes as 1.
        if (1 != product) {
            _os.write(product, 5);
        }
        if (null != lc) {
            _os.write(lc, 6);
        }
        if (0 != buildno) {
            _os.write(buildno, 7);
        }
        if (null != channelid) {
            _os.write(channelid, 8);
        }
        if (0 != platform) {
            _os.write(platform, 9);
        }
        if (0 != subplatform) {
            _os.write(subplatform, 10);
        }
        // false != isbuildin is the same as isbuildin, so a false flag is left out and decodes
        // back to false.
        if (false != isbuildin) {
            _os.write(isbuildin, 11);
        }
        if (null != pkgname) {
            _os.write(pkgname, 12);
        }
        if (null != ua) {
            _os.write(ua, 13);
        }
        if (0 != sdkver) {
            _os.write(sdkver, 14);
        }
        if (null != androidid) {
            _os.write(androidid, 15);
        }
        if (0 != lang) {
            _os.write(lang, 16);
        }
        if (0 != simnum) {
            _os.write(simnum, 17);
        }
        if (null != cpu) {
            _os.write(cpu, 18);
        }
        if (null != cpufreq) {
            _os.write(cpufreq, 19);
        }
        if (0 != cpunum) {
            _os.write(cpunum, 20);
        }
        if (null != resolution) {
            _os.write(resolution, 21);
        }
        if (0L != ram) {
            _os.write(ram, 22);
        }
        if (0L != rom) {
            _os.write(rom, 23);
        }
        if (0L != sdcard) {
            _os.write(sdcard, 24);
        }
        if (null != build_brand) {
            _os.write(build_brand, 25);
        }
        if (null != build_version_incremental) {
            _os.write(build_version_incremental, 26);
        }
        if (null != build_version_release) {
            _os.write(build_version_release, 27);
        }
        if (null != romname) {
            _os.write(romname, 28);
        }
        if (null != romversion) {
            _os.write(romversion, 29);
        }
        if (null != manufactory) {
            _os.write(manufactory, 30);
        }
        if (null != board_platform) {
            _os.write(board_platform, 31);
        }
        if (null != screen_pdi) {
            _os.write(screen_pdi, 32);
        }
        if (0 != cam_pix) {
            _os.write(cam_pix, 33);
        }
        if (0 != front_cam_pix) {
            _os.write(front_cam_pix, 34);
        }
        // isdual, gps and gravity_sensor follow the same rule: only true is sent, at tags 35, 39
        // and 40.
        if (false != isdual) {
            _os.write(isdual, 35);
        }
        if (null != imsi_op) {
            _os.write(imsi_op, 36);
        }
        if (null != imsi_2) {
            _os.write(imsi_2, 37);
        }
        if (null != imsi_op_2) {
            _os.write(imsi_op_2, 38);
        }
        if (false != gps) {
            _os.write(gps, 39);
        }
        if (false != gravity_sensor) {
            _os.write(gravity_sensor, 40);
        }
        if (null != version) {
            _os.write(version, 41);
        }
        // Same default-of-1 rule as product: an extSdkVer of 1 is omitted, and 2 is written at tag
        // 42.
        if (1 != extSdkVer) {
            _os.write(extSdkVer, 42);
        }
        if (null != pkgkey) {
            _os.write(pkgkey, 43);
        }
        if (null != product_device) {
            _os.write(product_device, 44);
        }
        if (null != product_board) {
            _os.write(product_board, 45);
        }
        if (null != build_product) {
            _os.write(build_product, 46);
        }
        if (null != cpu_abi2) {
            _os.write(cpu_abi2, 47);
        }
        if (null != rom_fingerprint) {
            _os.write(rom_fingerprint, 48);
        }
        if (null != product_lanuage) {
            _os.write(product_lanuage, 49);
        }
        if (null != product_region) {
            _os.write(product_region, 50);
        }
        if (null != build_radiover) {
            _os.write(build_radiover, 51);
        }
        if (0L != inner_storage) {
            _os.write(inner_storage, 52);
        }
        if (null != board_platform_mtk) {
            _os.write(board_platform_mtk, 53);
        }
        // kernel_ver has the highest tag, 54. Any added field needs an unused tag, placed in both
        // writeTo and readFrom.
        if (null != kernel_ver) {
            _os.write(kernel_ver, 54);
        }
    }

    /**
     * Reads tags 0 to 54 in ascending order, the same order writeTo uses. Each primitive read
     * passes the field's current value as its fallback, so calling this on a fresh object gives
     * the initializer defaults for absent tags.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // This read is required: if tag 0 is absent, the decode fails instead of leaving imei
        // empty.
        imei = _is.readString(0, true);
        // Unlike the primitive reads, string reads take no fallback argument, so the field becomes
        // whatever the stream yields for an absent tag.
        imsi = _is.readString(1, false);
        mac = _is.readString(2, false);
        qq = _is.readString(3, false);
        phone = _is.readString(4, false);
        // product passes its current value, so an absent tag 5 keeps 1 on a fresh object, matching
        // what writeTo leaves out.
        product = _is.read(product, 5, false);
        lc = _is.readString(6, false);
        buildno = _is.read(buildno, 7, false);
        channelid = _is.readString(8, false);
        platform = _is.read(platform, 9, false);
        subplatform = _is.read(subplatform, 10, false);
        isbuildin = _is.read(isbuildin, 11, false);
        pkgname = _is.readString(12, false);
        ua = _is.readString(13, false);
        sdkver = _is.read(sdkver, 14, false);
        androidid = _is.readString(15, false);
        lang = _is.read(lang, 16, false);
        simnum = _is.read(simnum, 17, false);
        cpu = _is.readString(18, false);
        cpufreq = _is.readString(19, false);
        cpunum = _is.read(cpunum, 20, false);
        resolution = _is.readString(21, false);
        ram = _is.read(ram, 22, false);
        rom = _is.read(rom, 23, false);
        sdcard = _is.read(sdcard, 24, false);
        build_brand = _is.readString(25, false);
        build_version_incremental = _is.readString(26, false);
        build_version_release = _is.readString(27, false);
        romname = _is.readString(28, false);
        romversion = _is.readString(29, false);
        manufactory = _is.readString(30, false);
        board_platform = _is.readString(31, false);
        screen_pdi = _is.readString(32, false);
        cam_pix = _is.read(cam_pix, 33, false);
        front_cam_pix = _is.read(front_cam_pix, 34, false);
        isdual = _is.read(isdual, 35, false);
        imsi_op = _is.readString(36, false);
        imsi_2 = _is.readString(37, false);
        imsi_op_2 = _is.readString(38, false);
        gps = _is.read(gps, 39, false);
        gravity_sensor = _is.read(gravity_sensor, 40, false);
        version = _is.readString(41, false);
        // extSdkVer keeps its prior value (1 on a fresh object) when tag 42 is absent.
        extSdkVer = _is.read(extSdkVer, 42, false);
        pkgkey = _is.readString(43, false);
        product_device = _is.readString(44, false);
        product_board = _is.readString(45, false);
        build_product = _is.readString(46, false);
        cpu_abi2 = _is.readString(47, false);
        rom_fingerprint = _is.readString(48, false);
        product_lanuage = _is.readString(49, false);
        product_region = _is.readString(50, false);
        build_radiover = _is.readString(51, false);
        // inner_storage uses the long overload, and an absent tag 52 leaves its current value in
        // place.
        inner_storage = _is.read(inner_storage, 52, false);
        board_platform_mtk = _is.readString(53, false);
        kernel_ver = _is.readString(54, false);
    }

}
