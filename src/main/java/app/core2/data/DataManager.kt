/*
 * Declares a member-less ICMMgr interface and an empty implementing class.
 */
package app.core2.data

import cm.lib.core.`in`.ICMMgr

interface DataManager : ICMMgr

class DataManagerImpl : DataManager
