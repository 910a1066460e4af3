/*
 * Holds one type's comment title, confirm title and confirm display flag.
 */
package business.common;

/**
 * 提醒类型的评论与确认配置
 */
public class RemindOptionConfig {
        public boolean confirmDisplay;
        public String title;
        public String confirmTitle;
    }
