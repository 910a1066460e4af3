/*
 * Opens the SQLite file globalconfig.db at schema version 5 for the config provider. On first
 * creation it builds the globalconfig table and seeds six default rows for whichever user the
 * Session holds at that moment. On an upgrade it drops the table and rebuilds it the same way, so
 * all stored configs are replaced by the seeds. getTableName supplies the table name that the
 * provider uses in every call.
 */
package business.cloudstrategy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.config.Session;
import common.utils.CollectionUtils;
import common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 为系统全局配置专门打造的DataBaseHelper
 * 
 */
public class ConfigDataBaseHelper extends SQLiteOpenHelper {
    public ConfigDataBaseHelper(Context context) {
        // Raising this version makes the next open run onUpgrade, which wipes and reseeds the
        // table.
        super(context, "globalconfig.db", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure in the create or in any seed insert is logged and not rethrown, so opening
        // still completes and rows inserted before the failure stay.
        try {
            String sql = createTableSql();
            db.execSQL(sql);
            // Built at call time rather than as constants because each row embeds the current
            // session's userId.
            List<String> initSQL = buildInsertStatements();
            if (CollectionUtils.isNotEmpty(initSQL)) {
                for (String sqlValue : initSQL) {
                    db.execSQL(sqlValue);
                }
            }
            LogUtils.info("GlobalConfigDataBaseHelper", "create tables success!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("GlobalConfigDataBaseHelper", "create tables failed!");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the new version is higher, so the check always
        // passes here.
        if (newVersion > oldVersion) {
            // Dropping first lets the create statement in onCreate run without an already-exists
            // error; every stored row, for every user, is lost.
            db.execSQL("drop table if exists globalconfig");
            onCreate(db);
        }
    }

    private String createTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table globalconfig(");
        // _id matches BaseColumns._ID, and autoincrement keeps ids from being reused after
        // deletes.
        sb.append("_id integer primary key autoincrement,");
        // Text column; ConfigCache writes the id as an Integer, which this text affinity stores as
        // text.
        sb.append("userid text,");
        sb.append("config_key text,");
        sb.append("config_value text");
        sb.append(")");
        return sb.toString();
    }

    private List<String> buildInsertStatements() {
        List<String> sqls = new ArrayList<String>();
        // The userId is put between single quotes so it is stored as text, like the rows
        // ConfigCache writes; each value is JSON text inside a single-quoted literal.
        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', 'smdexplain','{\"text\":\"新建使命达分享到微信实时查看阅读及确认人员明细\",\"navurl\":\"\"}');\n");

        // The key is spelled 'senarios' as stored, and lookups must use that exact spelling. The
        // value is a JSON array with one object per smdtype, holding title, icons, order and
        // navigation URL.
        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', "
                + "'senarios',"
                + "'[{\"smdtype\":4,\"title\":\"分派任务\",\"desc\":\"\",\"icon_nomal\":\"http://img.example/byod_smd/smd/m/img/smd_type_task_3x.png\",\"icon_pressed\":\"http://img.example/byod_smd/smd/m/img/smd_type_task_down_3x.png\",\"order\":2,\"navurl\":\"/m/#v/smd/new/task\"},"
                + "{\"smdtype\":3,\"title\":\"回执公告\",\"desc\":\"\",\"icon_nomal\":\"http://img.example/byod_smd/smd/m/img/smd_type_notice_3x.png\",\"icon_pressed\":\"http://img.example/byod_smd/smd/m/img/smd_type_notice_down_3x.png\",\"order\":1,\"navurl\":\"/m/#v/smd/new/notice\"},"
                + "{\"smdtype\":0,\"title\":\"图文消息\",\"desc\":\"\",\"icon_nomal\":\"http://img.example/byod_smd/smd/m/img/smd_type_normal_3x.png\",\"icon_pressed\":\"http://img.example/byod_smd/smd/m/img/smd_type_normal_down_3x.png\",\"order\":4,\"navurl\":\"\"},"
                + "{\"smdtype\":1,\"title\":\"语音消息\",\"desc\":\"\",\"icon_nomal\":\"http://img.example/byod_smd/smd/m/img/smd_type_audio_3x.png\",\"icon_pressed\":\"http://img.example/byod_smd/smd/m/img/smd_type_audio_down_3x.png\",\"order\":5,\"navurl\":\"\"},"
                + "{\"smdtype\":2,\"title\":\"共享文件\",\"desc\":\"\",\"icon_nomal\":\"http://img.example/byod_smd/smd/m/img/smd_type_file_3x.png\",\"icon_pressed\":\"http://img.example/byod_smd/smd/m/img/smd_type_file_down_3x.png\",\"order\":3,\"navurl\":\"/m/smd/fs_explain.html\"}]'"
                + ");\n");

        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', "
                + "'me_dynamic_items',"
                + "'[{\"title\":\"用户反馈\",\"navurl\":\"/m/#v/sys/feedback\"}]'"
                + ");\n");

        // The number is stored as a JSON string, so readers must parse it from text.
        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', "
                + "'common',"
                + "'{\"file_upload_limit\":\"20971520\"}'"
                + ");\n");

        // JSON array keyed by smdtype; confirmdisplay holds the strings "true" or "false", not
        // JSON booleans.
        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', "
                + "'smdtypeconfig',"
                // 确认态字段: confirmdisplay; 确认字段: confirmtitle;
                // 评论（文件为留言）字段：commenttitle
                + "'[{\"smdtype\": 0,\"confirmdisplay\": \"true\",\"confirmtitle\": \"确认\",\"commenttitle\": \"评论\"},"
                + "{\"smdtype\": 1,\"confirmdisplay\": \"true\",\"confirmtitle\": \"确认\",\"commenttitle\": \"评论\"},"
                + "{\"smdtype\": 2,\"confirmdisplay\": \"false\",\"confirmtitle\": \"\",\"commenttitle\": \"文件评论\"},"
                + "{\"smdtype\": 4,\"confirmdisplay\": \"true\",\"confirmtitle\": \"\",\"commenttitle\": \"完成任务\"},"
                + "{\"smdtype\": 3,\"confirmdisplay\": \"true\",\"confirmtitle\": \"我已读完\",\"commenttitle\": \"公告问答\"}]"
                + "'"
                + ");\n");

        // The {context.user.nickname} token is stored as is; it is the token that
        // ConfigPlaceholders replaces with the session user name.
        sqls.add("insert into globalconfig"
                + "(userid, config_key, config_value) values('"
                + Session.getInstance().getAccountInfo().userId
                + "', 'smdinvitation'," 
                + "'{\"smdtype\":3,\"title\":\"{context.user.nickname}"
                + "邀请各位成为我的好友团\",\"content\":\"我需要发指定消息给各位，烦请大家点开这个消息允许微信授权"
                + "即可。\"}');\n");

        // Six statements, which onCreate runs in this order.
        return sqls;
    }

    /**
     * Single source of the table name for every query, insert, update and delete in the provider.
     */
    public String getTableName() {
        return "globalconfig";
    }
}
