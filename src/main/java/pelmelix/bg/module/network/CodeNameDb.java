/*
 * Serves fixed tables of code/name pairs as fresh lists: carriers, the brands of each carrier,
 * provinces, and the cities of each province. Each getter picks one static array and passes it to
 * getArrayListOf, which builds a new ArrayList of new CodeName objects. Brands and cities are
 * chosen by a string key, while carriers and provinces are returned whole. The keys the getters
 * accept are exactly the codes held in mCarries and mProvinces, so a code taken from one list can
 * be passed back to get that entry's brands or cities. An unmatched or null key yields null
 * instead of a list, so callers must check the result.
 */
package pelmelix.bg.module.network;

import java.util.ArrayList;

/**
 * The class keeps no instance state, and all data lives in static arrays set when the class is
 * initialised. Java does this before any of its static methods can run, so the getters can rely on
 * every table being filled even though the fields are declared below them. The arrays are public
 * and not final, so code elsewhere in the package can replace or alter a table. Later getter calls
 * then return copies built from the altered contents.
 */
final class CodeNameDb {
    // Returns a list of copies of the given entries, or null when there are none.
    private static ArrayList<CodeName> getArrayListOf(CodeName[] codenames) {
        // Null arrives here when a getter matched no key, and it is returned as null. An empty
        // array would still go through the loop and come back as an empty list, so null only means
        // that no table was chosen.
        if (codenames == null) {
            return null;
        }
        // A new list is built on every call, so adding to or removing from the returned list never
        // changes the static array it came from. The largest tables hold 21 entries.
        ArrayList<CodeName> result = new ArrayList();
        for (CodeName cn : codenames) {
            // Each entry goes through the CodeName(CodeName) constructor, so the list holds new
            // objects rather than the table's own instances. The array order is kept; for example,
            // getCarries yields its three elements in declared order.
            result.add(new CodeName(cn));
        }
        return result;
    }

    /**
     * Compares carryId with the three codes in mCarries using exact, case-sensitive String.equals
     * called on the literal, so a null carryId simply matches nothing. For example, the first
     * carrier code selects mBrandsCMCC and returns three entries, and the third code returns one
     * entry. A lowercase or unknown id leaves brands null, so the method returns null.
     */
    public static ArrayList<CodeName> getBrands(String carryId) {
        CodeName[] brands = null;
        if ("CMCC".equals(carryId)) {
            brands = mBrandsCMCC;
        } else if ("UNICOM".equals(carryId)) {
            brands = mBrandsUnicom;
        } else if ("TELECOM".equals(carryId)) {
            brands = mBrandsTelecom;
        }
        return getArrayListOf(brands);
    }

    /**
     * Returns every carrier entry. Their codes are the only keys getBrands recognises.
     */
    public static ArrayList<CodeName> getCarries() {
        return getArrayListOf(mCarries);
    }

    /**
     * Returns all 31 province entries in declared order. Each code is one of the keys getCities
     * accepts.
     */
    public static ArrayList<CodeName> getAllProvinces() {
        return getArrayListOf(mProvinces);
    }

    /**
     * Walks a chain of 31 equality checks, one for each code in mProvinces. A province added to
     * mProvinces therefore also needs its own branch here and its own mCities_ array, or its
     * cities can never be fetched. The match is exact, so "020" or " 20" select nothing. For
     * example, getCities("20") reaches the second branch, selects mCities_20 and returns 21
     * entries. getCities("26"), a code absent from mProvinces, returns null.
     */
    public static ArrayList<CodeName> getCities(String provinceCode) {
        // Stays null when no branch matches, which getArrayListOf turns into a null result.
        CodeName[] cities = null;
        if ("10".equals(provinceCode)) {
            cities = mCities_10;
        } else if ("20".equals(provinceCode)) {
            cities = mCities_20;
        } else if ("21".equals(provinceCode)) {
            cities = mCities_21;
        } else if ("22".equals(provinceCode)) {
            cities = mCities_22;
        } else if ("23".equals(provinceCode)) {
            cities = mCities_23;
        } else if ("24".equals(provinceCode)) {
            cities = mCities_24;
        } else if ("25".equals(provinceCode)) {
            cities = mCities_25;
        } else if ("27".equals(provinceCode)) {
            cities = mCities_27;
        } else if ("28".equals(provinceCode)) {
            cities = mCities_28;
        } else if ("29".equals(provinceCode)) {
            cities = mCities_29;
        } else if ("311".equals(provinceCode)) {
            cities = mCities_311;
        } else if ("351".equals(provinceCode)) {
            cities = mCities_351;
        } else if ("371".equals(provinceCode)) {
            cities = mCities_371;
        } else if ("431".equals(provinceCode)) {
            cities = mCities_431;
        } else if ("451".equals(provinceCode)) {
            cities = mCities_451;
        } else if ("471".equals(provinceCode)) {
            cities = mCities_471;
        } else if ("531".equals(provinceCode)) {
            cities = mCities_531;
        } else if ("551".equals(provinceCode)) {
            cities = mCities_551;
        } else if ("571".equals(provinceCode)) {
            cities = mCities_571;
        } else if ("591".equals(provinceCode)) {
            cities = mCities_591;
        } else if ("731".equals(provinceCode)) {
            cities = mCities_731;
        } else if ("771".equals(provinceCode)) {
            cities = mCities_771;
        } else if ("791".equals(provinceCode)) {
            cities = mCities_791;
        } else if ("851".equals(provinceCode)) {
            cities = mCities_851;
        } else if ("871".equals(provinceCode)) {
            cities = mCities_871;
        } else if ("891".equals(provinceCode)) {
            cities = mCities_891;
        } else if ("898".equals(provinceCode)) {
            cities = mCities_898;
        } else if ("931".equals(provinceCode)) {
            cities = mCities_931;
        } else if ("951".equals(provinceCode)) {
            cities = mCities_951;
        } else if ("971".equals(provinceCode)) {
            cities = mCities_971;
        } else if ("991".equals(provinceCode)) {
            cities = mCities_991;
        }
        // Only one branch can match because all 31 keys differ, so the order of the checks does
        // not change the result.
        return getArrayListOf(cities);
    }

    /**
     * Province table with 31 entries. Each code has a matching branch in getCities and a matching
     * mCities_ array named with that code as its suffix.
     */
    public static CodeName[] mProvinces = new CodeName[]{new CodeName("10", "北京"), new CodeName("20", "广东"), new CodeName("21", "上海"), new CodeName("22", "天津"), new CodeName("23", "重庆"), new CodeName("24", "辽宁"), new CodeName("25", "江苏"), new CodeName("27", "湖北"), new CodeName("28", "四川"), new CodeName("29", "陕西"), new CodeName("311", "河北"), new CodeName("351", "山西"), new CodeName("371", "河南"), new CodeName("431", "吉林"), new CodeName("451", "黑龙江"), new CodeName("471", "内蒙古"), new CodeName("531", "山东"), new CodeName("551", "安徽"), new CodeName("571", "浙江"), new CodeName("591", "福建"), new CodeName("731", "湖南"), new CodeName("771", "广西"), new CodeName("791", "江西"), new CodeName("851", "贵州"), new CodeName("871", "云南"), new CodeName("891", "西藏"), new CodeName("898", "海南"), new CodeName("931", "甘肃"), new CodeName("951", "宁夏"), new CodeName("971", "青海"), new CodeName("991", "新疆")};
    /**
     * Every city table begins with an entry whose code equals its province code, so the first
     * element returned by getCities(code) carries the requested code. Single-entry tables like
     * this one contain only that entry.
     */
    public static CodeName[] mCities_10 = new CodeName[]{new CodeName("10", "北京")};
    /**
     * After the first entry, city codes are neither sorted nor required to share digits with the
     * province code; 755 follows 20 here, for instance. A city's province can therefore be known
     * only from which array holds it, not from its code.
     */
    public static CodeName[] mCities_20 = new CodeName[]{new CodeName("20", "广州"), new CodeName("755", "深圳"), new CodeName("756", "珠海"), new CodeName("769", "东莞"), new CodeName("760", "中山"), new CodeName("757", "佛山"), new CodeName("660", "汕尾"), new CodeName("662", "阳江"), new CodeName("754", "汕头"), new CodeName("759", "湛江"), new CodeName("753", "梅州"), new CodeName("663", "揭阳"), new CodeName("668", "茂名"), new CodeName("750", "江门"), new CodeName("751", "韶关"), new CodeName("752", "惠州"), new CodeName("758", "肇庆"), new CodeName("768", "潮州"), new CodeName("766", "云浮"), new CodeName("762", "河源"), new CodeName("763", "清远")};
    public static CodeName[] mCities_21 = new CodeName[]{new CodeName("21", "上海")};
    public static CodeName[] mCities_22 = new CodeName[]{new CodeName("22", "天津")};
    public static CodeName[] mCities_23 = new CodeName[]{new CodeName("23", "重庆")};
    public static CodeName[] mCities_24 = new CodeName[]{new CodeName("24", "沈阳"), new CodeName("247", "铁岭"), new CodeName("411", "大连"), new CodeName("412", "鞍山"), new CodeName("245", "抚顺"), new CodeName("414", "本溪"), new CodeName("415", "丹东"), new CodeName("416", "锦州"), new CodeName("417", "营口"), new CodeName("418", "阜新"), new CodeName("419", "辽阳"), new CodeName("421", "朝阳"), new CodeName("427", "盘锦"), new CodeName("429", "葫芦岛")};
    public static CodeName[] mCities_25 = new CodeName[]{new CodeName("25", "南京"), new CodeName("510", "无锡"), new CodeName("511", "镇江"), new CodeName("512", "苏州"), new CodeName("513", "南通"), new CodeName("514", "扬州"), new CodeName("515", "盐城"), new CodeName("516", "徐州"), new CodeName("517", "淮安"), new CodeName("518", "连云港"), new CodeName("519", "常州"), new CodeName("523", "泰州"), new CodeName("527", "宿迁")};
    public static CodeName[] mCities_27 = new CodeName[]{new CodeName("27", "武汉"), new CodeName("710", "襄阳"), new CodeName("711", "鄂州"), new CodeName("712", "孝感"), new CodeName("713", "黄冈"), new CodeName("714", "黄石"), new CodeName("715", "咸宁"), new CodeName("716", "荆州"), new CodeName("717", "宜昌"), new CodeName("718", "恩施"), new CodeName("719", "十堰"), new CodeName("722", "随州"), new CodeName("724", "荆门"), new CodeName("728", "江汉")};
    public static CodeName[] mCities_28 = new CodeName[]{new CodeName("28", "成都"), new CodeName("282", "资阳"), new CodeName("283", "眉山"), new CodeName("812", "攀枝花"), new CodeName("813", "自贡"), new CodeName("816", "绵阳"), new CodeName("817", "南充"), new CodeName("818", "达州"), new CodeName("825", "遂宁"), new CodeName("826", "广安"), new CodeName("827", "巴中"), new CodeName("830", "泸州"), new CodeName("831", "宜宾"), new CodeName("832", "内江"), new CodeName("833", "乐山"), new CodeName("834", "凉山彝族自治州"), new CodeName("835", "雅安"), new CodeName("836", "甘孜藏族自治州"), new CodeName("837", "阿坝藏族羌族自治州"), new CodeName("838", "德阳"), new CodeName("839", "广元")};
    public static CodeName[] mCities_29 = new CodeName[]{new CodeName("29", "西安"), new CodeName("293", "咸阳"), new CodeName("911", "延安"), new CodeName("912", "榆林"), new CodeName("913", "渭南"), new CodeName("914", "商洛"), new CodeName("915", "安康"), new CodeName("916", "汉中"), new CodeName("917", "宝鸡"), new CodeName("919", "铜川")};
    public static CodeName[] mCities_311 = new CodeName[]{new CodeName("311", "石家庄"), new CodeName("310", "邯郸"), new CodeName("312", "保定"), new CodeName("313", "张家口"), new CodeName("314", "承德"), new CodeName("315", "唐山"), new CodeName("316", "廊坊"), new CodeName("317", "沧州"), new CodeName("318", "衡水"), new CodeName("319", "邢台"), new CodeName("335", "秦皇岛")};
    public static CodeName[] mCities_351 = new CodeName[]{new CodeName("351", "太原"), new CodeName("349", "朔州"), new CodeName("350", "忻州"), new CodeName("352", "大同"), new CodeName("353", "阳泉"), new CodeName("354", "晋中"), new CodeName("355", "长治"), new CodeName("356", "晋城"), new CodeName("357", "临汾"), new CodeName("358", "吕梁"), new CodeName("359", "运城")};
    /**
     * Some names join two places under one code, so one entry can stand for more than one city
     * name.
     */
    public static CodeName[] mCities_371 = new CodeName[]{new CodeName("371", "郑州"), new CodeName("370", "商丘"), new CodeName("372", "安阳"), new CodeName("373", "新乡"), new CodeName("374", "许昌"), new CodeName("375", "平顶山"), new CodeName("376", "信阳"), new CodeName("377", "南阳"), new CodeName("378", "开封"), new CodeName("379", "洛阳"), new CodeName("391", "焦作、济源"), new CodeName("392", "鹤壁"), new CodeName("393", "濮阳"), new CodeName("394", "周口"), new CodeName("395", "漯河"), new CodeName("396", "驻马店"), new CodeName("398", "三门峡")};
    public static CodeName[] mCities_431 = new CodeName[]{new CodeName("431", "长春"), new CodeName("432", "吉林"), new CodeName("433", "延边朝鲜族自治州"), new CodeName("434", "四平"), new CodeName("435", "通化"), new CodeName("436", "白城"), new CodeName("437", "辽源"), new CodeName("438", "松原"), new CodeName("439", "白山")};
    public static CodeName[] mCities_451 = new CodeName[]{new CodeName("451", "哈尔滨"), new CodeName("452", "齐齐哈尔"), new CodeName("453", "牡丹江"), new CodeName("454", "佳木斯"), new CodeName("455", "绥化"), new CodeName("456", "黑河"), new CodeName("457", "大兴安岭"), new CodeName("458", "伊春"), new CodeName("459", "大庆"), new CodeName("464", "七台河"), new CodeName("467", "鸡西"), new CodeName("468", "鹤岗"), new CodeName("469", "双鸭山")};
    public static CodeName[] mCities_471 = new CodeName[]{new CodeName("471", "呼和浩特"), new CodeName("470", "呼伦贝尔盟"), new CodeName("472", "包头"), new CodeName("473", "乌海"), new CodeName("474", "乌兰察布盟"), new CodeName("475", "通辽"), new CodeName("476", "赤峰"), new CodeName("477", "鄂尔多斯"), new CodeName("478", "巴彦淖尔盟"), new CodeName("479", "锡林郭勒盟"), new CodeName("482", "兴安盟"), new CodeName("483", "阿拉善盟")};
    public static CodeName[] mCities_531 = new CodeName[]{new CodeName("531", "济南"), new CodeName("530", "菏泽"), new CodeName("532", "青岛"), new CodeName("533", "淄博"), new CodeName("534", "德州"), new CodeName("535", "烟台"), new CodeName("536", "潍坊"), new CodeName("537", "济宁"), new CodeName("538", "泰安"), new CodeName("539", "临沂"), new CodeName("543", "滨州"), new CodeName("546", "东营"), new CodeName("631", "威海"), new CodeName("632", "枣庄"), new CodeName("633", "日照"), new CodeName("634", "莱芜"), new CodeName("635", "聊城")};
    /**
     * The entries here are not in strict code order either: 565 and 566 come after 564, but 550
     * sits second, ahead of 552.
     */
    public static CodeName[] mCities_551 = new CodeName[]{new CodeName("551", "合肥"), new CodeName("550", "滁州"), new CodeName("552", "蚌埠"), new CodeName("553", "芜湖"), new CodeName("554", "淮南"), new CodeName("555", "马鞍山"), new CodeName("556", "安庆"), new CodeName("557", "宿州"), new CodeName("558", "阜阳、亳州"), new CodeName("559", "黄山"), new CodeName("561", "淮北"), new CodeName("562", "铜陵"), new CodeName("563", "宣城"), new CodeName("564", "六安"), new CodeName("565", "巢湖"), new CodeName("566", "池州")};
    public static CodeName[] mCities_571 = new CodeName[]{new CodeName("571", "杭州"), new CodeName("570", "衢州"), new CodeName("572", "湖州"), new CodeName("573", "嘉兴"), new CodeName("574", "宁波"), new CodeName("575", "绍兴"), new CodeName("576", "台州"), new CodeName("577", "温州"), new CodeName("578", "丽水"), new CodeName("579", "金华"), new CodeName("580", "舟山")};
    public static CodeName[] mCities_591 = new CodeName[]{new CodeName("591", "福州"), new CodeName("592", "厦门"), new CodeName("593", "宁德"), new CodeName("594", "莆田"), new CodeName("595", "泉州"), new CodeName("596", "漳州"), new CodeName("597", "龙岩"), new CodeName("598", "三明"), new CodeName("599", "南平")};
    /**
     * Codes vary in length, three or four characters here with 7312 and 7315, so code handling
     * them should not assume a fixed width.
     */
    public static CodeName[] mCities_731 = new CodeName[]{new CodeName("731", "长沙"), new CodeName("730", "岳阳"), new CodeName("734", "衡阳"), new CodeName("735", "郴州"), new CodeName("736", "常德"), new CodeName("737", "益阳"), new CodeName("738", "娄底"), new CodeName("739", "邵阳"), new CodeName("743", "湘西州"), new CodeName("744", "张家界"), new CodeName("745", "怀化"), new CodeName("746", "永州"), new CodeName("7312", "株洲"), new CodeName("7315", "湘潭")};
    /**
     * Four of the ten entries here pair two names with one code. A caller searching by a single
     * city name must therefore match part of a name rather than the whole string.
     */
    public static CodeName[] mCities_771 = new CodeName[]{new CodeName("771", "南宁、崇左"), new CodeName("770", "防城港"), new CodeName("772", "柳州、来宾"), new CodeName("773", "桂林"), new CodeName("774", "梧州、贺州"), new CodeName("775", "玉林、贵港"), new CodeName("776", "百色"), new CodeName("777", "钦州"), new CodeName("778", "河池"), new CodeName("779", "北海")};
    public static CodeName[] mCities_791 = new CodeName[]{new CodeName("791", "南昌"), new CodeName("701", "鹰潭"), new CodeName("790", "新余"), new CodeName("792", "九江"), new CodeName("793", "上饶"), new CodeName("794", "抚州"), new CodeName("795", "宜春"), new CodeName("796", "吉安"), new CodeName("797", "赣州"), new CodeName("798", "景德镇"), new CodeName("799", "萍乡")};
    public static CodeName[] mCities_851 = new CodeName[]{new CodeName("851", "贵阳"), new CodeName("852", "遵义"), new CodeName("853", "安顺"), new CodeName("854", "都匀"), new CodeName("855", "凯里"), new CodeName("856", "铜仁"), new CodeName("857", "毕节"), new CodeName("858", "六盘水"), new CodeName("859", "兴义")};
    public static CodeName[] mCities_871 = new CodeName[]{new CodeName("871", "昆明"), new CodeName("691", "西双版纳"), new CodeName("692", "德宏"), new CodeName("870", "昭通"), new CodeName("872", "大理"), new CodeName("873", "红河哈尼族彝族自治州"), new CodeName("874", "曲靖"), new CodeName("875", "保山"), new CodeName("876", "文山"), new CodeName("877", "玉溪"), new CodeName("878", "楚雄"), new CodeName("879", "普洱"), new CodeName("883", "临沧"), new CodeName("886", "怒江"), new CodeName("887", "迪庆"), new CodeName("888", "丽江")};
    public static CodeName[] mCities_891 = new CodeName[]{new CodeName("891", "拉萨"), new CodeName("892", "日喀则"), new CodeName("893", "山南"), new CodeName("894", "林芝"), new CodeName("895", "昌都"), new CodeName("896", "那曲"), new CodeName("897", "阿里")};
    /**
     * A single-entry table whose code and name both match its province entry in mProvinces.
     */
    public static CodeName[] mCities_898 = new CodeName[]{new CodeName("898", "海南")};
    public static CodeName[] mCities_931 = new CodeName[]{new CodeName("931", "兰州"), new CodeName("930", "临夏"), new CodeName("932", "定西"), new CodeName("933", "平凉"), new CodeName("934", "庆阳"), new CodeName("935", "金昌、武威"), new CodeName("936", "张掖"), new CodeName("937", "酒泉、嘉峪关"), new CodeName("938", "天水"), new CodeName("939", "陇南"), new CodeName("941", "甘南"), new CodeName("943", "白银")};
    public static CodeName[] mCities_951 = new CodeName[]{new CodeName("951", "银川"), new CodeName("952", "石嘴山"), new CodeName("953", "吴忠"), new CodeName("954", "固原"), new CodeName("955", "中卫")};
    public static CodeName[] mCities_971 = new CodeName[]{new CodeName("971", "西宁"), new CodeName("970", "海北州"), new CodeName("972", "海东"), new CodeName("973", "黄南"), new CodeName("974", "海南州"), new CodeName("975", "果洛"), new CodeName("976", "玉树"), new CodeName("977", "海西州"), new CodeName("979", "格尔木")};
    public static CodeName[] mCities_991 = new CodeName[]{new CodeName("991", "乌鲁木齐"), new CodeName("901", "塔城"), new CodeName("902", "哈密"), new CodeName("903", "和田"), new CodeName("906", "阿勒泰"), new CodeName("908", "克州"), new CodeName("909", "博乐"), new CodeName("990", "克拉玛依"), new CodeName("992", "奎屯"), new CodeName("993", "石河子"), new CodeName("994", "昌吉"), new CodeName("995", "吐鲁番"), new CodeName("996", "库尔勒、巴州"), new CodeName("997", "阿克苏"), new CodeName("998", "喀什"), new CodeName("999", "伊犁")};
    /**
     * Carrier table. getBrands compares against these exact code strings, so changing a code here
     * without changing the matching literal in getBrands makes that carrier's brands unreachable.
     */
    public static CodeName[] mCarries = new CodeName[]{new CodeName("CMCC", "中国移动"), new CodeName("UNICOM", "中国联通"), new CodeName("TELECOM", "中国电信")};
    /**
     * Brand codes are five-character numeric strings. These three entries are returned in declared
     * order, not sorted by code.
     */
    public static CodeName[] mBrandsCMCC = new CodeName[]{new CodeName("30000", "神州行"), new CodeName("10000", "全球通"), new CodeName("20000", "动感地带")};
    /**
     * Two brand entries, returned by getBrands for the second carrier code.
     */
    public static CodeName[] mBrandsUnicom = new CodeName[]{new CodeName("50000", "联通2G"), new CodeName("70000", "联通3G")};
    /**
     * A single brand entry, so getBrands for the third carrier code returns a one-element list.
     */
    public static CodeName[] mBrandsTelecom = new CodeName[]{new CodeName("60000", "中国电信")};
}
