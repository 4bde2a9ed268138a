/*
 * Declares a manager type extending ICMMgr with no own members.
 */
package app.core2.rewardad

import cm.lib.core.`in`.ICMMgr

interface RewardAdManager : ICMMgr
