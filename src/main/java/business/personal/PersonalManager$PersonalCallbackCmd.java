/*
 * Tags that tell the settings and chart requests apart in request keys and result handling.
 */
package business.personal;

enum PersonalCallbackCmd{
    SettingGet, ChartGet
}
