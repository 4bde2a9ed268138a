/*
 * Declares a manager type extending ICMMgr with no own members.
 */
package app.core2.charge

import cm.lib.core.`in`.ICMMgr

interface ChargeManager : ICMMgr
