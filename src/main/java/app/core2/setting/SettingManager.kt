/*
 * Declares a manager type extending ICMMgr with no own members.
 */
package app.core2.setting

import cm.lib.core.`in`.ICMMgr

interface SettingManager : ICMMgr
