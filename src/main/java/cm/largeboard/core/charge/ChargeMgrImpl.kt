/*
 * An empty class that implements ChargeManager, adding no members.
 */
package cm.largeboard.core.charge

import app.core2.charge.ChargeManager

class ChargeMgrImpl : ChargeManager
