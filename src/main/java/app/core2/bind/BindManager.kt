/*
 * Declares a manager type that adds nothing to ICMMgr.
 */
package app.core2.bind

import cm.lib.core.`in`.ICMMgr

interface BindManager : ICMMgr
