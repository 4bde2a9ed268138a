/*
 * Holds an ActivityResultContract together with an ActivityResultCallback; both use out-projected
 * Any types, so no type check ties the two together.
 */
package k.q.a.m.adapter

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class ContractCallbackPair(
    /**
     * 契约
     */
    val contract: ActivityResultContract<out Any, out Any>,

    /**
     * contract的回调
     */
    val callback: ActivityResultCallback<out Any>
)
