/*
 * Declares a member-less ICMMgr interface and an empty implementing class.
 */
package app.profile

import cm.lib.core.`in`.ICMMgr

interface ProfileManager : ICMMgr

class ProfileManagerImpl : ProfileManager
