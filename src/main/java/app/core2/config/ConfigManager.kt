/*
 * Declares a member-less ICMMgr interface and an empty implementing class.
 */
package app.core2.config

import cm.lib.core.`in`.ICMMgr

interface ConfigManager : ICMMgr

class ConfigManagerImpl : ConfigManager
