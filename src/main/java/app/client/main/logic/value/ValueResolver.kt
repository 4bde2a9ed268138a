package app.client.main.logic.value

object ValueResolver {
    interface Callback {
        fun onStart()

        fun onStop()

        fun onFailed()

        fun onSuccess()
    }

    /**
     * Resolves at once: success when [count] is positive, else failure, between start and stop.
     */
    @JvmStatic
    fun resolve(count: Int, callback: Callback) {
        // Everything runs synchronously on the caller's thread. onStop always follows either
        // onSuccess or onFailed, and a count of 0 fails.
        callback.onStart()
        if (count > 0) callback.onSuccess() else callback.onFailed()
        callback.onStop()
    }
}
