/*
 * An empty class that implements BindManager, adding no members.
 */
package cm.largeboard.core.bind

import app.core2.bind.BindManager

class BindMgr : BindManager
