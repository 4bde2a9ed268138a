/*
 * Calls loadData once, on the first onResume; loaded then makes later resumes skip it until reset
 * to false.
 */
package app.adapter

import androidx.viewbinding.ViewBinding
import com.model.base.base.BaseFragment

/**
 * 首次 onResume 时调用一次 [loadData]
 */
abstract class LazyFragment<B : ViewBinding> : BaseFragment<B>() {
    var loaded = false

    abstract fun loadData()

    override fun g() {

    }

    override fun onResume() {
        super.onResume()
        if (loaded) return
        loaded = true
        loadData()
    }
}
