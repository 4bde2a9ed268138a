package k.q.a.m.adapter

/**
 * Pairs a contract with the callback that handles its result so both can be kept together.
 */
class ContractCallbackPair(
    /**
     * 契约
     */
    val contract: f.a.f.h.a<out Any, out Any>,

    /**
     * contract的回调
     */
    val callback: f.a.f.a<out Any>
)
