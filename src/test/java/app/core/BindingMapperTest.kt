/*
 * Checks that BindingMapper reports the library mapper and k.g.g.c as its dependencies, resolves
 * no layout tags, names BR ids 0 and 1, and returns no binder. The last two asserts show
 * DataBindingUtil reaching the same answers through it.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl
import app.core2.AppFactory
import com.alvaza.answer.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {
    @Test
    fun mapperListsDependenciesAndHoldsNoLayoutsAndDataBindingAsksIt() {
        val mapper = BindingMapper()
        assertEquals(listOf(DataBinderMapperImpl::class.java, k.g.g.c::class.java), mapper.collectDependencies().map { it.javaClass })
        assertEquals(listOf(0, 0), listOf(null, "layout/main_0").map { mapper.getLayoutId(it) })
        assertEquals(listOf("_all", "sVM", null), (0..2).map { mapper.convertBrIdToString(it) })
        assertNull(mapper.getDataBinder(null, View(AppFactory.application), 1))
        assertNull(mapper.getDataBinder(null, arrayOf<View>(), 1))
        assertEquals("sVM", DataBindingUtil.convertBrIdToString(1))
        // No binding comes back for item_ad, so inflate returns null rather than a binding object.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(AppFactory.application), R.layout.item_ad, null, false))
    }
}
