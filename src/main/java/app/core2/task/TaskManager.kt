/*
 * Declares a manager type extending ICMMgr with no own members.
 */
package app.core2.task

import cm.lib.core.`in`.ICMMgr

interface TaskManager : ICMMgr
