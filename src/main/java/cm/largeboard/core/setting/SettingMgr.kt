/*
 * An empty class that implements SettingManager, adding no members.
 */
package cm.largeboard.core.setting

import app.core2.setting.SettingManager

class SettingMgr : SettingManager
